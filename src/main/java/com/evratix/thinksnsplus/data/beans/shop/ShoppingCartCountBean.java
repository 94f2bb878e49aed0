/*
 * Wraps the single cart count read from JSON; a missing key leaves it at 0.
 */
package com.evratix.thinksnsplus.data.beans.shop;

import java.io.Serializable;

/** How many lines the signed-in user's cart holds. */
public class ShoppingCartCountBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private int count;


    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }


}
