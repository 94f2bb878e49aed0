/*
 * A list of NameplateBean that can itself be passed through a Parcel. writeToParcel writes every
 * element as a typed list, and the Parcel constructor fills this same list back from it using
 * NameplateBean.CREATOR.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class NameplateListBean extends ArrayList<NameplateBean> implements Parcelable {
    private static final long serialVersionUID = -6311201255551611225L;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this);
    }

    public NameplateListBean() {
    }

    public NameplateListBean(Parcel in) {
        // Elements are appended into this list itself, which is still empty because construction
        // has just begun.
        in.readTypedList(this, NameplateBean.CREATOR);
    }

    public static final Parcelable.Creator<NameplateListBean> CREATOR = new Parcelable.Creator<NameplateListBean>() {
        @Override
        public NameplateListBean createFromParcel(Parcel source) {
            return new NameplateListBean(source);
        }

        @Override
        public NameplateListBean[] newArray(int size) {
            return new NameplateListBean[size];
        }
    };
}
