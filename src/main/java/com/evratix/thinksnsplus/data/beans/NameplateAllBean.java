/*
 * Holds two lists whose elements are instances of this same class, and carries them through an
 * Android Parcel. Each nested element is written and rebuilt through the same CREATOR, so the
 * structure can nest to any depth.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class NameplateAllBean implements Serializable, Parcelable {
    private List<NameplateAllBean> list1;
    private List<NameplateAllBean> list2;

    public List<NameplateAllBean> getList1() {
        return list1;
    }

    public void setList1(List<NameplateAllBean> list1) {
        this.list1 = list1;
    }

    public List<NameplateAllBean> getList2() {
        return list2;
    }

    public void setList2(List<NameplateAllBean> list2) {
        this.list2 = list2;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both lists are written in a fixed order, list1 then list2, and the Parcel constructor
        // must read them back in that order. A null list is written as a null marker and comes
        // back as null.
        dest.writeTypedList(this.list1);
        dest.writeTypedList(this.list2);
    }

    public NameplateAllBean() {
    }

    public NameplateAllBean(Parcel in) {
        this.list1 = in.createTypedArrayList(NameplateAllBean.CREATOR);
        this.list2 = in.createTypedArrayList(NameplateAllBean.CREATOR);
    }

    public static final Parcelable.Creator<NameplateAllBean> CREATOR = new Parcelable.Creator<NameplateAllBean>() {
        @Override
        public NameplateAllBean createFromParcel(Parcel source) {
            return new NameplateAllBean(source);
        }

        @Override
        public NameplateAllBean[] newArray(int size) {
            return new NameplateAllBean[size];
        }
    };
}
