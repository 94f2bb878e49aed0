/*
 * Carries the single integer result code of a payment, stored and returned unchanged.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * The outcome of a WeChat payment: code 0 paid, -2 cancelled, other values failed.
 */
public class WXPayResult implements Serializable {

    private static final long serialVersionUID = 1L;

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
