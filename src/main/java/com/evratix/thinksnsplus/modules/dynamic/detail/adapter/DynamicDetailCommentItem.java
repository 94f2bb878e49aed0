/*
 * Draws a comment row in a multi-type list. isForViewType claims only comments that have text.
 * convert looks up the row's views and passes them to the static bindCommentView, which other
 * screens call with their own views, such as a reply sheet's head. Binding fills the author,
 * friendly time, text, like and dislike counts and states, the avatar, the resend tip and the
 * divider. It then wires clicks to the three listeners set on the delegate.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.common.utils.TimeUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;
import com.evratix.thinksnsplus.i.OnCommentTextClickListener;
import com.evratix.thinksnsplus.i.OnUserInfoClickListener;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.evratix.thinksnsplus.widget.IconTextView;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

/**
 * One comment row: author, time, text, like and low-light counts, more; a comment that failed to
 * send shows the resend tip. Rows without text are left to the empty item.
 */
public class DynamicDetailCommentItem implements ItemViewDelegate<DynamicCommentBean> {

    /**
     * Called with the failed comment when its resend tip is tapped.
     */
    public interface OnCommentResendListener {
        void reSendComment(DynamicCommentBean dynamicCommentBean);
    }

    /**
     * May stay null; bindCommentView then skips the clicks that need it.
     */
    protected OnUserInfoClickListener mOnUserInfoClickListener;
    protected OnCommentTextClickListener mOnCommentTextClickListener;
    protected OnCommentResendListener mOnCommentResendListener;

    public void setOnUserInfoClickListener(OnUserInfoClickListener onUserInfoClickListener) {
        mOnUserInfoClickListener = onUserInfoClickListener;
    }

    public void setOnCommentTextClickListener(OnCommentTextClickListener onCommentTextClickListener) {
        mOnCommentTextClickListener = onCommentTextClickListener;
    }

    public void setOnCommentResendListener(OnCommentResendListener onCommentResendListener) {
        mOnCommentResendListener = onCommentResendListener;
    }

    /** The same listener under the name the detail screens use. */
    public void setOnReSendClickListener(OnCommentResendListener onCommentResendListener) {
        setOnCommentResendListener(onCommentResendListener);
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_dynamic_detail_comment;
    }

    @Override
    public boolean isForViewType(DynamicCommentBean item, int position) {
        // Null or empty text fails here, so that comment falls to another delegate, such as the
        // empty item.
        return !TextUtils.isEmpty(item.getComment_content());
    }

    @Override
    public void convert(ViewHolder holder, DynamicCommentBean bean, DynamicCommentBean lastT, int position, int itemCounts) {
        // isLast is true for the final row: with 5 rows, position 4 hides its divider.
        bindCommentView(bean, position, itemCounts, holder.getView(R.id.tv_name), holder.getView(R.id.tv_time),
                holder.getView(R.id.tv_sub), holder.getView(R.id.tv_hint_text), holder.getView(R.id.fl_tip),
                holder.getView(R.id.iv_headpic), holder.getView(R.id.v_line), holder.getView(R.id.icon_certify_text),
                holder.getView(R.id.iv_comment_member), holder.getView(R.id.tv_top_flag), holder.getView(R.id.iv_light),
                holder.getView(R.id.tv_light), holder.getView(R.id.tv_item_comment), holder.getView(R.id.tv_content),
                holder.getView(R.id.tv_content_fold), holder.getView(R.id.ll_low_light), holder.getView(R.id.ll_light),
                holder.getView(R.id.ll_comment), holder.getView(R.id.iv_top_more), holder.getView(R.id.iv_more),
                holder.getView(R.id.tv_more), mOnCommentTextClickListener, mOnUserInfoClickListener,
                mOnCommentResendListener, position == itemCounts - 1);
    }

    /**
     * Fills a comment's views; position -1 is a comment shown above a list (a reply sheet's head).
     */
    public static void bindCommentView(DynamicCommentBean bean, int position, int itemCounts, TextView tvName,
                                       TextView tvTime, TextView tvSub, TextView tvHintText, View flTip,
                                       UserAvatarView ivHeadpic, View vLine, IconTextView iconCertifyText,
                                       ImageView ivCommentMember, TextView tvTopFlag, ImageView ivLight,
                                       TextView tvLight, TextView tvItemComment, TextView tvContent,
                                       TextView tvContentFold, View llLowLight, View llLight, View llComment,
                                       ImageView ivTopMore, ImageView ivMore, TextView tvMore,
                                       OnCommentTextClickListener textClickListener,
                                       OnUserInfoClickListener userInfoClickListener,
                                       OnCommentResendListener resendListener, boolean isLast) {
        // A null bean leaves the views as they were, with no text or listener changed.
        if (bean == null) {
            return;
        }
        // A missing author or time shows as empty text instead of failing.
        tvName.setText(bean.getCommentUser() == null ? "" : bean.getCommentUser().getName());
        tvTime.setText(bean.getCreated_at() == null ? "" : TimeUtils.getTimeFriendlyNormal(bean.getCreated_at()));
        tvContent.setText(bean.getComment_content());
        tvLight.setText(String.valueOf(bean.getLikes_count()));
        ivLight.setSelected(bean.isLiked());
        // The comment-count view is given the dislike count, alongside the low-light group's
        // selected state.
        tvItemComment.setText(String.valueOf(bean.getDislikes_count()));
        llLowLight.setSelected(bean.isDisliked());
        ImageUtils.loadCircleUserHeadPic(bean.getCommentUser(), ivHeadpic);
        // The tip and its message show only for a comment whose state is SEND_ERROR. Tapping the
        // tip asks the resend listener, if there is one, to send the comment again.
        flTip.setVisibility(bean.getState() == DynamicCommentBean.SEND_ERROR ? View.VISIBLE : View.GONE);
        tvHintText.setText(bean.getErrorMsg());
        vLine.setVisibility(isLast ? View.GONE : View.VISIBLE);
        // The top flag is always hidden here.
        tvTopFlag.setVisibility(View.GONE);
        flTip.setOnClickListener(v -> {
            if (resendListener != null) {
                resendListener.reSendComment(bean);
            }
        });
        // The avatar and the name share one handler, which does nothing without a listener or an
        // author.
        View.OnClickListener userClick = v -> {
            if (userInfoClickListener != null && bean.getCommentUser() != null) {
                userInfoClickListener.onUserInfoClick(bean.getCommentUser());
            }
        };
        ivHeadpic.setOnClickListener(userClick);
        tvName.setOnClickListener(userClick);
        // Without a text listener, the content, comment, like, low-light and more clicks are never
        // set.
        if (textClickListener == null) {
            return;
        }
        // Each handler passes the row's position, which is -1 for a head comment, together with
        // the bean.
        tvContent.setOnClickListener(v -> textClickListener.onCommentTextClick(position, bean));
        llComment.setOnClickListener(v -> textClickListener.onCommentTextClick(position, bean));
        llLight.setOnClickListener(v -> textClickListener.onLightClick(position, bean));
        // A tap on the low-light group is reported as a reply-text click.
        llLowLight.setOnClickListener(v -> textClickListener.onReplyCommentTextClick(position, bean));
        ivMore.setOnClickListener(v -> textClickListener.onMoreClick(position, bean));
    }
}
