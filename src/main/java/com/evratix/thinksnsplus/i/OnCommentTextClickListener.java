/*
 * Callback implemented by whoever owns comment rows. Each method receives both the adapter
 * position and the comment bean, so the handler has the row to refresh and the comment to act on.
 */
package com.evratix.thinksnsplus.i;

import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;

/**
 * Taps inside a comment row: its text, its light (like) button, its more button and the text of
 * a reply under it. position is the row's adapter position.
 */
public interface OnCommentTextClickListener {

    void onCommentTextClick(int position, DynamicCommentBean dynamicCommentBean);

    void onLightClick(int position, DynamicCommentBean dynamicCommentBean);

    void onMoreClick(int position, DynamicCommentBean dynamicCommentBean);

    void onReplyCommentTextClick(int position, DynamicCommentBean dynamicCommentBean);
}
