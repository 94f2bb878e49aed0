/*
 * Holds the two strings of a refused order, error_type and message, each stored and returned as
 * given. The bean neither parses nor checks error_type, so callers compare the text themselves.
 */
package com.evratix.thinksnsplus.data.beans.shop;

import java.io.Serializable;

/** The body of a refused order: why (error_type) and what to tell the user. */
public class BuyGoodsFailBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String error_type;
    private String message;


    public String getError_type() {
        return error_type;
    }

    public void setError_type(String error_type) {
        this.error_type = error_type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }


}
