/*
 * Holds one delivery address as plain fields and moves it between Android components either by
 * Java serialization or as a Parcel carrying a single JSON string. Parceling goes through Gson in
 * both directions, so the field names are the JSON keys on both sides. Every field Gson can map
 * survives the trip without a hand-written field order.
 */
package com.evratix.thinksnsplus.data.beans.shop;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import java.io.Serializable;

/** A delivery address of the signed-in user. */
public class GoodsAddressBean implements Serializable, Parcelable {

    /**
     * Pinned so Java serialization does not derive a version from the class shape; streams written
     * with the same value stay loadable.
     */
    private static final long serialVersionUID = 1L;

    private int id;
    private String name;
    private String phone;
    private String province;
    private String city;
    private String county;
    private String detail;
    /**
     * Gson reads and writes this under the key is_default, the field name exactly as written.
     */
    private boolean is_default;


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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public boolean isIs_default() {
        return is_default;
    }

    public void setIs_default(boolean is_default) {
        this.is_default = is_default;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /** The bean travels as its JSON text. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new Gson is built on each call and the whole object, id and is_default included,
        // becomes one string; createFromParcel must read exactly that one string back.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Parcelable.Creator<GoodsAddressBean> CREATOR = new Parcelable.Creator<GoodsAddressBean>() {
        @Override
        public GoodsAddressBean createFromParcel(Parcel source) {
            return new Gson().fromJson(source.readString(), GoodsAddressBean.class);
        }

        @Override
        public GoodsAddressBean[] newArray(int size) {
            return new GoodsAddressBean[size];
        }
    };
}
