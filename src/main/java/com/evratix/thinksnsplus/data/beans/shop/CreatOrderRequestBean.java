/*
 * Gathers the fields of one order request: goods id, address id, quantity, a free-text remark and
 * the chosen option as text. The ids and quantity are primitives, so any left unset are 0 rather
 * than missing. The bean enforces no range on quantity and does not look up the address. Remark
 * and option stay null when not set.
 */
package com.evratix.thinksnsplus.data.beans.shop;

import java.io.Serializable;

/** The body that orders one goods. */
public class CreatOrderRequestBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private long commodity_id;
    private long address_id;
    private int quantity;
    private String user_remark;
    private String commodity_option;


    public long getCommodity_id() {
        return commodity_id;
    }

    public void setCommodity_id(long commodity_id) {
        this.commodity_id = commodity_id;
    }

    public long getAddress_id() {
        return address_id;
    }

    public void setAddress_id(long address_id) {
        this.address_id = address_id;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getUser_remark() {
        return user_remark;
    }

    public void setUser_remark(String user_remark) {
        this.user_remark = user_remark;
    }

    public String getCommodity_option() {
        return commodity_option;
    }

    public void setCommodity_option(String commodity_option) {
        this.commodity_option = commodity_option;
    }


}
