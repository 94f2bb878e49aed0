/*
 * Holds one int, dynamicBelong, that is NORMAL_DYNAMIC (0) unless set; the setter has no range
 * check, so any int other than the two constants is stored unchanged.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * What a send screen is opened with: which list the new dynamic belongs to once sent.
 */
public class SendDynamicDataBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Shown in the main dynamic list at once. */
    public static final int NORMAL_DYNAMIC = 0;
    /** Shown in a channel (circle) list at once. */
    public static final int CHANNEL_DYNAMIC = 1;

    private int dynamicBelong = NORMAL_DYNAMIC;

    public int getDynamicBelong() {
        return dynamicBelong;
    }

    public void setDynamicBelong(int dynamicBelong) {
        this.dynamicBelong = dynamicBelong;
    }
}
