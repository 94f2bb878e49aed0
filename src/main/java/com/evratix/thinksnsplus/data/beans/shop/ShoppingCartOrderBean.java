/*
 * Holds one cart line as returned in JSON, plus a local selected flag, and passes through a Parcel
 * as one Gson JSON string. Gson writes every non-transient field, so choosed rides along in that
 * string and survives the Parcel round trip together with the server fields.
 */
package com.evratix.thinksnsplus.data.beans.shop;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import java.io.Serializable;

/** A line of the shopping cart: goods, option and quantity; choosed is the local selection. */
public class ShoppingCartOrderBean implements Serializable, Parcelable {

    private static final long serialVersionUID = 1L;

    private long id;
    /**
     * Stored next to commodity, which carries its own id; nothing here keeps the two values equal.
     */
    private long commodity_id;
    /**
     * Kept as set; no check against the goods' minimum or maximum order quantity happens here.
     */
    private int quantity;
    private GoodsBean commodity;
    private String commodity_option;
    /**
     * False for a freshly built line, and for one whose JSON lacks the key.
     */
    private boolean choosed;


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getCommodity_id() {
        return commodity_id;
    }

    public void setCommodity_id(long commodity_id) {
        this.commodity_id = commodity_id;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public GoodsBean getCommodity() {
        return commodity;
    }

    public void setCommodity(GoodsBean commodity) {
        this.commodity = commodity;
    }

    public String getCommodity_option() {
        return commodity_option;
    }

    public void setCommodity_option(String commodity_option) {
        this.commodity_option = commodity_option;
    }

    public boolean getChoosed() {
        return choosed;
    }

    public void setChoosed(boolean choosed) {
        this.choosed = choosed;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /** The bean travels as its JSON text. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // One string, built by a fresh Gson; createFromParcel must read exactly this string.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Parcelable.Creator<ShoppingCartOrderBean> CREATOR = new Parcelable.Creator<ShoppingCartOrderBean>() {
        @Override
        public ShoppingCartOrderBean createFromParcel(Parcel source) {
            return new Gson().fromJson(source.readString(), ShoppingCartOrderBean.class);
        }

        @Override
        public ShoppingCartOrderBean[] newArray(int size) {
            return new ShoppingCartOrderBean[size];
        }
    };
}
