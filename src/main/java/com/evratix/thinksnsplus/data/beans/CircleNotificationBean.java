/*
 * Holds one circle notice with the user and circle it concerns, and has no logic of its own.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A circle notice sent to the current user.
 */
public class CircleNotificationBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Boxed ids stay null when unset.
     */
    private Long id;
    /**
     * topic_id and topic are separate fields, and nothing here keeps topic_id equal to the topic's
     * id.
     */
    private Long topic_id;
    /**
     * type and content are kept as the strings received.
     */
    private String type;
    private String content;
    private String created_at;
    private UserInfoBean user;
    private CircleListBean topic;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public CircleListBean getTopic() {
        return topic;
    }

    public void setTopic(CircleListBean topic) {
        this.topic = topic;
    }
}
