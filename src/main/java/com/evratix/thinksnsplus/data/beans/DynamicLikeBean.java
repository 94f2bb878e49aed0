/*
 * Holds one like of a dynamic: the record id, the liking user's id, the target user's id, a
 * creation time kept as text and the liking user's details. Unlike the like-list record it carries
 * no feed id. All fields are nullable and are set and read without checks.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A like of a dynamic.
 */
public class DynamicLikeBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long user_id;
    private Long target_user;
    private String created_at;
    /**
     * Null until setUser is called; nothing here keeps it in step with user_id.
     */
    private UserInfoBean user;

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

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }
}
