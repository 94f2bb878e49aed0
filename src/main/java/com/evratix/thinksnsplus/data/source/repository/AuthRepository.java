/*
 * Keeps the signed-in account as one JSON string in a private SharedPreferences file, and hands
 * out a parsed AuthBean that every AuthRepository instance shares through static fields.
 * getAuthBean parses only when the stored string differs from the one last seen, so repeated reads
 * return one object. saveAuthBean first reads the old account through getAuthBean. When the user
 * id changes or the account is removed, it empties every account cache, then writes the new JSON
 * and refreshes the user cache. Both methods lock on the class object around the static fields.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.source.local.CircleListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.CommentedBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DigedBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicCommentBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicToolBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.FeedTypeGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.HotExcluedIdGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.RechargeSuccessBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.SystemConversationBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.TopDynamicBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserTagBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.baseproject.cache.IDataBaseOperate;
import com.google.gson.Gson;

import javax.inject.Inject;

/**
 * The signed-in account, kept in SharedPreferences as the AuthBean's JSON. Signing in is done by
 * the host before the first screen; it hands the result to {@link #saveAuthBean(AuthBean)}. When
 * the account changes, the caches of the previous account's data are emptied.
 */
public class AuthRepository {

    static final String SHAREPREFERENCE_NAME = "auth";
    static final String SHAREPREFERENCE_AUTH_KEY = "auth_bean";

    /** The bean last read or saved, with its JSON, so callers can change it and save it back. */
    private static String sCachedJson;
    /**
     * Static rather than per instance, so repositories built by separate factory get() calls agree
     * on one account; both fields are touched only under the AuthRepository.class lock.
     */
    private static AuthBean sCachedAuthBean;

    private final Application mContext;
    private final UserInfoBeanGreenDaoImpl mUserInfoBeanGreenDao;
    /**
     * The thirteen DAOs whose tables are emptied when the account changes, cleared in this array
     * order. The user info DAO is the same object as mUserInfoBeanGreenDao, so its table is
     * emptied too.
     */
    private final IDataBaseOperate<?>[] mAccountCaches;

    @Inject
    public AuthRepository(ServiceManager serviceManager, Application context,
                          UserInfoBeanGreenDaoImpl userInfoBeanGreenDao,
                          DynamicDetailBeanGreenDaoImpl dynamicDetailBeanGreenDao,
                          TopDynamicBeanGreenDaoImpl topDynamicBeanGreenDao,
                          DynamicToolBeanGreenDaoImpl dynamicToolBeanGreenDao,
                          DynamicCommentBeanGreenDaoImpl dynamicCommentBeanGreenDao,
                          HotExcluedIdGreenDaoImpl hotExcluedIdGreenDao,
                          FeedTypeGreenDaoImpl feedTypeGreenDao,
                          DigedBeanGreenDaoImpl digedBeanGreenDao,
                          CommentedBeanGreenDaoImpl commentedBeanGreenDao,
                          SystemConversationBeanGreenDaoImpl systemConversationBeanGreenDao,
                          RechargeSuccessBeanGreenDaoImpl rechargeSuccessBeanGreenDao,
                          CircleListBeanGreenDaoImpl circleListBeanGreenDao,
                          UserTagBeanGreenDaoImpl userTagBeanGreenDao) {
        mContext = context;
        mUserInfoBeanGreenDao = userInfoBeanGreenDao;
        mAccountCaches = new IDataBaseOperate<?>[]{userInfoBeanGreenDao, dynamicDetailBeanGreenDao, topDynamicBeanGreenDao,
                dynamicToolBeanGreenDao, dynamicCommentBeanGreenDao, hotExcluedIdGreenDao, feedTypeGreenDao,
                digedBeanGreenDao, commentedBeanGreenDao, systemConversationBeanGreenDao, rechargeSuccessBeanGreenDao,
                circleListBeanGreenDao, userTagBeanGreenDao};
    }

    /**
     * Looked up on each call rather than held; the name and key are package-visible, so other
     * classes here can reach the same stored string.
     */
    private SharedPreferences preferences() {
        return mContext.getSharedPreferences(SHAREPREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The signed-in account, or null when nobody is signed in. The same instance is returned
     * until the saved account changes.
     */
    public AuthBean getAuthBean() {
        // Read outside the lock; a missing key means signed out and leaves the static cache
        // untouched.
        String json = preferences().getString(SHAREPREFERENCE_AUTH_KEY, null);
        synchronized (AuthRepository.class) {
            if (json == null) {
                return null;
            }
            // Equal strings reuse the parsed bean: after saveAuthBean stores JSON J for bean A,
            // the next call reads J, finds it equal to sCachedJson and returns A itself without
            // running Gson.
            if (!json.equals(sCachedJson)) {
                sCachedAuthBean = new Gson().fromJson(json, AuthBean.class);
                sCachedJson = json;
            }
            return sCachedAuthBean;
        }
    }

    /**
     * Saves the signed-in account; null signs out. The user is also put in the user cache.
     */
    public void saveAuthBean(AuthBean authBean) {
        // Read before anything is written, because the stored account is the only record of the
        // previous user id.
        AuthBean old = getAuthBean();
        // Clearing happens on sign-out or a different user id; re-saving the same user, or a first
        // sign-in with nothing stored, keeps all caches.
        if (old != null && (authBean == null || old.getUser_id() != authBean.getUser_id())) {
            for (IDataBaseOperate<?> cache : mAccountCaches) {
                cache.clearTable();
            }
        }
        synchronized (AuthRepository.class) {
            if (authBean == null) {
                // commit() writes synchronously, so a getAuthBean right after finds the key gone;
                // returning here also skips the user insert below, which would dereference the
                // null bean.
                preferences().edit().remove(SHAREPREFERENCE_AUTH_KEY).commit();
                sCachedJson = null;
                sCachedAuthBean = null;
                return;
            }
            // The JSON kept here is the exact string written to preferences, so the next
            // getAuthBean matches it and returns this instance unparsed.
            sCachedJson = new Gson().toJson(authBean);
            sCachedAuthBean = authBean;
            preferences().edit().putString(SHAREPREFERENCE_AUTH_KEY, sCachedJson).commit();
        }
        // Runs after the clearing above, because the user info table is among the cleared caches;
        // inserting first would lose the new user.
        if (authBean.getUser() != null) {
            mUserInfoBeanGreenDao.insertOrReplace(authBean.getUser());
        }
    }
}
