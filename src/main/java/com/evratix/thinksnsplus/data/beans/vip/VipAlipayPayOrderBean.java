/*
 * Carries one string read from JSON; it has no setter, so only deserialization fills it.
 */
package com.evratix.thinksnsplus.data.beans.vip;

import java.io.Serializable;

/**
 * A VIP order to pay with Alipay: the order string the Alipay client pays.
 */
public class VipAlipayPayOrderBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String pay_data;

    public String getPay_data() {
        return pay_data;
    }
}
