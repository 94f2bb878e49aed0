/*
 * Holds one account record: id, title, int type, long amount and creation time as text, with
 * getters only. Having neither setters nor a constructor that takes values, it can be filled only
 * by code that writes its fields directly, such as deserialization.
 */
package com.evratix.thinksnsplus.data.beans.integration;

import java.io.Serializable;

/**
 * One points record of the user: a recharge (type 1) or a withdrawal (type -1), in points.
 */
public class IntegrationDetailBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String title;
    private int type;
    private long amount;
    private String created_at;

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public long getAmount() {
        return amount;
    }

    public String getCreated_at() {
        return created_at;
    }
}
