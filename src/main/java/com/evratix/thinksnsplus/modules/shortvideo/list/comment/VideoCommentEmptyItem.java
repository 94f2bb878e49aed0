/*
 * An adapter delegate that matches any comment bean with empty content. It only inflates its
 * layout and binds nothing.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list.comment;

import android.text.TextUtils;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * The row a comment list shows while it has no comment: the placeholder bean without text.
 */
public class VideoCommentEmptyItem implements ItemViewDelegate<DynamicCommentBean> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_comment_empty;
    }

    @Override
    public boolean isForViewType(DynamicCommentBean item, int position) {
        // TextUtils.isEmpty is true for both null and "", so a bean without content falls here.
        // The item itself must not be null.
        return TextUtils.isEmpty(item.getComment_content());
    }

    @Override
    public void convert(ViewHolder holder, DynamicCommentBean bean, DynamicCommentBean lastT, int position, int itemCounts) {
    }
}
