/*
 * Names one goods item, its option and a quantity for an order body. It is only Serializable and
 * has no Parcel path.
 */
package com.evratix.thinksnsplus.data.beans.shop;

import java.io.Serializable;

/** One line of a cart order. */
public class GoodsRequestBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private long commodity_id;
    private int quantity;
    /**
     * Plain text passed through as set; null when never assigned.
     */
    private String commodity_option;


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

    public String getCommodity_option() {
        return commodity_option;
    }

    public void setCommodity_option(String commodity_option) {
        this.commodity_option = commodity_option;
    }


}
