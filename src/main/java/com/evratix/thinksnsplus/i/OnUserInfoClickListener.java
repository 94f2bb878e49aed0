/*
 * A single-method callback, so a Java lambda or Kotlin SAM conversion can implement it.
 */
package com.evratix.thinksnsplus.i;

import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * A tap on a user's avatar or name.
 */
public interface OnUserInfoClickListener {

    void onUserInfoClick(UserInfoBean userInfoBean);
}
