/*
 * The name is fixed at construction and has no setter. Only the worn flag changes afterwards, and
 * it starts false.
 */
package com.evratix.thinksnsplus.data.beans;

/**
 * A badge in the badge grid: its name and whether the user wears it.
 */
public class BadgeBean {

    private String name;
    private boolean is_wear;

    public BadgeBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isIs_wear() {
        return is_wear;
    }

    public void setIs_wear(boolean is_wear) {
        this.is_wear = is_wear;
    }
}
