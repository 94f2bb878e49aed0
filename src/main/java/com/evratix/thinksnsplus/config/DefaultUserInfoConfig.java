/*
 * Builds a placeholder user from an id alone.
 */
package com.evratix.thinksnsplus.config;

import android.content.Context;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * The user shown while a user's own info is not known: the id, under its id as the name.
 */
public class DefaultUserInfoConfig {

    public static UserInfoBean getDefaultUserInfo(Context context, long userId) {
        UserInfoBean userInfoBean = new UserInfoBean();
        userInfoBean.setUser_id(userId);
        // For userId 42 the name is "42"; every other field keeps its default.
        userInfoBean.setName(String.valueOf(userId));
        return userInfoBean;
    }
}
