/*
 * Holds one role's id and names, and passes between Android components as a single Gson JSON
 * string rather than field by field, the same scheme RewardsCountBean uses.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import java.io.Serializable;

/**
 * A role that may use a nameplate.
 */
public class RoleBean implements Serializable, Parcelable {

    private static final long serialVersionUID = 1L;

    /**
     * Primitive, so a role parsed from JSON that has no id reads 0.
     */
    private long id;
    private String name;
    private String display_name;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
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
        // Field names become the JSON keys, so renaming name or display_name changes the parcel
        // format too; writing and reading both go through this class.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Parcelable.Creator<RoleBean> CREATOR = new Parcelable.Creator<RoleBean>() {
        @Override
        public RoleBean createFromParcel(Parcel source) {
            return new Gson().fromJson(source.readString(), RoleBean.class);
        }

        @Override
        public RoleBean[] newArray(int size) {
            return new RoleBean[size];
        }
    };
}
