/*
 * Serializable reply to creating or editing a circle, holding the circle id, whether it needs
 * review and a message. The primitive fields default to 0 and false when never set.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * The answer to a create or edit of a circle.
 */
public class CreateCircleResultBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private long id;
    private boolean need_review;
    private String message;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * Uses is naming, unlike getMore in CircleRandomBean.
     */
    public boolean isNeed_review() {
        return need_review;
    }

    public void setNeed_review(boolean need_review) {
        this.need_review = need_review;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
