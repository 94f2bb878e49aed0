/*
 * Holds one question topic: a boxed id, name, description, follower count and an Avatar image
 * reference. follows_count is a plain stored int, holding only what was last set; nothing here
 * changes it when a user follows or unfollows. The avatar stays null until set.
 */
package com.evratix.thinksnsplus.data.beans.qatopic;

import com.evratix.baseproject.base.Avatar;
import java.io.Serializable;

/**
 * A question topic.
 */
public class QATopicListBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String name;
    private String description;
    private int follows_count;
    private Avatar avatar;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getFollows_count() {
        return follows_count;
    }

    public void setFollows_count(int follows_count) {
        this.follows_count = follows_count;
    }

    public Avatar getAvatar() {
        return avatar;
    }

    public void setAvatar(Avatar avatar) {
        this.avatar = avatar;
    }
}
