/*
 * Serializable page of CircleListBean items, with its page number and a flag for whether more
 * exist. It only keeps what the setters give it, so data stays null until it is set.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;
import java.util.List;

/**
 * A page of circles picked at random for the discover screen.
 */
public class CircleRandomBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<CircleListBean> data;
    private int page;
    private boolean more;

    public List<CircleListBean> getData() {
        return data;
    }

    public void setData(List<CircleListBean> data) {
        this.data = data;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Uses get rather than is naming for the boolean, so callers must call getMore.
     */
    public boolean getMore() {
        return more;
    }

    public void setMore(boolean more) {
        this.more = more;
    }
}
