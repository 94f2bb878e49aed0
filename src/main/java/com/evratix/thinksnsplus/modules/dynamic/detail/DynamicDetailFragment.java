/*
 * Shows the feed detail as a titled text page with the comment input turned on; showCommentInput
 * opens that input whatever source or reply it is given.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail;

import com.evratix.baseproject.base.TSTextFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;

/**
 * The feed detail's screen: the feed's fields as plain text, and the comment input a reply sheet
 * opened in it calls.
 */
public class DynamicDetailFragment extends TSTextFragment {

    @Override
    protected String setCenterTitle() {
        return getString(R.string.dynamic_detail);
    }

    @Override
    protected boolean setUseInputCommentView() {
        return true;
    }

    public void showCommentInput(Long sourceId, String sourceType, DynamicCommentBean replyComment) {
        // The arguments are unused, so the input opens the same way for any reply.
        showCommentView(true);
    }
}
