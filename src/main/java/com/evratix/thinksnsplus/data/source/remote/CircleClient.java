/*
 * Declares the Retrofit endpoints for circles, which the server calls topics: listing, creating
 * and editing them, membership and join review, reward ranks, notifications, publish rights and
 * questionnaires. Each method returns an RxJava 1 Observable that sends its request on
 * subscription. Paths with a leading slash resolve from the host root and the others relative to
 * the base URL, so the two forms only match when the base URL has no path of its own. Null boxed
 * @Query and @Field values are left out of the request.
 */
package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.CircleApplyLogBean;
import com.evratix.thinksnsplus.data.beans.CircleCategoryBean;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.CircleNewJoinerTipBean;
import com.evratix.thinksnsplus.data.beans.CircleNotificationBean;
import com.evratix.thinksnsplus.data.beans.CirclePubPermission;
import com.evratix.thinksnsplus.data.beans.CircleRandomBean;
import com.evratix.thinksnsplus.data.beans.CreateCircleResultBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.ReportResultBean;
import com.evratix.thinksnsplus.data.beans.RewardLogBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.circle_rank.CircleCountBean;
import com.evratix.thinksnsplus.data.beans.circle_rank.CircleRankContainerBean;
import com.evratix.thinksnsplus.data.beans.questionnaire.QuestionnaireBean;
import com.evratix.thinksnsplus.data.beans.questionnaire.SubQuestionnaireRequestBean;
import com.evratix.thinksnsplus.data.beans.questionnaire.SubQuestionnaireResultBean;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface CircleClient {

    /**
     * Interface fields are implicitly public static final, so these string constants can be used
     * as CircleClient.RANK_WITH_MY_CIRCLES and so on without an instance.
     */
    String RANK_WITH_MY_CIRCLES = "my_topics";
    String RANK_WITH_CIRCLES_TOTAL = "topics_total";
    String RANK_WITH_CIRCLES = "topics";

    String CIRCLE_NOTIFICATION_TYPE_ACCEPT = "accept";
    /**
     * Plain string constants; nothing in this interface checks that a status passed to a method is
     * one of them.
     */
    String CIRCLE_STATUS_ALL = "all";
    String CIRCLE_STATUS_PASSED = "passed";
    String CIRCLE_STATUS_WAITING = "waiting";
    String CIRCLE_STATUS_FAILEDL = "failed";

    /**
     * @param q    表示筛选查询关键字
     * @param limit    表示每页限制条目数
     * @param index    表示当前起始索引
     */
    @GET("/api/v2/feed/topics")
    Observable<List<CircleListBean>> getCircleListBean(@Query("only") String only,
                                                       @Query("q") String q,
                                                       @Query("direction") String direction,
                                                       @Query("limit") Integer limit,
                                                       @Query("index") Long index,
                                                       @Query("for_user") Long user_id,
                                                       @Query("status") String status,
                                                       @Query("topic_category_id") Integer topic_category_id);

    /**
     * The category filter goes out as id and the keyword as name; both offset and page paging keys
     * are available.
     */
    @GET("api/v2/feed/topics/categories")
    Observable<List<CircleCategoryBean>> getCircleCategory(@Query("id") Integer categoryId,
                                                           @Query("name") String keyword,
                                                           @Query("offset") Integer offset,
                                                           @Query("limit") Integer limit,
                                                           @Query("page") Integer page,
                                                           @Query("orderBy") String orderBy);

    /**
     * type and is_join_im are primitives and always sent; every other field is boxed or a String
     * and is left out when null.
     */
    @FormUrlEncoded
    @POST("/api/v2/feed/topics")
    Observable<CreateCircleResultBean> createCircle(
            @Field("type") int type,
            @Field("name") String name,
            @Field("nickname") String nickname,
            @Field("en_name") String en_name,
            @Field("desc") String desc,
            @Field("logo") String logo,
            @Field("bg") String bg,
            @Field("join_permission") String join_permission,
            @Field("publish_permission") String publish_permission,
            @Field("topic_category_id") Integer topic_category_id,
            @Field("visible") String visible,
            @Field("join_mode") String join_mode,
            @Field("invited_audit") String invited_audit,
            @Field("expense") Integer expense,
            @Field("divide") Integer divide,
            @Field("is_questionnaire") Integer is_questionnaire,
            @Field("questionnaire_id") Long questionnaire_id,
            @Field("is_join_im") int is_join_im);


    /**
     * Every parameter except the id is boxed or a String, so a partial update can pass null for
     * each field it leaves unchanged, and those keys are not sent.
     */
    @FormUrlEncoded
    @PATCH("/api/v2/feed/topics/{id}")
    Observable<CreateCircleResultBean> modifyCircle(
            @Path("id") Long topic_id,
            @Field("type") Integer type,
            @Field("name") String name,
            @Field("nickname") String nickname,
            @Field("en_name") String en_name,
            @Field("desc") String desc,
            @Field("logo") String logo,
            @Field("bg") String bg,
            @Field("join_permission") String join_permission,
            @Field("publish_permission") String publish_permission,
            @Field("topic_category_id") Integer topic_category_id,
            @Field("visible") String visible,
            @Field("join_mode") String join_mode,
            @Field("invited_audit") String invited_audit,
            @Field("expense") Integer expense,
            @Field("divide") Integer divide,
            @Field("is_questionnaire") Integer is_questionnaire,
            @Field("questionnaire_id") Long questionnaire_id,
            @Field("is_join_im") Integer is_join_im);


    @GET("/api/v2/feed/topics/{id}")
    Observable<CircleListBean> getCircleDetailBean(@Path("id") Long circleId);

    /**
     * Joining is a PUT on the same user path that deleteCircle, moveCircleById and
     * deleteCircleUserById send DELETE to.
     */
    @PUT("api/v2/user/feed-topics/{id}")
    Observable<Object> joinCircle(@Path("id") Long id);

    @HTTP(method = "DELETE", path = "api/v2/user/feed-topics/{id}")
    Observable<Object> deleteCircle(@Path("id") Long id);

    /**
     * target is added to the DELETE query only when it is not null.
     */
    @DELETE("api/v2/user/feed-topics/{id}")
    Observable<Object> moveCircleById(@Path("id") Long entity_id,
                                      @Query("target") Integer target);

    /**
     * index is the paging cursor, filled from feeds_id; only_video is an Integer flag that is left
     * out when null.
     */
    @GET("/api/v2/feed/topics/{id}/feeds")
    Observable<List<DynamicDetailBean>> getCircleDetialFeedsList(@Path("id") Long id,
                                                                 @Query("direction") String direction,
                                                                 @Query("limit") Integer limit,
                                                                 @Query("only_video") Integer onlyVideo,
                                                                 @Query("index") Long feeds_id);

    /**
     * Cursor paging via after; name and first_creator are optional and sent only when not null.
     */
    @GET("/api/v2/feed/topics/{id}/followers")
    Observable<List<UserInfoBean>> getCircleFansList(@Path("id") Long id,
                                                     @Query("limit") Integer limit,
                                                     @Query("after") Integer after,
                                                     @Query("name") String name,
                                                     @Query("first_creator") Integer first_creator);

    /**
     * Sends offset as a Long, unlike the Integer offsets in most other lists here.
     */
    @GET("/api/v2/feed/topic/hot")
    Observable<List<CircleListBean>> getHotCircleListBean(@Query("limit") Integer limit,
                                                          @Query("offset") Long offset,
                                                          @Query("topic_category_id") Integer topic_category_id);

    /**
     * Offset/limit paging only, with no category filter.
     */
    @GET("/api/v2/feed/topic/recommend")
    Observable<List<CircleListBean>> getRecommenedCircleList(@Query("offset") Integer offset,
                                                             @Query("limit") Integer limit);

    /**
     * The Java parameter named offset is sent under the query key after.
     */
    @GET("/api/v2/user/followed-topics")
    Observable<List<CircleListBean>> getFollowedCircleListBean(@Query("limit") Integer limit,
                                                               @Query("after") Long offset);

    /**
     * The same path as getCircleListBean, but ids and category ids are Strings here, while
     * getCircleListBean sends one Integer category id.
     */
    @GET("/api/v2/feed/topics")
    Observable<List<CircleListBean>> getSpecialCircleList(@Query("id") String ids,
                                                          @Query("topic_category_id") String category_ids);

    @GET("/api/v2/user/can-publish-topics")
    Observable<List<CircleListBean>> getRelationWithCircle(@Query("offset") Integer offset, @Query("limit") Integer limit);


    /**
     * Approve and reject share one path and differ only by method, PATCH here and DELETE in
     * rejectUserJoin; logId picks the application log.
     */
    @PATCH("/api/v2/user/feed-topics/{circleId}/logs/{logId}")
    Observable<Object> passedUserJoin(@Path("circleId") Long circleId, @Path("logId") Long logId);

    @DELETE("/api/v2/user/feed-topics/{circleId}/logs/{logId}")
    Observable<Object> rejectUserJoin(@Path("circleId") Long circleId, @Path("logId") Long logId);

    /**
     * @param circle_id 被举报的圈子 id
     * @param params    举报原因
     */
    @PUT("/api/v2/user/report-feed-topics/{id}")
    Observable<ReportResultBean> reportCircle(@Path("id") String circle_id, @Body Map<String, String> params);

    /**
     * Returns one container object rather than a list; all three keys are optional Strings.
     */
    @GET("api/v2/topics-rank")
    Observable<CircleRankContainerBean> getCircleRank(@Query("type") String type, @Query("city") String city, @Query("with") String with);

    /**
     * The reward log for one feed, chosen by feed_id on a shared rewardLog path rather than by a
     * path id.
     */
    @GET("api/v2/feeds/rewardLog")
    Observable<List<RewardLogBean>> getRewardRankForPost(@Query("feed_id") Integer id,
                                                         @Query("limit") Integer limit,
                                                         @Query("offset") Integer offset,
                                                         @Query("type") Integer type);

    /**
     * Adds a total key beside limit/offset paging; the circle id is in the path.
     */
    @GET("api/v2/feed/topics/{id}/rewards-rank")
    Observable<List<RewardLogBean>> getRewardRank(@Path("id") Long id,
                                                  @Query("limit") Integer limit,
                                                  @Query("total") Integer total,
                                                  @Query("offset") Integer offset,
                                                  @Query("type") Integer type);

    /**
     * The since cursor is sent under the query key id, not as a path segment.
     */
    @GET("api/v2/feed/topics/{id}/rewards-logs")
    Observable<List<RewardLogBean>> getRewardLogList(@Path("id") Long id,
                                                     @Query("limit") Integer limit,
                                                     @Query("id") Integer since);

    /**
     * Cursor paging with a Long after, filtered by an optional type.
     */
    @GET("api/v2/user/reward-target-me-logs")
    Observable<List<RewardLogBean>> getMineRecievedRewardLogList(@Query("after") Long after,
                                                                 @Query("limit") Integer limit,
                                                                 @Query("type") Integer type);

    /**
     * user_id is optional; when it is null the key is left out.
     */
    @GET("api/v2/feed/topic/count")
    Observable<CircleCountBean> getCircleCount(@Query("user_id") Integer user_id);

    /**
     * Returns a single CircleRandomBean wrapper, not a list, even though it pages by page.
     */
    @GET("/api/v2/feed/topic/random")
    Observable<CircleRandomBean> getRandomCircleListBean(@Query("more") Integer more,
                                                         @Query("page") Integer page);

    /**
     * exclude goes out as a single String query value.
     */
    @GET("/api/v2/user/feed-topics/logs-count")
    Observable<CircleNewJoinerTipBean> getCircleNewJoinerTip(@Query("exclude") String exclude);

    /**
     * The same path as getCircleNotifiations; passing count switches the expected response to a
     * bare Integer, so the two declarations must be kept apart.
     */
    @GET("/api/v2/user/feed-topics/notifications")
    Observable<Integer> getCircleNotifiationCount(@Query("count") Boolean count,
                                                  @Query("type") String type);

    /**
     * Without count, the response on this path is read as a paged list of notifications.
     */
    @GET("/api/v2/user/feed-topics/notifications")
    Observable<List<CircleNotificationBean>> getCircleNotifiations(@Query("offset") Integer offset,
                                                                   @Query("limit") Integer limit,
                                                                   @Query("type") String type);

    /**
     * A paged review log for one circle; status is sent as a free String.
     */
    @GET("/api/v2/user/feed-topics/{id}/apply-logs")
    Observable<List<CircleApplyLogBean>> getCircleReviewLogs(@Path("id") Long id,
                                                             @Query("offset") Integer offset,
                                                             @Query("limit") Integer limit,
                                                             @Query("status") String status);

    /**
     * A form-encoded PATCH; can_pub is a primitive int so it is always sent, while user_id goes
     * out as a String.
     */
    @FormUrlEncoded
    @PATCH("/api/v2/user/feed-topics/{topic}/can-pub")
    Observable<Object> setPubPermission(@Path("topic") Long topic
            , @Field("can_pub") int isAllow, @Field("user_id") String user_id);

    /**
     * The same path as setPubPermission, read with GET.
     */
    @GET("/api/v2/user/feed-topics/{topic}/can-pub")
    Observable<CirclePubPermission> getPubPermission(@Path("topic") Long topic);

    /**
     * The questionnaire bean is both the request body and the response type.
     */
    @POST("api/v2/feed/question")
    Observable<QuestionnaireBean> createQuestionnaire(@Body QuestionnaireBean body);

    /**
     * 获取问卷详情
     */
    @GET("api/v2/feed/question/{id}")
    Observable<QuestionnaireBean> getQuestionnaire(@Path("id") long id);

    /**
     * 更新问卷
     */
    @PATCH("api/v2/feed/question/{id}")
    Observable<QuestionnaireBean> updateQuestionnaire(@Path("id") int id, @Body QuestionnaireBean body);

    /**
     * 提交问卷
     */
    @POST("api/v2/feed/question/submit")
    Observable<SubQuestionnaireResultBean> submitQuestionnaire(@Body SubQuestionnaireRequestBean body);

    /**
     * Deletes the circle (its creator only).
     */
    @DELETE("/api/v2/feed/topics/{id}")
    Observable<Object> deleteCircleById(@Path("id") Long id);

    @HTTP(hasBody = true, method = "DELETE", path = "api/v2/user/feed-topics/{id}")
    Observable<Object> deleteCircleUserById(@Path("id")Long id, @Body Integer userId);

}
