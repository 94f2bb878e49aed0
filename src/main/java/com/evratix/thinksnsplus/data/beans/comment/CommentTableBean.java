/*
 * Holds the target of a comment: a type string, the target's numeric id, and an optional comment
 * being answered, each stored and returned unchanged.
 */
package com.evratix.thinksnsplus.data.beans.comment;

import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;

import java.io.Serializable;

/**
 * What a comment is written on: the source type ("feeds", "news", ...), its id, and the comment it
 * answers, if any.
 */
public class CommentTableBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String type;
    private long id;
    private DynamicCommentBean reply;

    public CommentTableBean() {
    }

    /**
     * Takes id as an int, which is widened into the long field, so this constructor only reaches
     * ids in int range; setId takes the full long range.
     */
    public CommentTableBean(String type, int id, DynamicCommentBean reply) {
        this.type = type;
        this.id = id;
        this.reply = reply;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public DynamicCommentBean getReply() {
        return reply;
    }

    public void setReply(DynamicCommentBean reply) {
        this.reply = reply;
    }
}
