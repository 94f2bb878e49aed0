/*
 * Holds one link between a user and an event: the record id, the user and event ids, the creation
 * time as text, and optionally the full event and user objects. The ids are boxed Longs, so a
 * missing id is null rather than 0. The event and user objects stay null unless they are set.
 */
package com.evratix.thinksnsplus.data.beans.activities;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import java.io.Serializable;

/**
 * A user's interest in or wish to join an event, with the event.
 */
public class ActivitiesUserBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private Long user_id;
    private Long event_id;
    private String created_at;
    private ActivitiesBean event;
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

    public Long getEvent_id() {
        return event_id;
    }

    public void setEvent_id(Long event_id) {
        this.event_id = event_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public ActivitiesBean getEvent() {
        return event;
    }

    public void setEvent(ActivitiesBean event) {
        this.event = event;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }
}
