/*
 * Holds reward totals as two strings exactly as the server sends them, so no number parsing
 * happens here; it passes between Android components by packing the whole bean into one JSON
 * string with Gson.
 */
package com.evratix.thinksnsplus.data.beans;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import java.io.Serializable;

/**
 * Reward totals of a source: how many rewards and their sum, as the server formats it.
 */
public class RewardsCountBean implements Serializable, Parcelable {

    private static final long serialVersionUID = 1L;

    private String count;
    private String amount;

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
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
        // Gson skips the static serialVersionUID and null fields, so count "3" and amount "1.50"
        // travel as {"count":"3","amount":"1.50"}.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Parcelable.Creator<RewardsCountBean> CREATOR = new Parcelable.Creator<RewardsCountBean>() {
        @Override
        public RewardsCountBean createFromParcel(Parcel source) {
            // Reads exactly the one string writeToParcel wrote; a field missing from that JSON
            // comes back null.
            return new Gson().fromJson(source.readString(), RewardsCountBean.class);
        }

        @Override
        public RewardsCountBean[] newArray(int size) {
            return new RewardsCountBean[size];
        }
    };
}
