/*
 * greenDAO property converter that stores a value as a JSON text column. It uses one shared Gson
 * instance and the Type that the constructor finds once for each converter instance.
 */
package com.evratix.thinksnsplus.data.source.local.data_convert;

import com.google.gson.Gson;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Stores a property as its JSON text. The property type is the type argument a subclass gives
 * BaseConvert, so {@code class AvatarConvert extends BaseConvert<Avatar>} reads back an Avatar and
 * {@code BaseConvert<List<CircleListBean>>} a list of CircleListBean.
 */
public class BaseConvert<T> implements PropertyConverter<T, String> {

    private static final Gson GSON = new Gson();

    private final Type type;

    public BaseConvert() {
        // Falls back to Object when no parameterized BaseConvert is found, as for new
        // BaseConvert<>() or a raw subclass; Gson then reads JSON back as plain maps and lists.
        Type found = Object.class;
        // Walks up from the runtime class so that a subclass of, say, AvatarConvert still finds
        // BaseConvert<Avatar> one level higher.
        for (Class<?> c = getClass(); c != null && c != BaseConvert.class; c = c.getSuperclass()) {
            Type sup = c.getGenericSuperclass();
            if (sup instanceof ParameterizedType && ((ParameterizedType) sup).getRawType() == BaseConvert.class) {
                found = ((ParameterizedType) sup).getActualTypeArguments()[0];
                break;
            }
        }
        type = found;
    }

    @Override
    public T convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        return GSON.fromJson(databaseValue, type);
    }

    @Override
    public String convertToDatabaseValue(T entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        return GSON.toJson(entityProperty, type);
    }
}
