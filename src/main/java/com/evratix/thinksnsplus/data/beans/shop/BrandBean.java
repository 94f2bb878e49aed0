/*
 * Holds one brand, with an int id, a name and an Avatar image, and can be passed between Android
 * components either serialized or as Parcelable. The Parcelable form is a single Gson JSON string:
 * writeToParcel writes it and CREATOR parses it back. Avatar therefore has to be a type Gson can
 * turn into JSON and back.
 */
package com.evratix.thinksnsplus.data.beans.shop;

import android.os.Parcel;
import android.os.Parcelable;
import com.evratix.baseproject.base.Avatar;
import com.google.gson.Gson;
import java.io.Serializable;

/** A goods brand of the mall. */
public class BrandBean implements Serializable, Parcelable {

    private static final long serialVersionUID = 1L;

    private int id;
    private String name;
    private Avatar avatar;

    public BrandBean() {
    }

    /**
     * Leaves avatar null, for naming a brand by id and name alone.
     */
    public BrandBean(int id, String name) {
        this.id = id;
        this.name = name;
    }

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

    public Avatar getAvatar() {
        return avatar;
    }

    public void setAvatar(Avatar avatar) {
        this.avatar = avatar;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /** The bean travels as its JSON text. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }

    public static final Parcelable.Creator<BrandBean> CREATOR = new Parcelable.Creator<BrandBean>() {
        @Override
        public BrandBean createFromParcel(Parcel source) {
            // Expects exactly the one JSON string writeToParcel wrote; fields are matched by name,
            // so adding one needs no change here.
            return new Gson().fromJson(source.readString(), BrandBean.class);
        }

        @Override
        public BrandBean[] newArray(int size) {
            return new BrandBean[size];
        }
    };
}
