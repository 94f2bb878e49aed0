/*
 * Records that the dynamic named by feed_mark is pinned in the list named by type, under a numeric
 * key. TopDynamicBeanDao stores it in TOP_DYNAMIC_BEAN and rebuilds it through the three-argument
 * constructor.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A dynamic pinned to the top of one of the dynamic lists; type names the list.
 */
public class TopDynamicBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long feed_mark;
    /**
     * A primitive, so it is never null and starts at 0; the table's TYPE column is NOT NULL to
     * match.
     */
    private int type;

    public TopDynamicBean() {
    }

    /**
     * Argument order matches the table's column order, which the DAO's readEntity relies on.
     */
    public TopDynamicBean(Long id, Long feed_mark, int type) {
        this.id = id;
        this.feed_mark = feed_mark;
        this.type = type;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getFeed_mark() {
        return feed_mark;
    }

    public void setFeed_mark(Long feed_mark) {
        this.feed_mark = feed_mark;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
