/*
 * Holds a user's verification data, a type string, an int status, a slogan and an icon, each
 * stored and returned unchanged through its getter and setter with no checks. Being Serializable,
 * it can be passed whole between components.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * The verification of a user: its kind, state and the line shown for it.
 */
public class VerifiedBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String type;
    /**
     * A primitive int, so it reads 0 when never set.
     */
    private int status;
    private String slogan;
    private String icon;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSlogan() {
        return slogan;
    }

    public void setSlogan(String slogan) {
        this.slogan = slogan;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
