/*
 * Holds the counts and the current user's flags for one dynamic's tool bar, keyed by feed_mark,
 * and is the entity that DynamicToolBeanDao saves in its local table. The DAO builds instances
 * through the six-argument constructor when reading rows and reads them back through the getters
 * when binding inserts and updates.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * Counters and the current user's like and collect state shown on the tool bar under a dynamic.
 */
public class DynamicToolBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Primary key of the stored row; left null, an insert takes the new row id, which the DAO then
     * writes back here.
     */
    private Long feed_mark;
    /**
     * The three counts are primitives, so a fresh object starts at 0 rather than null, matching
     * the NOT NULL count columns.
     */
    private int digg_count;
    private int comment_count;
    private int view_count;
    private boolean is_digg;
    private boolean is_collect;

    /**
     * Leaves the key null, every count at 0 and both flags false.
     */
    public DynamicToolBean() {
    }

    public DynamicToolBean(Long feed_mark, int digg_count, int comment_count, int view_count, boolean is_digg, boolean is_collect) {
        this.feed_mark = feed_mark;
        this.digg_count = digg_count;
        this.comment_count = comment_count;
        this.view_count = view_count;
        this.is_digg = is_digg;
        this.is_collect = is_collect;
    }

    public Long getFeed_mark() {
        return feed_mark;
    }

    public void setFeed_mark(Long feed_mark) {
        this.feed_mark = feed_mark;
    }

    public int getDigg_count() {
        return digg_count;
    }

    public void setDigg_count(int digg_count) {
        this.digg_count = digg_count;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public int getView_count() {
        return view_count;
    }

    public void setView_count(int view_count) {
        this.view_count = view_count;
    }

    /**
     * The DAO reads both flags through these getters and stores them as 1 or 0.
     */
    public boolean getIs_digg() {
        return is_digg;
    }

    public void setIs_digg(boolean is_digg) {
        this.is_digg = is_digg;
    }

    public boolean getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(boolean is_collect) {
        this.is_collect = is_collect;
    }
}
