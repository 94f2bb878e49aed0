/*
 * Retrofit calls about users: reading them in batches, by search or as followers and followings,
 * and changing the signed-in user's follows, nameplates and invite code. Lists page by offset,
 * except getUserFeeds, which pages by the after cursor. A null query value is left out of the URL.
 */
package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.NameplateBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.util.ArrayList;
import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface UserInfoClient {

    /**
     * @param ids user ids joined by commas
     */
    @GET("api/v2/users")
    Observable<List<UserInfoBean>> getBatchSpecifiedUserInfo(@Query("id") String ids, @Query("limit") Integer limit);

    /**
     * The signed-in user, as identified by the token that the ServiceManager interceptor adds.
     */
    @GET("api/v2/user")
    Observable<UserInfoBean> getCurrentLoginUserInfo();

    @FormUrlEncoded
    @PUT("api/v2/user/invite-code")
    Observable<Object> setUserInviteCode(@Field("invite_code") String inviteCode);

    /**
     * @param type 1 nameplates, 2 badges
     */
    @GET("api/v2/user/nameplates")
    Observable<ArrayList<NameplateBean>> getNamePlateList(@Query("type") int type);

    /**
     * PUT applies the nameplate and DELETE on the same path removes it; a null id makes Retrofit
     * throw before any request is sent.
     */
    @PUT("api/v2/user/nameplates/{id}")
    Observable<Object> takeNamePlate(@Path("id") Long id);

    @DELETE("api/v2/user/nameplates/{id}")
    Observable<Object> removeNamePlate(@Path("id") Long id);

    /** Users whose name holds the keyword, a page at a time. */
    @GET("api/v2/user/search")
    Observable<List<UserInfoBean>> searchUserInfo(@Query("keyword") String keyword, @Query("offset") Integer offset, @Query("limit") Integer limit);

    /**
     * Followers and followings of any user by id, paged by offset.
     */
    @GET("api/v2/users/{id}/followers")
    Observable<List<UserInfoBean>> getUserFollowers(@Path("id") Long userId, @Query("offset") Integer offset, @Query("limit") Integer limit);

    @GET("api/v2/users/{id}/followings")
    Observable<List<UserInfoBean>> getUserFollowings(@Path("id") Long userId, @Query("offset") Integer offset, @Query("limit") Integer limit);

    /**
     * PUT follows and DELETE on the same path unfollows, both on the signed-in user's followings.
     */
    @PUT("api/v2/user/followings/{id}")
    Observable<Object> followUser(@Path("id") Long userId);

    @DELETE("api/v2/user/followings/{id}")
    Observable<Object> cancelFollowUser(@Path("id") Long userId);

    /** The user's feeds, newest first, after the feed id given (all when null). */
    @GET("api/v2/users/{id}/feeds")
    Observable<List<DynamicDetailBean>> getUserFeeds(@Path("id") Long userId, @Query("after") Long after, @Query("limit") Integer limit);
}
