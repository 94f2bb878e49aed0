/*
 * Holds the six string values one payment call needs for an order, each set and read through its
 * own getter and setter with no checking or conversion. Every field, timestamp included, is kept
 * as text exactly as given, and any field left unset stays null.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * What the WeChat pay call needs for an order.
 */
public class WXPayInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    private String partnerid;
    private String prepayid;
    private String packagestr;
    private String noncestr;
    /**
     * Kept as a String, so no numeric range or unit is checked here.
     */
    private String timestamp;
    private String sign;

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getPackagestr() {
        return packagestr;
    }

    public void setPackagestr(String packagestr) {
        this.packagestr = packagestr;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
