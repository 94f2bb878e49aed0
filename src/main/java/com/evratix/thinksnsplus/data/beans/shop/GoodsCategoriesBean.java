/*
 * Holds one category's id, name and icon, and passes through a Parcel as a single Gson JSON
 * string. The nested Avatar icon is therefore written by Gson from its fields rather than through
 * its own Parcelable code.
 */
package com.evratix.thinksnsplus.data.beans.shop;

import android.os.Parcel;
import android.os.Parcelable;
import com.evratix.baseproject.base.Avatar;
import com.google.gson.Gson;
import java.io.Serializable;

/** A goods category of the mall. */
public class GoodsCategoriesBean implements Serializable, Parcelable {

    private static final long serialVersionUID = 1L;

    /**
     * A boxed Long, so a missing id stays null instead of becoming 0.
     */
    private Long id;
    private String name;
    private Avatar icon;


    public Long getId() {
        return id;
    }

    public void setId(Long id) {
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


    @Override
    public int describeContents() {
        return 0;
    }

    /** The bean travels as its JSON text. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new Gson is built on each call; createFromParcel reads back this one string.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Parcelable.Creator<GoodsCategoriesBean> CREATOR = new Parcelable.Creator<GoodsCategoriesBean>() {
        @Override
        public GoodsCategoriesBean createFromParcel(Parcel source) {
            return new Gson().fromJson(source.readString(), GoodsCategoriesBean.class);
        }

        @Override
        public GoodsCategoriesBean[] newArray(int size) {
            return new GoodsCategoriesBean[size];
        }
    };
}
