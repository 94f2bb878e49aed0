/*
 * Carries the lines, the address and the remark of a cart order. It is only Serializable.
 */
package com.evratix.thinksnsplus.data.beans.shop;

import java.io.Serializable;
import java.util.List;

/** The body that orders the chosen cart lines. */
public class ShoppingCartRequestBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Starts as an empty list so callers can add lines without a null check. setCommodities
     * replaces the list with whatever is passed, including null.
     */
    private List<GoodsRequestBean> commodities = new java.util.ArrayList<>();
    private int address_id;
    private String user_remark;


    public List<GoodsRequestBean> getCommodities() {
        return commodities;
    }

    public void setCommodities(List<GoodsRequestBean> commodities) {
        this.commodities = commodities;
    }

    public int getAddress_id() {
        return address_id;
    }

    public void setAddress_id(int address_id) {
        this.address_id = address_id;
    }

    public String getUser_remark() {
        return user_remark;
    }

    public void setUser_remark(String user_remark) {
        this.user_remark = user_remark;
    }


}
