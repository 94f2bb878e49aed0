/*
 * Holds one ranking entry: an int rank, a long score and the circle it belongs to. The bean only
 * stores these values and never derives the rank from the score, so the two agree only as far as
 * whatever sets them makes them agree.
 */
package com.evratix.thinksnsplus.data.beans.circle_rank;

import com.evratix.thinksnsplus.data.beans.CircleListBean;
import java.io.Serializable;

/**
 * A circle in a ranking, with its rank and the score it is ranked by.
 */
public class CircleRankListBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private int rank;
    private long score;
    private CircleListBean topic;

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public long getScore() {
        return score;
    }

    public void setScore(long score) {
        this.score = score;
    }

    public CircleListBean getTopic() {
        return topic;
    }

    public void setTopic(CircleListBean topic) {
        this.topic = topic;
    }
}
