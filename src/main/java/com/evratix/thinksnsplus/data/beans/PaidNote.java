/*
 * Plain holder for the paywall of a dynamic, filled and read only through its getters and setters;
 * it adds no checks, so any node, amount or paid value is kept as given, and paid is false until
 * set.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * The paywall of a dynamic: what it costs and whether the user has paid.
 */
public class PaidNote implements Serializable {

    private static final long serialVersionUID = 1L;

    private int node;
    private long amount;
    private boolean paid;

    public int getNode() {
        return node;
    }

    public void setNode(int node) {
        this.node = node;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public boolean getPaid() {
        return paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }
}
