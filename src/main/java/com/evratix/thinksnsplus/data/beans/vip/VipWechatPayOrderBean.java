/*
 * Carries a WXPayInfo read from JSON; with no setter, it is filled only by deserialization.
 */
package com.evratix.thinksnsplus.data.beans.vip;

import com.evratix.thinksnsplus.data.beans.WXPayInfo;

import java.io.Serializable;

/**
 * A VIP order to pay with WeChat: what the WeChat pay request needs.
 */
public class VipWechatPayOrderBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private WXPayInfo pay_data;

    public WXPayInfo getPay_data() {
        return pay_data;
    }
}
