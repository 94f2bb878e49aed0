/*
 * Plain serializable holder for a circle's publish permission. It keeps an int type code in
 * can_pub and a user_id string, and exposes both only through simple getters and setters with no
 * checks.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * Who may publish in a circle: can_pub is the permission type, user_id the chosen members.
 */
public class CirclePubPermission implements Serializable {

    private static final long serialVersionUID = 1L;

    private int can_pub;
    private String user_id;

    public int getCan_pub() {
        return can_pub;
    }

    public void setCan_pub(int can_pub) {
        this.can_pub = can_pub;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
