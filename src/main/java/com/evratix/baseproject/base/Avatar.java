/*
 * Carries an avatar's url and vendor between screens, either as a Parcelable through CREATOR or
 * through Java serialization; either field may be null.
 */
package com.evratix.baseproject.base;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * An uploaded picture as the server describes it: its address and the storage vendor that holds it.
 */
public class Avatar implements Parcelable, Serializable {

    private static final long serialVersionUID = 1L;

    private String url;
    private String vendor;

    public Avatar() {
    }

    public Avatar(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Avatar(Parcel) must read in this same order, url then vendor; a new field has to be
        // written and read at the same position in both.
        dest.writeString(this.url);
        dest.writeString(this.vendor);
    }

    protected Avatar(Parcel in) {
        this.url = in.readString();
        this.vendor = in.readString();
    }

    /**
     * Rebuilds an Avatar through the protected Parcel constructor; newArray only sizes an empty
     * array.
     */
    public static final Creator<Avatar> CREATOR = new Creator<Avatar>() {
        @Override
        public Avatar createFromParcel(Parcel source) {
            return new Avatar(source);
        }

        @Override
        public Avatar[] newArray(int size) {
            return new Avatar[size];
        }
    };
}
