/*
 * Pairs a count with a time string and has no logic.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * How many join requests of the user's circles arrived since a time.
 */
public class CircleNewJoinerTipBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * count is 0 until set, and time stays the string received.
     */
    private int count;
    private String time;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
