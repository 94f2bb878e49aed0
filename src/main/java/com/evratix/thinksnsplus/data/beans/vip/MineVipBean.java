/*
 * Stores the level code, display name and expiry of a user's VIP level as received, all as text.
 */
package com.evratix.thinksnsplus.data.beans.vip;

import java.io.Serializable;

/**
 * The VIP level a user holds.
 */
public class MineVipBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String level;
    private String name;
    /**
     * Raw text; null when the JSON has no expiry key, and never parsed here.
     */
    private String expired_at;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExpired_at() {
        return expired_at;
    }

    public void setExpired_at(String expired_at) {
        this.expired_at = expired_at;
    }
}
