/*
 * Declares the Retrofit endpoints for events and event categories, each returning an RxJava 1
 * Observable that sends its request when subscribed. The paths have no leading slash, so Retrofit
 * resolves them relative to the configured base URL. Boxed query values left null are dropped from
 * the URL, which makes most filters optional.
 */
package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.common.base.BaseJson;
import com.evratix.thinksnsplus.data.beans.ReportResultBean;
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean;
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesCategoryBean;
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesUserBean;
import com.evratix.thinksnsplus.data.beans.activities.PublishActivityRequestBean;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface ActivitiesClient {

    /**
     * Accepts both offset/limit paging and page paging; the category filter goes out under the
     * query key c and the sort order under ob.
     */
    @GET("api/v2/events")
    Observable<List<ActivitiesBean>> getActivities(
            @Query("keyword") String keyword,
            @Query("c") Integer category,
            @Query("area") String location,
            @Query("offset") Integer offset,
            @Query("limit") Integer limit,
            @Query("page") Integer page,
            @Query("ob") String orderby,
            @Query("user_id") Integer userId
    );

    @GET("api/v2/event-categories")
    Observable<List<ActivitiesCategoryBean>> getActivitiesCategories(
            @Query("keyword") String keyword,
            @Query("offset") Integer offset,
            @Query("limit") Integer limit
    );

    @POST("api/v2/events")
    Observable<ActivitiesBean> createActivity(@Body PublishActivityRequestBean body);

    /**
     * The PATCH sends the whole request bean as the body, the same type that createActivity posts.
     */
    @PATCH("api/v2/events/{id}")
    Observable<ActivitiesBean> editActivity(
            @Path("id") Long id,
            @Body PublishActivityRequestBean body
    );

    @GET("api/v2/events/{id}")
    Observable<ActivitiesBean> getActivity(@Path("id") Long id);

    /**
     * The response body is converted to a plain Object, so callers only learn whether the call
     * succeeded or failed.
     */
    @DELETE("api/v2/events/{id}")
    Observable<Object> deleteActivity(@Path("id") Long id);

    @GET("api/v2/event-categories/{id}")
    Observable<ActivitiesCategoryBean> getActivitiesCategory(@Path("id") Long id);

    @POST("api/v2/events/{id}/interest")
    Observable<Object> intrestActivity(@Path("id") Long id);

    @POST("api/v2/events/{id}/want-join")
    Observable<Object> wantJoinActivity(@Path("id") Long id);

    /**
     * Takes the same query keys as getWangJoinLogs; only the path differs.
     */
    @GET("api/v2/events/interested-logs")
    Observable<List<ActivitiesUserBean>> getInterestedLogs(
            @Query("user_id") Long userId,
            @Query("event_id") Integer eventId,
            @Query("offset") Integer offset,
            @Query("limit") Integer limit,
            @Query("with") String with);

    @GET("api/v2/events/want-join-logs")
    Observable<List<ActivitiesUserBean>> getWangJoinLogs(
            @Query("user_id") Long userId,
            @Query("event_id") Integer eventId,
            @Query("offset") Integer offset,
            @Query("limit") Integer limit,
            @Query("with") String with
    );

    /**
     * The only method here whose list arrives wrapped in BaseJson, so callers must unwrap it
     * first.
     */
    @GET("api/v2/events/show")
    Observable<BaseJson<List<ActivitiesBean>>> getUsersEventList(
            @Query("limit") Integer limit,
            @Query("page") Integer page
    );

    /**
     * A form-encoded PUT: the reason is sent as a form field, and the id is a String, unlike the
     * Long ids elsewhere.
     */
    @FormUrlEncoded
    @PUT("api/v2/user/events/{id}")
    Observable<ReportResultBean> reportActivity(
            @Path("id") String id,
            @Field("reason") String reason
    );
}
