/*
 * Holds one like record for a dynamic, with no checks: the record's own id, the liking user's id,
 * the target user's id, the liked feed's id, a creation time kept as text and the liking user's
 * details. Every field is a nullable wrapper or reference with a plain getter and setter.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * A user who liked a dynamic, as shown in its like list.
 */
public class DynamicDigListBean implements Serializable {

    /**
     * Fixed serialization version, so instances written by Java serialization still read back
     * while the field set stays the same.
     */
    private static final long serialVersionUID = 1L;

    private Long id;
    private Long user_id;
    private Long target_user;
    private Long feed_id;
    private String created_at;
    /**
     * Not tied to user_id by any code here; it stays null until a setter fills it.
     */
    private UserInfoBean diggUserInfo;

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

    public Long getFeed_id() {
        return feed_id;
    }

    public void setFeed_id(Long feed_id) {
        this.feed_id = feed_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public UserInfoBean getDiggUserInfo() {
        return diggUserInfo;
    }

    public void setDiggUserInfo(UserInfoBean diggUserInfo) {
        this.diggUserInfo = diggUserInfo;
    }
}
