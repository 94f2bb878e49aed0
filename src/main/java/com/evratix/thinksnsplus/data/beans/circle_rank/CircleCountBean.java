/*
 * Holds three int counts of a user's circles, joined, created and total, each stored and returned
 * as given. total is a field of its own and is never computed here from the other two, so nothing
 * keeps it equal to their sum.
 */
package com.evratix.thinksnsplus.data.beans.circle_rank;

import java.io.Serializable;

/**
 * Circle counts of a user.
 */
public class CircleCountBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private int joined_count;
    private int created_count;
    private int total;

    public int getJoined_count() {
        return joined_count;
    }

    public void setJoined_count(int joined_count) {
        this.joined_count = joined_count;
    }

    public int getCreated_count() {
        return created_count;
    }

    public void setCreated_count(int created_count) {
        this.created_count = created_count;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
