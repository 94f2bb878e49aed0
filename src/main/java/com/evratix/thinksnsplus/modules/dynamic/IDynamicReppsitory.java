/*
 * Declares the repository calls for dynamics and comments. They cover paging one source's comment
 * list, sending and deleting comments in the background, the like and dislike toggles on a single
 * comment, and the VIP check for creating a circle.
 */
package com.evratix.thinksnsplus.modules.dynamic;

import com.evratix.thinksnsplus.data.beans.comment.CommentContainerBean;
import com.evratix.thinksnsplus.data.beans.vip.VipCircleCreateCheckBean;

import rx.Observable;

/**
 * Dynamics and the comments of every commentable source.
 */
public interface IDynamicReppsitory {

    /**
     * @param type      source type, e.g. "feeds" or "news"
     * @param filter    "highlight" for the highlighted comments only, null for all
     */
    Observable<CommentContainerBean> getCommentList(String type, int page, Integer limit, Long sourceId, String filter,
                                                    String orderField, String direction);

    /**
     * Sends a comment in the background. The outcome is posted with the comment, matched by
     * commentMark, under the tag "event_send_dynamic_comment_to_List".
     */
    void sendCommentV2(String content, long sourceId, String sourceType, Long commentMark);

    /**
     * Deletes a comment on the server in the background; a comment without a server id has
     * nothing to delete there.
     */
    void deleteCommentV2(Long sourceId, Long commentId);

    /**
     * Liking and disliking are separate calls, and each is undone by its own cancel call.
     */
    Observable<Object> likeComment(int commentId);

    Observable<Object> cancelLikeComment(int commentId);

    Observable<Object> dislikeComment(int commentId);

    Observable<Object> cancelDislikeComment(int commentId);

    Observable<VipCircleCreateCheckBean> getVipCircleCreateCheck();
}
