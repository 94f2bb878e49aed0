/*
 * Eager singleton that maps a chat account key to a ChatUserInfoBean. The key becomes a user id
 * through SystemRepository, and the name comes from the local user cache.
 */
package com.evratix.thinksnsplus.modules.chat.call;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.SystemRepository;
import com.hyphenate.easeui.bean.ChatUserInfoBean;

/**
 * The app's side of the chat SDK: who stands behind a chat account.
 */
public class TSEMHyphenate {

    private static final TSEMHyphenate INSTANCE = new TSEMHyphenate();

    private TSEMHyphenate() {
    }

    public static TSEMHyphenate getInstance() {
        return INSTANCE;
    }

    /**
     * The chat user of a chat account, named as the cached user of that id; an unknown or
     * uncached user has an empty name. Never null.
     */
    public ChatUserInfoBean getChatUser(String emKey) {
        ChatUserInfoBean chatUser = new ChatUserInfoBean();
        String userId = SystemRepository.getUserIdByEmKey(emKey);
        chatUser.setUserId(userId);
        UserInfoBean user = null;
        // A non-numeric or null id makes parseLong throw NumberFormatException; the catch leaves
        // user null, which ends in an empty name.
        try {
            // A new DAO is made on every call, and a null result from the cache also ends in the
            // empty name.
            user = new UserInfoBeanGreenDaoImpl(AppApplication.getInstance()).getSingleDataFromCache(Long.parseLong(userId));
        } catch (NumberFormatException e) {
            // not a user's account
        }
        chatUser.setName(user == null ? "" : user.getName());
        return chatUser;
    }
}
