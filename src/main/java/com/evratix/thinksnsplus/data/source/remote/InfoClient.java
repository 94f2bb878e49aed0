/*
 * Declares the Retrofit HTTP endpoints for info items and their categories, each returning an
 * RxJava Observable that Retrofit wires to a request. Favorite and like share one path per item,
 * with PATCH setting the mark and DELETE clearing it; addCategory and removeCategory pair the same
 * way on the category favorite path. Query parameters passed as null are left out of the URL by
 * Retrofit, so callers of getInfos can set only the filters they need. Paths that begin with a
 * slash resolve from the host root and drop any path part of the base URL; the others are appended
 * to the base URL.
 */
package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.common.base.BaseJson;
import com.evratix.common.base.BaseJsonV2;
import com.evratix.thinksnsplus.data.beans.ReportResultBean;
import com.evratix.thinksnsplus.data.beans.RewardsListBean;
import com.evratix.thinksnsplus.data.beans.infomation.InfoBean;
import com.evratix.thinksnsplus.data.beans.infomation.InfoCategoriesBean;
import com.evratix.thinksnsplus.data.beans.infomation.InfoPostBean;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface InfoClient {

    /**
     * Value for the with query parameter of getInfos and getInfo, which asks for the author to be
     * returned with each item.
     */
    String INFO_WITH_AUTHOR = "author";
    /**
     * Also a with value; the dotted form names the verification data nested under the author.
     */
    String INFO_WITH_AUTHOR_VERIFICATION = "author.verification";
    /**
     * With value that asks for each item's category to be returned alongside it.
     */
    String INFO_WITH_CATEGORY = "category";

    /**
     * 获取资讯列表
     *
     * @param id
     * @param authorId
     * @param categoryId  类型的 id
     * @param keyword
     * @param liked
     * @param limit
     * @param order
     * @param page
     * @param with          关联数据，如 author、author.verification、category
     * @param recommend
     * @return
     */
    @GET("api/v2/infos")
    Observable<List<InfoBean>> getInfos(
            @Query("id") String id,
            @Query("author_id") String authorId,
            @Query("category_id") String categoryId,
            @Query("keyword") String keyword,
            @Query("liked") String liked,
            @Query("offset") Integer offset,
            @Query("limit") Integer limit,
            @Query("order") String order,
            @Query("page") Integer page,
            @Query("with") String with,
            @Query("recommend") Integer recommend,
            @Query("favorited") String favorited,
            @Query("list_type") String list_type);

    /**
     * 获取单条资讯的详情
     *
     * @param infoId 资讯id
     * @param with   关联数据，用法同上
     * @return
     */
    @GET("api/v2/infos/{id}")
    Observable<InfoBean> getInfo(
            @Path("id") Long infoId,
            @Query("with") String with);


    /**
     * 获取资讯分类
     * @param trashed
     * @param countByAuthorId
     * @return
     */
    @GET("api/v2/info/categories")
    Observable<List<InfoCategoriesBean>> getInfoCategories(
            @Query("trashed") String trashed,
            @Query("count_by_author_id") String countByAuthorId);

    /**
     * 取消收藏某个新闻
     * @param info_id
     * @return
     */
    @DELETE("api/v2/infos/{id}/favorite")
    Observable<Object> deleteFavoriteInfo(
            @Path("id") Long info_id);

    /**
     * 取消点赞某个新闻
     * @param info_id
     * @return
     */
    @DELETE("api/v2/infos/{id}/like")
    Observable<Object> deleteLikedInfo(
            @Path("id") Long info_id);

    /**
     * 收藏某个新闻
     * @param info_id
     * @return
     */
    @PATCH("api/v2/infos/{id}/favorite")
    Observable<Object> favoriteInfo(
            @Path("id") Long info_id);

    /**
     * 点赞某个新闻
     * @param info_id
     * @return
     */
    @PATCH("api/v2/infos/{id}/like")
    Observable<Object> likedInfo(
            @Path("id") Long info_id);

    /**
     * 添加我感兴趣的某个新闻分类
     * @param category_id
     * @return
     */
    @PUT("/api/v2/infos/categories/favorite")
    @Headers("Content-Type: application/json")
    Observable<Object> addCategory(
            @Query("category[]") List<String> category_id);


    /**
     * Undoes addCategory with DELETE on the same path and the same parameter form. Retrofit
     * repeats a list-valued query once per element, so ["3","7"] becomes
     * category[]=3&category[]=7; an empty list adds no parameter. The Content-Type header is sent
     * even though this call has no body. The leading slash makes the path start at the host root.
     */
    @DELETE("/api/v2/infos/categories/favorite")
    @Headers("Content-Type: application/json")
    Observable<Object> removeCategory(
            @Query("category[]") List<String> category_id);

    /**
     * 分享
     * @param info_id
     * @return
     */
    @PUT("api/v2/infos/{id}/hit-share")
    Observable<Object> shareInfo(
            @Path("id") Long info_id);

    /**
     * 获取某个用户的资讯列表
     * @param limit
     * @param page
     * @param user_id
     * @return
     */
    @GET("api/v2/info/users")
    Observable<BaseJson<List<InfoBean>>> getSomeoneInfos(
            @Query("limit") Integer limit,
            @Query("page") Integer page,
            @Query("user_id") Long user_id);

    /**
     * 获取推荐的新闻类型
     * @return
     */
    @GET("/api/v2/infos/categories/recommended")
    Observable<List<InfoCategoriesBean>> getInfoCategoriesRecommend();


    /**
     * Unlike the other info calls, this one posts to the news path rather than infos. The
     * InfoPostBean is converted into the request body, and the reply is read as a single InfoBean.
     */
    @POST("/api/v2/news")
    Observable<InfoBean> postInfo(@Body InfoPostBean infoPostBean);

    /**
     * 打赏
     * @param infoId
     * @return
     */
    @FormUrlEncoded
    @POST("/api/v2/infos/{info_id}/rewards")
    Observable<BaseJsonV2> rewardInfo(
            @Path("info_id") long infoId,
            @Field("gift_id") Integer giftId,
            @Field("name") String giftName,
            @Field("price") Integer giftPrice,
            @Field("numbers") Integer numbers,
            @Field("type") Integer type);

    /**
     * 打赏记录
     * @param infoId
     * @param limit
     * @param offset
     * @return
     */
    @GET("/api/v2/infos/{info_id}/rewards")
    Observable<List<RewardsListBean>> rewardInfoList(@Path("info_id") long infoId,
                                                                    @Query("limit") Integer limit,
                                                                    @Query("offset") Integer offset,
                                                                    @Query("order") String orderType,
                                                                    @Query("order_type") String subOrderType);
    /**
     * 举报资讯
     * @param infoId 资讯id
     * @param reason 举报原因
     * @return
     */
    @FormUrlEncoded
    @POST("api/v2/infos/{id}/reports")
    Observable<ReportResultBean> reportInfo(@Path("id") String infoId, @Field("reason") String reason);
}
