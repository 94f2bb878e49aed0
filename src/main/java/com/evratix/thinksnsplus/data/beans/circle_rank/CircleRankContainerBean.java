/*
 * Pairs two lists of ranking entries of the same type, each entry holding a rank, a score and a
 * circle: the whole ranking in topics and the user's own entries in my_topics. Both lists are null
 * until set, and both are stored and returned by reference, not copied.
 */
package com.evratix.thinksnsplus.data.beans.circle_rank;

import java.io.Serializable;
import java.util.List;

/**
 * A circle ranking page and the current user's own circles in it.
 */
public class CircleRankContainerBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<CircleRankListBean> topics;
    private List<CircleRankListBean> my_topics;

    public List<CircleRankListBean> getTopics() {
        return topics;
    }

    public void setTopics(List<CircleRankListBean> topics) {
        this.topics = topics;
    }

    public List<CircleRankListBean> getMy_topics() {
        return my_topics;
    }

    public void setMy_topics(List<CircleRankListBean> my_topics) {
        this.my_topics = my_topics;
    }
}
