/*
 * Fetches users, follows, nameplates and feeds through UserInfoClient, and keeps fetched users in
 * the local user cache. getUserInfo and getCurrentLoginUserInfo write to the cache on the io
 * thread before their results move on. getUserInfoById only reads that cache, so it finds a user
 * only after one of those two has loaded it. getCurrentLoginUserInfo also writes the user into the
 * saved AuthBean through AuthRepository. The other methods pass the client's observable through on
 * io and deliver on the main thread.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.text.TextUtils;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.NameplateBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.remote.UserInfoClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Users: fetched from the server and kept in the user cache.
 */
public class UserInfoRepository {

    private final UserInfoClient mUserInfoClient;
    private final AuthRepository mAuthRepository;
    private final UserInfoBeanGreenDaoImpl mUserInfoBeanGreenDao;

    @Inject
    public UserInfoRepository(ServiceManager serviceManager, AuthRepository authRepository) {
        mUserInfoClient = serviceManager.getUserInfoClient();
        mAuthRepository = authRepository;
        // The cache is built here from the application instance rather than injected, one per
        // repository.
        mUserInfoBeanGreenDao = new UserInfoBeanGreenDaoImpl(AppApplication.getInstance());
    }

    /**
     * Exposes the AuthRepository given at injection, the same one this class writes the refreshed
     * user through.
     */
    public AuthRepository getAuthRepository() {
        return mAuthRepository;
    }

    /**
     * The users of the given ids, in the server's order; they are cached on the way. Runs on io.
     */
    public Observable<List<UserInfoBean>> getUserInfo(List<Long> userIds) {
        // Ids are joined with commas and the list size goes along: [3, 7] sends "3,7" and 2, and
        // an empty list sends an empty string and 0. There is no observeOn, so results arrive on
        // the io thread.
        return mUserInfoClient.getBatchSpecifiedUserInfo(TextUtils.join(",", userIds), userIds.size())
                .map(users -> {
                    // A null answer becomes an empty list, and this copy is what gets cached and
                    // returned.
                    List<UserInfoBean> result = users == null ? new ArrayList<>() : new ArrayList<>(users);
                    mUserInfoBeanGreenDao.saveMultiData(result);
                    return result;
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * The cached user of the given id, or null when that user is not cached.
     */
    public UserInfoBean getUserInfoById(String userId) {
        try {
            // A null or non-numeric id makes parseLong throw NumberFormatException, which gives
            // null just like an uncached user.
            return mUserInfoBeanGreenDao.getSingleDataFromCache(Long.parseLong(userId));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The signed-in user fresh from the server. It is cached and replaces the user of the saved
     * account.
     */
    public Observable<UserInfoBean> getCurrentLoginUserInfo() {
        return mUserInfoClient.getCurrentLoginUserInfo()
                .doOnNext(user -> {
                    // Runs on the io thread before observeOn, so the cache and the saved account
                    // are updated before the subscriber sees the user. With no saved AuthBean,
                    // only the cache is written.
                    mUserInfoBeanGreenDao.insertOrReplace(user);
                    AuthBean authBean = mAuthRepository.getAuthBean();
                    if (authBean != null) {
                        authBean.setUser(user);
                        mAuthRepository.saveAuthBean(authBean);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Object> setUserInviteCode(String inviteCode) {
        return mUserInfoClient.setUserInviteCode(inviteCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * @param type 1 nameplates, 2 badges
     */
    public Observable<ArrayList<NameplateBean>> getNamePlateList(int type) {
        return mUserInfoClient.getNamePlateList(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Object> takeNamePlate(Long id) {
        return mUserInfoClient.takeNamePlate(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Object> removeNamePlate(Long id) {
        return mUserInfoClient.removeNamePlate(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** Users whose name holds the keyword, from offset on. */
    public Observable<List<UserInfoBean>> searchUserInfo(String keyword, int offset, int limit) {
        return mUserInfoClient.searchUserInfo(keyword, offset, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** The users that follow userId (followings false) or that userId follows (true), from offset on. */
    public Observable<List<UserInfoBean>> getFollowFansList(long userId, boolean followings, int offset, int limit) {
        // followings true picks the accounts userId follows, false its followers; both then get
        // the same scheduling.
        return (followings ? mUserInfoClient.getUserFollowings(userId, offset, limit)
                : mUserInfoClient.getUserFollowers(userId, offset, limit))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Object> followUser(long userId) {
        return mUserInfoClient.followUser(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Object> cancelFollowUser(long userId) {
        return mUserInfoClient.cancelFollowUser(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** The user's feeds, newest first, after the feed id given (from the newest when null). */
    public Observable<List<DynamicDetailBean>> getUserFeeds(long userId, Long after, int limit) {
        return mUserInfoClient.getUserFeeds(userId, after, limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
