/*
 * Pairs a comment list view with its presenter for one comment source. The view answers which
 * source, order and filter to load. The presenter sends, likes, low-lights, deletes and resends
 * comments, then reports back through the view's success callbacks so that the row at a given
 * position can be replaced.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list.comment;

import com.evratix.baseproject.base.IBaseTouristPresenter;
import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;

/**
 * The comments of one source (a feed, an info, a comment's replies): listed, sent, liked,
 * low-lighted and deleted.
 */
public interface CommentContract {

    interface View extends ITSListView<DynamicCommentBean, Presenter> {
        /** The feed whose comments are shown, or null when the source is not a feed. */
        DynamicDetailBean getCurrentDynamic();

        /** 0 earliest first, 1 most low-lighted first, 2 latest first. */
        int getOrderType();

        /** The source's type as the server names it: "feeds", "infos", "comments"... */
        String getCommentTableType();

        /**
         * Id of the source the comments belong to; CommentFragment returns null here when it was
         * given no comment.
         */
        Long getSourceId();

        /** Whether only the highlighted comments are listed. */
        boolean isLight();

        /**
         * Receives the updated bean so the view can swap the row at that position.
         */
        void lightClickSuccess(int position, DynamicCommentBean dynamicCommentBean);

        void lowLightClickSuccess(int position, DynamicCommentBean dynamicCommentBean);

        /**
         * Asks the view to pass its current count on to whoever shows it.
         */
        void updateCommentCountTexT();
    }

    interface Presenter extends ITSListPresenter<DynamicCommentBean>, IBaseTouristPresenter {
        void sendCommentV2(long sourceId, String sourceType, String content, DynamicCommentBean replyComment);

        void lowLight(int position, DynamicCommentBean dynamicCommentBean);

        void clickLight(int position, DynamicCommentBean dynamicCommentBean);

        /**
         * The position is passed through so the row that was deleted can be found again.
         */
        void deleteCommentV2(Long commentId, int position);

        /**
         * Backs the row's resend action: sends the given comment again under the given source.
         */
        void reSendComment(DynamicCommentBean dynamicCommentBean, long sourceId);
    }
}
