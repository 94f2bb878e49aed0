/*
 * Entity for one comment notice, stored by CommentedBeanDao in the COMMENTED_BEAN table. The DAO
 * builds instances with the seven-argument constructor when reading rows, and uses the setters
 * when refreshing an existing object. Every field is a nullable object type, so a missing value is
 * stored and read back as NULL rather than 0.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A notice that a user commented on something of the current user.
 */
public class CommentedBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Row key. It is null until the first insert, after which the DAO writes back the row id that
     * SQLite assigned.
     */
    private Long id;
    private Long user_id;
    private Long target_user;
    private String channel;
    private Long source_id;
    private String comment_content;
    /**
     * Kept as raw text; nothing here parses or checks its format.
     */
    private String created_at;

    public CommentedBean() {
    }

    /**
     * Parameter order equals the table's column order, which the DAO reads by position. Reordering
     * the parameters would shift cursor values into the wrong fields.
     */
    public CommentedBean(Long id, Long user_id, Long target_user, String channel, Long source_id, String comment_content, String created_at) {
        this.id = id;
        this.user_id = user_id;
        this.target_user = target_user;
        this.channel = channel;
        this.source_id = source_id;
        this.comment_content = comment_content;
        this.created_at = created_at;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public Long getTarget_user() {
        return target_user;
    }

    public void setTarget_user(Long target_user) {
        this.target_user = target_user;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public Long getSource_id() {
        return source_id;
    }

    public void setSource_id(Long source_id) {
        this.source_id = source_id;
    }

    public String getComment_content() {
        return comment_content;
    }

    public void setComment_content(String comment_content) {
        this.comment_content = comment_content;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
