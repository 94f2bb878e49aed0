/*
 * Retrofit interface for listing, posting, rating, reporting and pinning comments. Each method
 * only describes a request: the Observable that Retrofit returns sends it when subscribed. Null
 * query values such as limit, filter or the order fields are left out of the URL, and listing
 * pages by page number. sendComment is form-encoded, and its comment_mark is optional, since a
 * null field is also left out.
 */
package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;
import com.evratix.thinksnsplus.data.beans.comment.CommentContainerBean;

import com.evratix.thinksnsplus.data.beans.ReportResultBean;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Comments of every commentable source; the source is named by its type ("feeds", "news", ...)
 * and id.
 */
public interface CommentClient {

    /**
     * @param filter "highlight" for the highlighted comments only, null for all
     */
    @GET("api/v2/comments")
    Observable<CommentContainerBean> getCommentList(
            @Query("type") String type,
            @Query("page") int page,
            @Query("limit") Integer limit,
            @Query("source_id") Long sourceId,
            @Query("filter") String filter,
            @Query("order_field") String orderField,
            @Query("direction") String direction);

    /**
     * The server echoes comment_mark, so the answer can be matched to the comment shown locally.
     */
    @FormUrlEncoded
    @POST("api/v2/comments")
    Observable<DynamicCommentBean> sendComment(
            @Field("body") String body,
            @Field("source_id") long sourceId,
            @Field("source_type") String sourceType,
            @Field("comment_mark") Long commentMark);

    /**
     * PUT sets the like and DELETE on the same path clears it; neither sends a body.
     */
    @PUT("api/v2/comments/{id}/like")
    Observable<Object> likeComment(@Path("id") int commentId);

    /**
     * Clears the like that likeComment set, by the same comment id.
     */
    @DELETE("api/v2/comments/{id}/like")
    Observable<Object> cancelLikeComment(@Path("id") int commentId);

    /**
     * Dislike works as like does, on its own dislike path.
     */
    @PUT("api/v2/comments/{id}/dislike")
    Observable<Object> dislikeComment(@Path("id") int commentId);

    @DELETE("api/v2/comments/{id}/dislike")
    Observable<Object> cancelDislikeComment(@Path("id") int commentId);

    /**
     * Unlike the other calls, this one takes the comment id as a String; the reason goes as a form
     * field.
     */
    @FormUrlEncoded
    @POST("api/v2/comments/{id}/reports")
    Observable<ReportResultBean> reportComment(@Path("id") String commentId, @Field("reason") String reason);

    /** Pins the comment at the top of its source's list for the days paid for. */
    @FormUrlEncoded
    @POST("api/v2/comments/{id}/pinneds")
    Observable<Object> stickTopComment(@Path("id") Long commentId, @Field("source_type") String sourceType,
                                       @Field("source_id") Long sourceId, @Field("amount") Long amount,
                                       @Field("day") Integer day);
}
