/*
 * Wraps one list of comments together with a Meta object that carries an int total. Nothing here
 * ties the total to data.size(), so the total can describe more comments than the list holds. Both
 * data and meta stay null unless set.
 */
package com.evratix.thinksnsplus.data.beans.comment;

import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;
import java.io.Serializable;
import java.util.List;

/**
 * A page of comments and its totals.
 */
public class CommentContainerBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<DynamicCommentBean> data;
    private Meta meta;

    public List<DynamicCommentBean> getData() {
        return data;
    }

    public void setData(List<DynamicCommentBean> data) {
        this.data = data;
    }

    public Meta getMeta() {
        return meta;
    }

    public void setMeta(Meta meta) {
        this.meta = meta;
    }

    /** Totals of the comment list. */
    public static class Meta implements Serializable {
        private static final long serialVersionUID = 1L;

        private int total;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
