/*
 * Holds one join request and has no logic. The requesting user arrives both as user_id and as the
 * user object, and nothing here keeps the two in step.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A request to join a circle, with the user who sent it.
 */
public class CircleApplyLogBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Boxed Long, so each id stays null when unset rather than 0; unboxing a null one throws
     * NullPointerException.
     */
    private Long id;
    private Long topic_id;
    private Long user_id;
    /**
     * status and created_at stay as the strings received, and nothing here parses them.
     */
    private String status;
    private String created_at;
    private UserInfoBean user;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTopic_id() {
        return topic_id;
    }

    public void setTopic_id(Long topic_id) {
        this.topic_id = topic_id;
    }

    public Long getUser_id() {
        return user_id;
    }

    public void setUser_id(Long user_id) {
        this.user_id = user_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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
