/*
 * Carries an account's token data together with its user id and its user. It has no logic of its
 * own, and any of its values may be unset.
 */
package com.evratix.thinksnsplus.data.beans;

import java.io.Serializable;

/**
 * The signed-in account: its token and user.
 */
public class AuthBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private String token;
    private String token_type;
    /**
     * A long that is 0 until set; no unit or conversion is applied here.
     */
    private long expires_in;
    /**
     * Kept beside user, and nothing here keeps the two ids in step.
     */
    private long user_id;
    private UserInfoBean user;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken_type() {
        return token_type;
    }

    public void setToken_type(String token_type) {
        this.token_type = token_type;
    }

    public long getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(long expires_in) {
        this.expires_in = expires_in;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }
}
