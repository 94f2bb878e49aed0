/*
 * Holds one long amount, sum, which starts at 0 and is stored and returned unchanged with no
 * bounds check.
 */
package com.evratix.thinksnsplus.data.beans.integration;

import java.io.Serializable;

/**
 * A currency account of a user: its balance.
 */
public class IntegrationBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private long sum;

    public long getSum() {
        return sum;
    }

    public void setSum(long sum) {
        this.sum = sum;
    }
}
