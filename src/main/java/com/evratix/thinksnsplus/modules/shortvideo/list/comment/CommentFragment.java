/*
 * A list fragment shown as a bottom sheet, whose rows are the replies under one comment read from
 * the arguments. Dagger fills the presenter in onCreate, using this fragment as the view. initView
 * then binds the views and puts the sheet into expanded state. Tapping a row stores the source and
 * the comment being answered in three fields, and onSendClick later reads them. The host listens
 * through two hooks: a count listener and a sheet callback. The sheet callback is forwarded from
 * one listener that is registered once, so the host may set it at any time.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list.comment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.evratix.baseproject.base.TSActivity;
import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.i.OnCommentTextClickListener;
import com.evratix.thinksnsplus.i.OnUserInfoClickListener;
import com.evratix.thinksnsplus.modules.dynamic.detail.adapter.DynamicDetailCommentItem;
import com.evratix.thinksnsplus.modules.infomation.detail.InfoDetailFragment;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import javax.inject.Inject;

import butterknife.Unbinder;

/**
 * A bottom sheet with one comment (argument "comment") and its replies: the replies are the
 * comments whose source is that comment. A tap on the comment replies to it.
 */
public class CommentFragment extends TSListFragment<CommentContract.Presenter, DynamicCommentBean>
        implements CommentContract.View, OnCommentTextClickListener, OnUserInfoClickListener,
        DynamicDetailCommentItem.OnCommentResendListener {

    /** The type under which a comment's replies are stored. */
    public static final String SOURCE_TYPE_COMMENTS = "comments";

    public interface OnCommentCountUpdateListener {
        void onCommentCountUpdate(int commentCount);

        void onLikeClicked(DynamicDetailBean dynamicDetailBean);

        void onShareClicked(DynamicDetailBean dynamicDetailBean);
    }

    /**
     * These views are filled by CommentFragment_ViewBinding in initView and are null before that
     * and after unbinding.
     */
    RelativeLayout mRelativeLayout;
    ImageView mIvCancle;
    TextView mTvCommentCount;
    TextView mTvComment;
    LottieAnimationView mIvZan;
    ImageView mIvShare;
    FrameLayout mFlContainer;

    @Inject
    CommentPresenter presenter;

    /**
     * Read from the "comment" argument. Its id is the source of every reply listed here.
     */
    protected DynamicCommentBean mCommentBean;
    /**
     * mSourceId, mSourceType and mReplyComment are written by replyComment and read by
     * onSendClick, so a send goes where the last reply was opened.
     */
    protected Long mSourceId;
    protected String mSourceType;
    protected DynamicCommentBean mReplyComment;

    private OnCommentCountUpdateListener mOnCommentCountUpdateListener;
    /**
     * Set by the host. May be null, and may change after initView, because the permanent behaviour
     * callback reads it on each event.
     */
    private BottomSheetBehavior.BottomSheetCallback mBottomSheetCallback;
    private BottomSheetBehavior<RelativeLayout> mBehavior;
    private ActionPopupWindow mMorePop;
    private Unbinder mUnbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mCommentBean stays null and getSourceId answers null.
        if (getArguments() != null) {
            mCommentBean = getArguments().getParcelable("comment");
        }
        // Injection runs in onCreate so the presenter exists before the base class builds the list
        // in initView.
        DaggerCommentComponent.builder().setAppComponent(AppApplication.getAppComponent())
                .setPresenterModule(new CommentPresenterModule(this)).build().inject(this);
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_dynamic_list_comment_pop;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected boolean setUseInputCommentView() {
        return true;
    }

    @Override
    protected boolean setUseShadowView() {
        return true;
    }

    @Override
    protected boolean isNeedRequestNetDataWhenCacheDataNull() {
        return true;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // Binding has to come first, because the sheet behaviour below needs mRelativeLayout.
        mUnbinder = new CommentFragment_ViewBinding(this, rootView);
        // BottomSheetBehavior.from throws an IllegalArgumentException unless the layout is a
        // CoordinatorLayout child carrying this behaviour.
        mBehavior = BottomSheetBehavior.from(mRelativeLayout);
        // Hideable must be true, or closeSheet's STATE_HIDDEN would not be accepted.
        mBehavior.setHideable(true);
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // One wrapper is registered once and delegates to the current mBottomSheetCallback.
        // Replacing the host callback therefore never stacks listeners.
        mBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (mBottomSheetCallback != null) {
                    mBottomSheetCallback.onStateChanged(bottomSheet, newState);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                if (mBottomSheetCallback != null) {
                    mBottomSheetCallback.onSlide(bottomSheet, slideOffset);
                }
            }
        });
        mIvCancle.setOnClickListener(v -> closeSheet());
        // Subclasses that turn comments off hide the comment entry here.
        mTvComment.setVisibility(isCommentEnabled() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // Two delegates share mListDatas: comment rows, plus VideoCommentEmptyItem for beans
        // without content.
        MultiItemTypeAdapter<DynamicCommentBean> adapter = new MultiItemTypeAdapter<>(getContext(), mListDatas);
        DynamicDetailCommentItem commentItem = new DynamicDetailCommentItem();
        commentItem.setOnCommentTextClickListener(this);
        commentItem.setOnUserInfoClickListener(this);
        commentItem.setOnCommentResendListener(this);
        adapter.addItemViewDelegate(commentItem);
        adapter.addItemViewDelegate(new VideoCommentEmptyItem());
        return adapter;
    }

    public boolean isCommentEnabled() {
        return true;
    }

    @Override
    public DynamicDetailBean getCurrentDynamic() {
        return null;
    }

    @Override
    public int getOrderType() {
        return 0;
    }

    @Override
    public String getCommentTableType() {
        return SOURCE_TYPE_COMMENTS;
    }

    @Override
    public Long getSourceId() {
        // Example: with an argument comment whose id is 42, replies are loaded for source 42 of
        // type "comments".
        return mCommentBean == null ? null : mCommentBean.getComment_id();
    }

    public String getSourceType() {
        return SOURCE_TYPE_COMMENTS;
    }

    public DynamicCommentBean getReplyComment() {
        return mCommentBean;
    }

    @Override
    public boolean isLight() {
        return false;
    }

    @Override
    public void lightClickSuccess(int position, DynamicCommentBean dynamicCommentBean) {
        // Replaces the row in place with the presenter's returned bean, then redraws the list.
        mListDatas.set(position, dynamicCommentBean);
        refreshData();
    }

    @Override
    public void lowLightClickSuccess(int position, DynamicCommentBean dynamicCommentBean) {
        mListDatas.set(position, dynamicCommentBean);
        refreshData();
    }

    @Override
    public void updateCommentCountTexT() {
        if (mOnCommentCountUpdateListener != null) {
            // Passes mListDatas.size(), the number of rows currently held, to the host.
            mOnCommentCountUpdateListener.onCommentCountUpdate(mListDatas.size());
        }
    }

    @Override
    protected void onSendClick(View v, String text) {
        // Closes the input before sending. The scroll then brings the list back to its first row.
        showCommentView(false);
        mPresenter.sendCommentV2(mSourceId, mSourceType, text, mReplyComment);
        mRvList.scrollToPosition(0);
    }

    /** Opens the input for a reply to the comment, in the host screen when it has one. */
    public void replyComment(DynamicCommentBean dynamicCommentBean) {
        // Always the argument comment's id and "comments", so every reply lands under that one
        // comment.
        mSourceId = getSourceId();
        mSourceType = getSourceType();
        mReplyComment = dynamicCommentBean;
        // Only a TSActivity exposes a container fragment. Any other host falls back to this
        // fragment's own input.
        Fragment container = mActivity instanceof TSActivity ? ((TSActivity) mActivity).getContanierFragment() : null;
        // Inside an info detail screen, that screen's input takes over, with the popup position
        // type, and sending is handled there.
        if (container instanceof InfoDetailFragment) {
            ((InfoDetailFragment) container).showCommentInput(mSourceId, mSourceType, mReplyComment,
                    InfoDetailFragment.positionTypePop);
        } else {
            showCommentView(true);
        }
    }

    @Override
    public void onCommentTextClick(int position, DynamicCommentBean dynamicCommentBean) {
        replyComment(dynamicCommentBean);
    }

    @Override
    public void onLightClick(int position, DynamicCommentBean dynamicCommentBean) {
        mPresenter.clickLight(position, dynamicCommentBean);
    }

    @Override
    public void onReplyCommentTextClick(int position, DynamicCommentBean dynamicCommentBean) {
        mPresenter.lowLight(position, dynamicCommentBean);
    }

    /** Own replies may be deleted. */
    @Override
    public void onMoreClick(int position, DynamicCommentBean dynamicCommentBean) {
        // Rows of other users, and null rows, do nothing, so only the author gets the delete menu.
        if (dynamicCommentBean == null || dynamicCommentBean.getUser_id() != AppApplication.getMyUserId()) {
            return;
        }
        // Any earlier menu is dismissed before a new one replaces the field, so only one is shown
        // at a time.
        dismissPop(mMorePop);
        mMorePop = ActionPopupWindow.builder()
                .item1Str(getString(R.string.dynamic_list_delete_comment))
                .bottomStr(getString(R.string.cancel))
                .isOutsideTouch(true)
                .isFocus(true)
                .backgroundAlpha(0.8f)
                .with(getActivity())
                .item1ClickListener(() -> {
                    mMorePop.hide();
                    // The captured position lets the presenter remove exactly the tapped row.
                    mPresenter.deleteCommentV2(dynamicCommentBean.getComment_id(), position);
                })
                .bottomClickListener(() -> mMorePop.hide())
                .build();
        mMorePop.show();
    }

    @Override
    public void onUserInfoClick(UserInfoBean userInfoBean) {
        PersonalCenterFragment.startToPersonalCenter(getContext(), userInfoBean);
    }

    @Override
    public void reSendComment(DynamicCommentBean dynamicCommentBean) {
        // getSourceId may be null if no comment was given; the row's own bean is resent under it.
        mPresenter.reSendComment(dynamicCommentBean, getSourceId());
    }

    public void setOnCommentCountUpdateListener(OnCommentCountUpdateListener onCommentCountUpdateListener) {
        mOnCommentCountUpdateListener = onCommentCountUpdateListener;
    }

    public void setBottomSheetCallback(@Nullable BottomSheetBehavior.BottomSheetCallback bottomSheetCallback) {
        mBottomSheetCallback = bottomSheetCallback;
    }

    /**
     * Empty hooks that subclasses may fill in.
     */
    public void onSheetCollapsed() {
    }

    public void onSheetExpanded() {
    }

    public void expandSheet() {
        mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /** Hides the sheet; its callback then lets the host remove this fragment. */
    public void closeSheet() {
        mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        // A sheet that has not been laid out yet gets no state-change callback from the behaviour,
        // so the host is told directly that the sheet is hidden.
        if (mBottomSheetCallback != null && !mRelativeLayout.isLaidOut()) {
            mBottomSheetCallback.onStateChanged(mRelativeLayout, BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    public void dismissSheet() {
        closeSheet();
    }

    /** Reloads the replies from the first page. */
    public void refreshComments() {
        // Goes through the base list's network load, the same as a pull-to-refresh.
        getNewDataFromNet();
    }

    @Override
    public void onDestroyView() {
        // The popup is dismissed and the views are unbound before the base tears down the view, so
        // nothing touches views that are gone.
        dismissPop(mMorePop);
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }
}
