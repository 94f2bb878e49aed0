/*
 * Carries the one quantity value sent to change a cart line.
 */
package com.evratix.thinksnsplus.data.beans.shop;

import java.io.Serializable;

/** The body that sets a cart line's quantity. */
public class ShoppingCartUpdateRequestBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private int quantity;

    /**
     * The only constructor, so every instance starts with an explicit quantity.
     */
    public ShoppingCartUpdateRequestBean(int quantity) {
        this.quantity = quantity;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }


}
