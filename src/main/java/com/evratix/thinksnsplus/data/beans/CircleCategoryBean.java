/*
 * Holds one circle category and passes it between screens as JSON text in a Parcel or through Java
 * serialization.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;
import com.evratix.baseproject.base.Avatar;
import com.google.gson.Gson;
import java.io.Serializable;

/**
 * A circle category. choosed is only the pick state on the choose screens.
 */
public class CircleCategoryBean implements Serializable, Parcelable {

    private static final long serialVersionUID = 1L;

    /**
     * An int, so an unset id reads 0.
     */
    private int id;
    private String name;
    private Avatar icon;
    private int sort;
    /**
     * Not part of the category as the server sends it, but Gson writes it into the parcel too, so
     * a pick made on one screen arrives on the next.
     */
    private boolean choosed;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Avatar getIcon() {
        return icon;
    }

    public void setIcon(Avatar icon) {
        this.icon = icon;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public boolean isChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The whole bean travels as its JSON text.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson includes every non-static, non-transient field, so a newly added field travels
        // without any change here.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Parcelable.Creator<CircleCategoryBean> CREATOR = new Parcelable.Creator<CircleCategoryBean>() {
        @Override
        public CircleCategoryBean createFromParcel(Parcel source) {
            // Reads back the one string written by writeToParcel.
            return new Gson().fromJson(source.readString(), CircleCategoryBean.class);
        }

        @Override
        public CircleCategoryBean[] newArray(int size) {
            return new CircleCategoryBean[size];
        }
    };
}
