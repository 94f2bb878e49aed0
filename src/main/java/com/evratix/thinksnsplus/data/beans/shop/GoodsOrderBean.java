/*
 * Holds one order as returned in JSON, with the ordered goods embedded as a full GoodsBean and the
 * payment parameters nested in PayDataBean. Between Android components the order travels as one
 * Gson JSON string in a Parcel. The embedded GoodsBean and PayDataBean go inside that string, so
 * GoodsBean's own Parcel code is not used on this path.
 */
package com.evratix.thinksnsplus.data.beans.shop;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import java.io.Serializable;

/** An order of goods: what, how many, for how much, and its delivery state. */
public class GoodsOrderBean implements Serializable, Parcelable {

    private static final long serialVersionUID = 1L;

    private long id;
    private String created_at;
    private String trade_no;
    /**
     * A whole-number amount; the bean does not derive it from quantity and the goods price, it
     * only stores the value it is given.
     */
    private long total_amount;
    private int quantity;
    private GoodsBean commodity;
    /**
     * The chosen option as plain text, kept as received with no parsing here.
     */
    private String commodity_option;
    private int expresses_count;
    /**
     * A primitive, so an order whose JSON has no comment_id key reads as 0.
     */
    private long comment_id;
    /**
     * Raw text from JSON; null when the key is absent.
     */
    private String receipt_at;
    private PayDataBean pay_data;


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getTrade_no() {
        return trade_no;
    }

    public void setTrade_no(String trade_no) {
        this.trade_no = trade_no;
    }

    public long getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(long total_amount) {
        this.total_amount = total_amount;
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

    public int getExpresses_count() {
        return expresses_count;
    }

    public void setExpresses_count(int expresses_count) {
        this.expresses_count = expresses_count;
    }

    public long getComment_id() {
        return comment_id;
    }

    public void setComment_id(long comment_id) {
        this.comment_id = comment_id;
    }

    public String getReceipt_at() {
        return receipt_at;
    }

    public void setReceipt_at(String receipt_at) {
        this.receipt_at = receipt_at;
    }

    public PayDataBean getPay_data() {
        return pay_data;
    }

    public void setPay_data(PayDataBean pay_data) {
        this.pay_data = pay_data;
    }

    /** What a payment app needs to pay the order. */
    public static class PayDataBean implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * Public fields with no accessors; Gson fills each one using the field's exact name as its
         * key.
         */
        public String sign;
        public String partnerid;
        public String prepayid;
        public String packagestr;
        public String noncestr;
        public String timestamp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /** The bean travels as its JSON text. */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // One string, which createFromParcel reads back whole.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Parcelable.Creator<GoodsOrderBean> CREATOR = new Parcelable.Creator<GoodsOrderBean>() {
        @Override
        public GoodsOrderBean createFromParcel(Parcel source) {
            // A fresh Gson is built on each call; fields missing from the string keep their Java
            // defaults.
            return new Gson().fromJson(source.readString(), GoodsOrderBean.class);
        }

        @Override
        public GoodsOrderBean[] newArray(int size) {
            return new GoodsOrderBean[size];
        }
    };
}
