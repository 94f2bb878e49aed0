/*
 * Holds one event category, with its id, name, sort value and event count, and can cross Android
 * component boundaries either as Serializable or as Parcelable. The Parcelable form writes the
 * whole object with Gson as a single JSON string, and CREATOR parses that string back. Fields are
 * therefore matched by name, not by write order.
 */
package com.evratix.thinksnsplus.data.beans.activities;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import java.io.Serializable;

/**
 * A category of events.
 */
public class ActivitiesCategoryBean implements Serializable, Parcelable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String name;
    private int sort;
    private int events_count;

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

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getEvents_count() {
        return events_count;
    }

    public void setEvents_count(int events_count) {
        this.events_count = events_count;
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
        // Gson skips the static serialVersionUID, so only the four instance fields go into the
        // string.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Parcelable.Creator<ActivitiesCategoryBean> CREATOR = new Parcelable.Creator<ActivitiesCategoryBean>() {
        @Override
        public ActivitiesCategoryBean createFromParcel(Parcel source) {
            // Reads exactly the one string writeToParcel wrote; a new field needs no change here,
            // since Gson picks it up by name on both sides.
            return new Gson().fromJson(source.readString(), ActivitiesCategoryBean.class);
        }

        @Override
        public ActivitiesCategoryBean[] newArray(int size) {
            return new ActivitiesCategoryBean[size];
        }
    };
}
