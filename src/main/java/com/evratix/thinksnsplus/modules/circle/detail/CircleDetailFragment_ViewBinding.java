/*
 * Binds CircleDetailFragment's view fields from an inflated layout. The constructor looks up each
 * required view by id, casts it and assigns it to the fragment. It also attaches debounced click
 * listeners that forward to onViewClicked, plus a long-click listener on the send-post button.
 * unbind nulls every field and removes every listener, and it sets target to null so that a second
 * unbind throws. The source view must contain every id used below, because each lookup is
 * required.
 */
package com.evratix.thinksnsplus.modules.circle.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.evratix.baseproject.widget.LimitScrollerView;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.thinksnsplus.R;

public class CircleDetailFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind. A null value marks the bindings as already cleared.
     */
    private CircleDetailFragment target;

    /**
     * Only the four views that get listeners are kept here, so unbind can remove those listeners.
     * The other views need no cleanup beyond nulling the fragment's fields.
     */
    private View viewIvBack;
    private View viewIvShare;
    private View viewIvMore;
    private View viewBtnSendPost;


    /**
     * Must run on the UI thread, with source being the fragment's inflated root.
     */
    @UiThread
    public CircleDetailFragment_ViewBinding(final CircleDetailFragment target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view is not the given type. The
        // quoted string names the field in that error.
        target.mIvCircleBg = Utils.findRequiredViewAsType(source, R.id.iv_circle_bg, "field 'mIvCircleBg'", ImageView.class);
        target.mLimitScrollerView = Utils.findRequiredViewAsType(source, R.id.limitScroll, "field 'mLimitScrollerView'", LimitScrollerView.class);
        target.mLimitScrollerViewContainer = Utils.findRequiredViewAsType(source, R.id.ll_limitScroll, "field 'mLimitScrollerViewContainer'", LinearLayout.class);
        target.mFeedCountContainer = Utils.findRequiredViewAsType(source, R.id.ll_feed_count_container, "field 'mFeedCountContainer'", LinearLayout.class);
        target.mIvCircleHead = Utils.findRequiredViewAsType(source, R.id.iv_circle_head, "field 'mIvCircleHead'", ImageView.class);
        target.mTvCircleName = Utils.findRequiredViewAsType(source, R.id.tv_circle_name, "field 'mTvCircleName'", TextView.class);
        target.mTvTopCircleName = Utils.findRequiredViewAsType(source, R.id.tv_top_circle_name, "field 'mTvTopCircleName'", TextView.class);
        target.tvCircleAuthor = Utils.findRequiredViewAsType(source, R.id.tv_circle_author, "field 'tvCircleAuthor'", TextView.class);
        target.mTvCircleFans = Utils.findRequiredViewAsType(source, R.id.tv_circle_fans, "field 'mTvCircleFans'", TextView.class);
        target.mUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_circle_autor, "field 'mUserAvatar'", UserAvatarView.class);
        target.mIvRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'mIvRefresh'", ImageView.class);
        // The raw View is looked up first and then cast separately. The uncast reference is kept
        // so its listener can be removed in unbind.
        viewIvBack = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(viewIvBack, R.id.iv_back, "field 'mIvBack'", ImageView.class);

        // The debouncing listener drops rapid repeat clicks. The anonymous class captures target,
        // which is why unbind removes it.
        viewIvBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The back, share, more and send-post clicks all go to the same onViewClicked, so the
        // fragment has to tell them apart by view id.
        viewIvShare = Utils.findRequiredView(source, R.id.iv_share, "field 'mIvShare' and method 'onViewClicked'");
        target.mIvShare = Utils.castView(viewIvShare, R.id.iv_share, "field 'mIvShare'", ImageView.class);
        viewIvShare.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        viewIvMore = Utils.findRequiredView(source, R.id.iv_more, "field 'mIvMore' and method 'onViewClicked'");
        target.mIvMore = Utils.castView(viewIvMore, R.id.iv_more, "field 'mIvMore'", ImageView.class);
        viewIvMore.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a plain View with no cast, so any view type works for this id.
        target.mRlToolbar = Utils.findRequiredView(source, R.id.rl_toolbar, "field 'mRlToolbar'");
        target.mTvCircleDec = Utils.findRequiredViewAsType(source, R.id.tv_circle_dec, "field 'mTvCircleDec'", TextView.class);
        target.mTvCircleNickName = Utils.findRequiredViewAsType(source, R.id.tv_circle_nickname, "field 'mTvCircleNickName'", TextView.class);
        target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
        // This is the only view bound to two handlers, click and long-click, and the description
        // string names both.
        viewBtnSendPost = Utils.findRequiredView(source, R.id.btn_send_post, "field 'mBtnSendPost', method 'onViewClicked', and method 'onViewLongClicked'");
        target.mBtnSendPost = Utils.castView(viewBtnSendPost, R.id.btn_send_post, "field 'mBtnSendPost'", ImageView.class);

        viewBtnSendPost.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The long click is not debounced. If onViewLongClicked returns false, the event is not
        // consumed and Android may still deliver the normal click when the finger lifts.
        viewBtnSendPost.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View p0) {
                return target.onViewLongClicked(p0);
            }
        });
        // The remaining bindings only assign fields and attach no listeners.
        target.mIvMoreRank = Utils.findRequiredViewAsType(source, R.id.iv_more_rank, "field 'mIvMoreRank'", ImageView.class);
        target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.al_appbar, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mLlCircleRewardUser = Utils.findRequiredViewAsType(source, R.id.ll_circle_reward_user, "field 'mLlCircleRewardUser'", LinearLayout.class);
        target.mTvRewardRank = Utils.findRequiredViewAsType(source, R.id.tv_reward_rank, "field 'mTvRewardRank'", TextView.class);
        target.mRvJoinUser = Utils.findRequiredViewAsType(source, R.id.rv_join_user, "field 'mRvJoinUser'", RecyclerView.class);
        target.mLineDesc = Utils.findRequiredView(source, R.id.line_desc, "field 'mLineDesc'");
        target.mLineRewardLog = Utils.findRequiredView(source, R.id.line_reward_log, "field 'mLineRewardLog'");
        target.mTvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'mTvReward'", TextView.class);
        target.mTvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
        target.mTvNoRewardDec = Utils.findRequiredViewAsType(source, R.id.tv_no_reward_dec, "field 'mTvNoRewardDec'", TextView.class);
        target.mTvNoRewardHandle = Utils.findRequiredViewAsType(source, R.id.tv_no_reward_handle, "field 'mTvNoRewardHandle'", TextView.class);
        target.mLlTopicNoReward = Utils.findRequiredViewAsType(source, R.id.ll_topic_no_reward, "field 'mLlTopicNoReward'", LinearLayout.class);
        target.mLlCircleDetailNewJoinContainer = Utils.findRequiredViewAsType(source, R.id.ll_circle_detail_new_join_container, "field 'mLlCircleDetailNewJoinContainer'", LinearLayout.class);
    }

    /**
     * Subclasses that override this must call super, or the fields and listeners stay bound.
     */
    @Override
    @CallSuper
    public void unbind() {
        CircleDetailFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first means any later unbind call fails at the check above.
        this.target = null;

        // This list must match the fields bound in the constructor. A binding added there without
        // a null here keeps its view referenced after unbind.
        target.mIvCircleBg = null;
        target.mLimitScrollerView = null;
        target.mLimitScrollerViewContainer = null;
        target.mFeedCountContainer = null;
        target.mIvCircleHead = null;
        target.mTvCircleName = null;
        target.mTvTopCircleName = null;
        target.tvCircleAuthor = null;
        target.mTvCircleFans = null;
        target.mUserAvatar = null;
        target.mIvRefresh = null;
        target.mIvBack = null;
        target.mIvShare = null;
        target.mIvMore = null;
        target.mRlToolbar = null;
        target.mTvCircleDec = null;
        target.mTvCircleNickName = null;
        target.mTvCount = null;
        target.mBtnSendPost = null;
        target.mIvMoreRank = null;
        target.mAppBarLayout = null;
        target.mLlCircleRewardUser = null;
        target.mTvRewardRank = null;
        target.mRvJoinUser = null;
        target.mLineDesc = null;
        target.mLineRewardLog = null;
        target.mTvReward = null;
        target.mTvFollow = null;
        target.mTvNoRewardDec = null;
        target.mTvNoRewardHandle = null;
        target.mLlTopicNoReward = null;
        target.mLlCircleDetailNewJoinContainer = null;

        // Removing the listeners drops the anonymous classes that hold the fragment, so the views
        // no longer keep it alive.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewIvShare.setOnClickListener(null);
        viewIvShare = null;
        viewIvMore.setOnClickListener(null);
        viewIvMore = null;
        viewBtnSendPost.setOnClickListener(null);
        // The send-post button has both a click and a long-click listener, so both are cleared.
        viewBtnSendPost.setOnLongClickListener(null);
        viewBtnSendPost = null;

    }
}
