/*
 * Shows the comment list for one information article, with a bottom bar holding a comment input, a
 * like animation and a share button. The injected presenter loads comments into mListDatas via
 * onNetResponseSuccess, and a MultiItemTypeAdapter renders them with a comment delegate and an
 * empty-state delegate. mSourceId, mSourceType and mReplyComment hold the current send target:
 * onCommentInputClick and sendCommentTo set them, and onSendClick and showDetailReply read them.
 * mInfoBean must be non-null before initView runs, via the "info" argument or setInfo, because
 * getCommentsCount dereferences it without a check.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list.comment.info;

import android.animation.Animator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.jakewharton.rxbinding.view.RxView;
import com.evratix.baseproject.base.TSActivity;
import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.infomation.InfoBean;
import com.evratix.thinksnsplus.data.beans.report.ReportResourceBean;
import com.evratix.thinksnsplus.i.OnCommentTextClickListener;
import com.evratix.thinksnsplus.i.OnUserInfoClickListener;
import com.evratix.thinksnsplus.modules.dynamic.detail.adapter.DynamicDetailCommentItem;
import com.evratix.thinksnsplus.modules.infomation.detail.InfoDetailFragment;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterFragment;
import com.evratix.thinksnsplus.modules.report.ReportActivity;
import com.evratix.thinksnsplus.modules.report.ReportType;
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.CommentContract;
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.CommentPresenter;
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.CommentPresenterModule;
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.DaggerCommentComponent;
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.DynamicCommentCommentItem;
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.VideoCommentEmptyItem;
import com.evratix.thinksnsplus.modules.wallet.sticktop.StickTopFragment;
import com.evratix.thinksnsplus.utils.TSUerPerMissonUtil;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class InfoCommentFragment extends
        TSListFragment<CommentContract.Presenter, DynamicCommentBean>
        implements CommentContract.View,
        MultiItemTypeAdapter.OnItemClickListener,
        OnCommentTextClickListener,
        DynamicDetailCommentItem.OnCommentResendListener, OnUserInfoClickListener {

    public static final String TYPE_INFO = "info";
    public static final String TYPE_DYNAMIC = "dynamic";
    /**
     * Bundle key read in onCreate into mInfoType, which showDetailReply passes on to the container
     * fragment.
     */
    public static final String ARG_TYPE = "type";
    // 需要操作的评论,如发送该评论下的子评论
    private DynamicCommentBean mReplyComment = null;
    // 当前需要操作的动态 id
    private long mSourceId;
    // 当前需要操作的动态类型 type
    private String mSourceType = "infos";
    // 请求评论列表接口的类型
    private String mCommentTableType = "infos";
    /**
     * Stays positionTypeLight only when the fragment has no arguments. Once arguments exist, getInt
     * returns 0 for a missing ARG_TYPE key.
     */
    private int mInfoType=InfoDetailFragment.positionTypeLight;

    /**
     * Rebuilt on every onMoreClick, so the hide calls from its item handlers act on the popup
     * built for the comment that was tapped.
     */
    private ActionPopupWindow mMorePop;
    /**
     * Built only in showResendPopup, so hideResendPop and resendComment run only after a resend
     * popup exists.
     */
    private ActionPopupWindow mResendPop;
    /**
     * Last comment count reported to the host. refreshHeaderViews notifies only when the article's
     * count differs from it. For example, seeded with 5 in initView, then after deleteComment
     * lowers the article to 4, exactly one onCommentCountUpdate(4) is sent.
     */
    private int mCommentCount;
    /**
     * Host callbacks. In this class onLikeClicked is only ever called with null, and
     * onShareClicked is not called.
     */
    public interface OnCommentCountUpdateListener {
        void onCommentCountUpdate(int commentCount);

        void onLikeClicked(DynamicDetailBean dynamicDetailBeanV2);

        void onShareClicked(DynamicDetailBean dynamicDetailBeanV2);
    }

    /**
     * Fired only through notifyCommentHide.
     */
    public interface OnCommentHideListener {
        void onCommentHide();
    }

    @BindView(R.id.tv_comment)
    public TextView mTvComment;

    @BindView(R.id.iv_zan)
    public LottieAnimationView mIvZan;

    @BindView(R.id.iv_share)
    public ImageView mIvShare;

    private OnCommentCountUpdateListener mCommentCountListener;
    private OnCommentHideListener mCommentHideListener;
    @Inject
    public CommentPresenter mCommentPresenter;

    /**
     * Handed to the presenter through getOrderType and stays 0 until setOrderType is called.
     */
    private int mOrderType = 0;
    private InfoBean mInfoBean;

    private void hideResendPop() {
        mResendPop.hide();
    }

    private void resendComment(DynamicCommentBean dynamicCommentBeanV2, long dynamicId) {
        mResendPop.hide();
        mPresenter.reSendComment(dynamicCommentBeanV2, dynamicId);
    }

    /**
     * Resets the target to the article itself, with no reply comment, so the next send is a
     * top-level comment and not a reply to a comment chosen earlier.
     */
    private void onCommentInputClick(Void aVoid) {
        mSourceId = mInfoBean.getId();
        mSourceType = "infos";
        mReplyComment = null;
        showCommentView(true);
    }

    /**
     * Plays the dislike animation when the article is already liked, and the like animation
     * otherwise. The fragment never flips mInfoBean's liked state itself; it leaves that to the
     * host through onLikeClicked at the end of the animation.
     */
    private void onZanClick(Void aVoid) {
        mIvZan.setAnimation(mInfoBean.isLiked()?R.raw.dislike:R.raw.like);
        // Clearing old listeners first stops each earlier tap's listener from firing onLikeClicked
        // again when this animation ends.
        mIvZan.removeAllAnimatorListeners();
        mIvZan.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The listener is read when the animation ends, not when it is tapped, so a
                // listener set in between is the one notified.
                OnCommentCountUpdateListener listener = InfoCommentFragment.getCommentCountListener(InfoCommentFragment.this);
                if (listener != null) {
                    listener.onLikeClicked(null);
                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        mIvZan.playAnimation();
    }

    private void onShareClick(Void aVoid){
    }

    public static InfoCommentFragment newInstance(Bundle args) {
        InfoCommentFragment fragment = new InfoCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static OnCommentCountUpdateListener getCommentCountListener(InfoCommentFragment fragment) {
        return fragment.mCommentCountListener;
    }

    /**
     * Lets a host send a comment through this fragment. The target fields must be set before
     * onSendClick, because onSendClick reads them when it calls the presenter.
     */
    public void sendCommentTo(View view, String input, long sourceId, String sourceTable,
                              DynamicCommentBean replyData) {
        mSourceId = sourceId;
        mSourceType = sourceTable;
        mReplyComment = replyData;
        onSendClick(view, input);
    }

    public void setCommentCountUpdateListener(OnCommentCountUpdateListener onCommentCountUpdateListener) {
        mCommentCountListener = onCommentCountUpdateListener;
    }

    public void setCommentHideListener(OnCommentHideListener onCommentHideListener) {
        mCommentHideListener = onCommentHideListener;
    }

    public void setInfo(InfoBean infoBean) {
        mInfoBean = infoBean;
    }

    public void setOrderType(int orderType) {
        mOrderType = orderType;
    }

    public void onDataRefreshed() {
    }

    public void reloadComments() {
        refreshHeaderViews();
        getNewDataFromNet();
    }


    /**
     * Does nothing until an article is set. Otherwise it resets the like icon, subscribes
     * throttled like and share handlers, and reports a changed comment count.
     */
    private void refreshHeaderViews(){
        if(mInfoBean == null){
            return;
        }

        updateCommentCountTexT();
        mIvZan.setImageResource(mInfoBean.isLiked()?R.mipmap.ico_momentslist_zan_on:R.mipmap.ico_momentslist_zan);

        // throttleFirst lets through the first tap and then ignores further taps for one second.
        RxView.clicks(mIvZan)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onZanClick);
        RxView.clicks(mIvShare).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onShareClick);
        if (mCommentCountListener!=null&&mCommentCount!=getCommentsCount()){
            int count = getCommentsCount();
            mCommentCount=count;
            mCommentCountListener.onCommentCountUpdate(count);
        }
    }

    /**
     * Switches to another article. The list is cleared and redrawn at once so the old comments
     * vanish. Pull-refresh is then enabled on the layout, even though isRefreshEnable returns
     * false, before autoRefresh loads the new article's comments.
     */
    public void updateInfo(@NotNull InfoBean infoBean) {
        mInfoBean = infoBean;
        refreshHeaderViews();
        mListDatas.clear();
        refreshData();
        mRefreshlayout.setEnableRefresh(true);
        autoRefresh(0);
    }

    @Override
    public void onLightClick(int position, DynamicCommentBean commentBean) {
        mPresenter.clickLight(position, commentBean);
    }

    @Override
    public void onNetResponseSuccess(@NotNull List<DynamicCommentBean> data, boolean isLoadMore) {
        // Only a first-page result gets the placeholder, so load-more pages never add blank rows.
        // The list passed in is modified directly, so it must be mutable.
        if(!isLoadMore){
            if(data.isEmpty()){
                // 列表为空时放入一个占位项,用于展示空状态
                data.add(new DynamicCommentBean());
            }
        }
        super.onNetResponseSuccess(data, isLoadMore);
    }

    @Override
    public void lightClickSuccess(int position, DynamicCommentBean commentBean) {
        // The presenter's position indexes mListDatas directly, with no header offset, unlike the
        // adapter position in onItemLongClick.
        mListDatas.set(position,commentBean);
        refreshData();
    }

    @Override
    public void lowLightClickSuccess(int position, DynamicCommentBean commentBean) {
        mListDatas.set(position,commentBean);
        refreshData();
    }

    @Override
    public void refreshData() {
        super.refreshData();
    }


    @Override
    public int getBodyLayoutId() {
        return R.layout.fragment_info_list_comment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mInfoBean = getArguments().getParcelable("info");
            // Runs before injectDependencies, so mInfoBean from the arguments is already in place
            // when the presenter module receives this fragment.
            mInfoType=getArguments().getInt(ARG_TYPE);
        }
        injectDependencies();
    }

    @Override
    public void onDestroyView() {
        dismissPop(mResendPop);
        dismissPop(mMorePop);
        super.onDestroyView();
    }

    @Override
    public void initView(View rootView) {
        super.initView(rootView);
        // Binds the bar views by hand. This must come before setSpeed and the click subscription,
        // which would otherwise dereference null fields.
        new InfoCommentFragment_ViewBinding(this, rootView);
        // Plays the like and dislike animations at 2.5 times their normal speed.
        mIvZan.setSpeed(2.5f);
        RxView.clicks(mTvComment)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(this::onCommentInputClick);
        // Seeds the reported count from the article so that the first refreshHeaderViews notifies
        // only if the count has really changed.
        mCommentCount=getCommentsCount();
    }

    /**
     * The presenter always loads comments for the article id, whatever reply target mSourceId
     * holds.
     */
    @Override
    public Long getSourceId() {
        return mInfoBean.getId();
    }

    @Override
    public void initData() {
        super.initData();
        reloadComments();
    }

    @Override
    public String getCommentTableType() {
        return mCommentTableType;
    }

    @Override
    public int getOrderType() {
        return mOrderType;
    }

    @Override
    public boolean setUseShadowView() {
        return true;
    }

    @Override
    public boolean showToolbar() {
        return false;
    }

    @Override
    public boolean isRefreshEnable() {
        return false;
    }

    @Override
    public boolean setUseInputCommentView() {
        return true;
    }

    @Override
    public void getNewDataFromNet() {
        super.getNewDataFromNet();
    }

    public void onKeyboardHidden() {


    }

    @Override
    public void onShadowViewClick() {
        super.onShadowViewClick();
        showCommentView(false);
    }

    /**
     * Hides the keyboard, the input view and the shadow before sending to the current target. It
     * then scrolls to the top, where a new comment is expected to appear.
     */
    @Override
    public void onSendClick(View v, String text) {
        DeviceUtils.hideSoftKeyboard(getContext(), v);
        mIlvComment.setVisibility(View.GONE);
        mVShadow.setVisibility(View.GONE);
        mPresenter.sendCommentV2(mSourceId, mSourceType, text, mReplyComment);
        mRvList.scrollToPosition(0);
        refreshHeaderViews();
    }


    @Override
    public String setEmptViewErrorMsg() {
        return "";
    }

    @Override
    public boolean userActivityDispatchTouchEvent() {
        return false;
    }

    @Override
    public DynamicDetailBean getCurrentDynamic() {
        return null;
    }

    /**
     * Every callback from the comment delegate comes back to this fragment. The empty delegate
     * draws the blank placeholder bean added in onNetResponseSuccess.
     */
    @Override
    public RecyclerView.Adapter getAdapter() {
        MultiItemTypeAdapter<DynamicCommentBean> multiItemTypeAdapter = new MultiItemTypeAdapter<>(getContext(), mListDatas);
        DynamicDetailCommentItem commentItem = new DynamicCommentCommentItem();
        multiItemTypeAdapter.addItemViewDelegate(commentItem);
        multiItemTypeAdapter.addItemViewDelegate(new VideoCommentEmptyItem());
        commentItem.setOnUserInfoClickListener(this);
        commentItem.setOnCommentTextClickListener(this);
        commentItem.setOnCommentResendListener(this);
        multiItemTypeAdapter.setOnItemClickListener(this);
        return multiItemTypeAdapter;
    }


    @Override
    public void onUserInfoClick(UserInfoBean userInfobean) {
        PersonalCenterFragment.startToPersonalCenter(this.getContext(), userInfobean);
    }

    public void injectDependencies() {
        DaggerCommentComponent.builder().setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setPresenterModule(new CommentPresenterModule(this)).build().inject(this);
    }

    /**
     * The tapped position is ignored: the reply input opens for whatever target mSourceId and
     * mReplyComment hold. The catch also takes the ClassCastException raised when the host
     * activity is not a TSActivity.
     */
    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        try {
            showDetailReply();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Adapter positions count the wrapper's header rows, so these are subtracted to get the
        // data index. For example, with one header, position 3 maps to mListDatas index 2. A row
        // with empty content, such as the placeholder, takes the long press without opening a
        // report.
        int index = position - mHeaderAndFooterWrapper.getHeadersCount();
        if(TextUtils.isEmpty(mListDatas.get(index).getComment_content())){
            return true;
        }
        reportComment(mListDatas.get(index));
        return true;
    }

    @Override
    public void reSendComment(DynamicCommentBean dynamicCommentBean) {
        // The resend popup always targets the article id.
        showResendPopup(dynamicCommentBean, mInfoBean.getId());
    }

    private boolean isDislikeAllowed() {
        return TSUerPerMissonUtil.getInstance().canDislikeComment();
    }

    @Override
    public void onCommentTextClick(int position, DynamicCommentBean commentBean) {
        Fragment contanierFragment = ((TSActivity) mActivity).getContanierFragment();
        if (contanierFragment instanceof InfoDetailFragment) {
            ((InfoDetailFragment) contanierFragment).showCommentPopFragment(commentBean);
        }
    }

    @Override
    public void onMoreClick(int position, DynamicCommentBean commentBean) {
        // Builds a new popup for this comment before showing it.
        showMorePopup(commentBean, position);
        mMorePop.show();
    }

    @Override
    public void onReplyCommentTextClick(int position, DynamicCommentBean commentBean) {
        // When the user may dislike comments, tapping the reply text low-lights the comment
        // instead of opening the reply input.
        if (isDislikeAllowed()) {
            mPresenter.lowLight(position, commentBean);
        } else {
            try {
                showDetailReply();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Throws NullPointerException when no article is set.
     */
    private int getCommentsCount() {
        return mInfoBean.getComments_count();
    }

    @Override
    public void updateCommentCountTexT() {
    }

    public void notifyCommentHide() {
        if (mCommentHideListener != null) {
            mCommentHideListener.onCommentHide();
        }
    }

    private void showDetailReply() throws Exception{
        Fragment contanierFragment = ((TSActivity)mActivity).getContanierFragment();
        if (contanierFragment instanceof InfoDetailFragment) {
            ((InfoDetailFragment) contanierFragment).showCommentInput(mSourceId,mSourceType,mReplyComment,mInfoType);
        }
    }

    @Override
    public boolean isLight() {
        return false;
    }

    /**
     * Stick-top and delete are offered only for the signed-in user's own comments. For other
     * comments, item2 and, when dislike is not allowed, item3 get R.string.empty as their label.
     * Report is always item4.
     */
    private void showMorePopup(final DynamicCommentBean commentBean, int position) {
        boolean canStickTop = false;
        if (AppApplication.getMyUserId() ==
                (commentBean.getUser_id())) {
            canStickTop = true;
        }
        // The click lambdas need an effectively final copy of the flag.
        boolean finalCanStickTop = canStickTop;
        mMorePop = ActionPopupWindow.builder()
                .item2Str(getString(canStickTop ? R.string.dynamic_list_delete_comment : R.string.empty))
                .item3Str(getString(isDislikeAllowed() ? R.string.low_light : R.string.empty))
                .item4Str(getString(R.string.report))
                .bottomStr(getString(R.string.cancel))
                .isOutsideTouch(true)
                .isFocus(true)
                .backgroundAlpha(0.8f)
                .with(getActivity())
                .item1ClickListener(() -> stickTopComment(commentBean, finalCanStickTop))
                .item2ClickListener(() -> confirmDeleteComment(commentBean, position))
                .item3ClickListener(() -> lowLightComment(position, commentBean))
                .item4ClickListener(() -> reportCommentFromMore(commentBean))
                .bottomClickListener(this::hideMorePop)
                .build();
    }

    private void showResendPopup(final DynamicCommentBean commentBean, final long dynamicId) {
        mResendPop = ActionPopupWindow.builder()
                .item1Str(getString(R.string.dynamic_list_resend_comment))
                .item1Color(ContextCompat.getColor(getContext(), R.color.themeColor))
                .bottomStr(getString(R.string.cancel))
                .isOutsideTouch(true)
                .isFocus(true)
                .backgroundAlpha(0.8f)
                .with(getActivity())
                .item1ClickListener(() -> resendComment(commentBean, dynamicId))
                .bottomClickListener(this::hideResendPop)
                .build();
        mResendPop.show();
    }

    private void stickTopComment(DynamicCommentBean commentBean, boolean isStickTop) {
        StickTopFragment.startStickTop(this, "dynamic", mInfoBean.getId(), commentBean.getComment_id(), isStickTop);
        mMorePop.hide();
    }

    private void deleteComment(DynamicCommentBean commentBean, int position) {
        // Lowers the local count before the delete request, so the refreshHeaderViews call below
        // reports the new count to the host at once.
        mInfoBean.setComments_count(getCommentsCount()-1);
        mPresenter.deleteCommentV2(commentBean.getComment_id(), position);
        refreshHeaderViews();
    }

    /**
     * Closes the menu first. Deletion runs only if the confirm dialog is accepted.
     */
    private void confirmDeleteComment(DynamicCommentBean commentBean, int position) {
        mMorePop.hide();
        showDeleteTipPopupWindow(
                getString(R.string.delete_comment),
                () -> deleteComment(commentBean, position),
                true
        );
    }

    private void lowLightComment(int position, DynamicCommentBean commentBean) {
        mMorePop.hide();
        mPresenter.lowLight(position, commentBean);
    }

    /**
     * Comments written by the signed-in user are never sent to the report screen.
     */
    private void reportComment(DynamicCommentBean commentBean) {
        if (commentBean.getUser_id() != AppApplication.getMyUserId()) {
            ReportActivity.startReportActivity(mActivity, new ReportResourceBean(commentBean.getCommentUser(),
                    commentBean.getComment_id().toString(), null, "",
                    commentBean.getComment_content(), ReportType.COMMENT));
        }
    }

    /**
     * Same as reportComment, but it also skips comments whose comment_id is null.
     */
    private void reportCommentFromMore(DynamicCommentBean commentBean) {
        if (commentBean.getUser_id() != AppApplication.getMyUserId() && commentBean.getComment_id() != null) {
            ReportActivity.startReportActivity(mActivity, new ReportResourceBean(commentBean.getCommentUser(),
                    commentBean.getComment_id().toString(), null, "",
                    commentBean.getComment_content(), ReportType.COMMENT));
        }
    }

    private void hideMorePop() {
        mMorePop.hide();
    }
}
