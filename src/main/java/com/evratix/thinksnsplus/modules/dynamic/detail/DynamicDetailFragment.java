package com.evratix.thinksnsplus.modules.dynamic.detail;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;

/**
 * The feed detail's screen: here only what a reply sheet opened in it calls, the comment input.
 */
public class DynamicDetailFragment extends TSFragment<Object> {

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_tslist;
    }

    @Override
    protected boolean setUseInputCommentView() {
        return true;
    }

    public void showCommentInput(Long sourceId, String sourceType, DynamicCommentBean replyComment) {
        showCommentView(true);
    }
}
