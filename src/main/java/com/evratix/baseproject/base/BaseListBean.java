/*
 * Lets list item beans be both Parcelable and Serializable, with the base adding nothing of its
 * own to a parcel.
 */
package com.evratix.baseproject.base;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Base of the list item beans. It holds no fields of its own, so it writes nothing to a Parcel;
 * subclasses call super.writeToParcel and super(in) before their own fields.
 */
public class BaseListBean implements Parcelable, Serializable {

    private static final long serialVersionUID = 1L;

    public BaseListBean() {
    }

    /**
     * Reads nothing, so a subclass's fields start at the parcel's current position once super(in)
     * returns.
     */
    protected BaseListBean(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
