package com.evratix.thinksnsplus.modules.shortvideo.list.comment;

import com.evratix.thinksnsplus.modules.dynamic.detail.adapter.DynamicDetailCommentItem;

/**
 * @Describe 动态评论
 */

public class DynamicCommentCommentItem extends DynamicDetailCommentItem {

}
