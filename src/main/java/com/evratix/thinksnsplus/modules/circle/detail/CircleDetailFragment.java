/*
 * Circle detail screen built on the MVP list base. The base loads feeds through the presenter, and
 * the presenter pushes circle data back through the View methods. The main one,
 * updateCurrentCircle, also stores the circle that every click handler reads, so clicks do nothing
 * until a circle has arrived. Results from the questionnaire and edit screens, and the update
 * event on the event bus, keep the header current. Once the circle is reported deleted, the
 * activity closes when the error snack times out.
 */
package com.evratix.thinksnsplus.modules.circle.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.widget.LimitScrollerView;
import com.evratix.baseproject.widget.UserAvatarView;
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.RewardLogBean;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean;
import com.evratix.thinksnsplus.modules.circle.detail.joined.JoinedUserListAdapter;
import com.evratix.thinksnsplus.modules.circle.edit.EditCircleActivity;
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicListAdapter;
import com.evratix.thinksnsplus.modules.dynamic.send.v2.SendDynamicV2Activity;
import com.evratix.thinksnsplus.modules.input.InputQuestionnaireActivity;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.evratix.thinksnsplus.widget.popwindow.QuestionnaireTipPopWindwow;
import com.google.android.material.appbar.AppBarLayout;
import com.trycatch.mysnackbar.Prompt;

import org.simple.eventbus.Subscriber;

import java.util.List;

import butterknife.Unbinder;

/**
 * A circle's page: its header (background, logo, names, description, creator, members count and
 * avatars, feeds count, reward rank) over its feeds. The follow button joins (through the
 * questionnaire when the circle asks for one) or leaves; the send button shows when the user may
 * publish.
 */
public class CircleDetailFragment extends TSListFragment<CircleDetailContract.Presenter, DynamicDetailBean>
        implements CircleDetailContract.View {

    /**
     * Argument key that holds the circle id as a long; getCircleId reads it back.
     */
    public static final String CIRCLE_ID = "topic_to";
    /** Tag of a circle changed elsewhere (e.g. joined through its questionnaire). */
    public static final String EVENT_UPDATE_CIRCLE_INFO = "event_update_circle_info";
    /**
     * Request codes passed to the questionnaire and edit screens; onActivityResult reloads when
     * either comes back with RESULT_OK.
     */
    public static final int REQUEST_QUESTIONNAIRE = 1997;
    public static final int REQUEST_EDIT = 1998;

    /**
     * The view fields below are filled by the view binding in initView and are only usable until
     * onDestroyView unbinds them.
     */
    ImageView mIvCircleBg;
    LimitScrollerView mLimitScrollerView;
    LinearLayout mLimitScrollerViewContainer;
    LinearLayout mFeedCountContainer;
    ImageView mIvCircleHead;
    TextView mTvCircleName;
    TextView mTvTopCircleName;
    TextView tvCircleAuthor;
    TextView mTvCircleFans;
    UserAvatarView mUserAvatar;
    ImageView mIvRefresh;
    ImageView mIvBack;
    ImageView mIvShare;
    ImageView mIvMore;
    View mRlToolbar;
    TextView mTvCircleDec;
    TextView mTvCircleNickName;
    TextView mTvCount;
    ImageView mBtnSendPost;
    ImageView mIvMoreRank;
    AppBarLayout mAppBarLayout;
    LinearLayout mLlCircleRewardUser;
    TextView mTvRewardRank;
    RecyclerView mRvJoinUser;
    View mLineDesc;
    View mLineRewardLog;
    TextView mTvReward;
    TextView mTvFollow;
    TextView mTvNoRewardDec;
    TextView mTvNoRewardHandle;
    LinearLayout mLlTopicNoReward;
    LinearLayout mLlCircleDetailNewJoinContainer;

    private Unbinder mUnbinder;
    /**
     * The last circle the presenter sent. It is null until then, which makes follow, share and the
     * more menu do nothing.
     */
    private CircleListBean mCurrentCircle;
    /**
     * The last publish permission reported; the send button checks it again on click.
     */
    private boolean mCanPub;
    /**
     * Set once the circle is reported deleted, so the next snack timeout finishes the activity.
     */
    private boolean mDeleted;
    /**
     * Kept so it can be dismissed before a new one is built and when the view is destroyed.
     */
    private ActionPopupWindow mMorePopupWindow;

    public static CircleDetailFragment newInstance(Bundle bundle) {
        CircleDetailFragment fragment = new CircleDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_circle_detail;
    }

    @Override
    protected boolean showToolbar() {
        // The layout carries its own top bar, so the base toolbar is turned off.
        return false;
    }

    @Override
    protected boolean useEventBus() {
        // Turned on so the @Subscriber method below can receive the circle update event.
        return true;
    }

    @Override
    protected boolean isNeedRefreshDataWhenComeIn() {
        return true;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return new DynamicListAdapter(getContext(), mListDatas);
    }

    @Override
    protected Long getMaxId(List<DynamicDetailBean> data) {
        // The id of the last loaded feed, or null when none is loaded; e.g. feeds with ids 30, 25
        // and 20 give 20.
        return data.isEmpty() ? null : data.get(data.size() - 1).getId();
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // Binding must come before the lines below touch mRvJoinUser and mTvFollow, which are null
        // until then.
        mUnbinder = new CircleDetailFragment_ViewBinding(this, rootView);
        // The members' avatars scroll in one horizontal row.
        mRvJoinUser.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Follow clicks go through onFollowClicked, which ignores them until a circle has loaded.
        mTvFollow.setOnClickListener(v -> onFollowClicked());
    }

    @Override
    public void onDestroyView() {
        // The popup is dismissed before the views are unbound and the base tears the view down.
        dismissPop(mMorePopupWindow);
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }

    public boolean backPressed() {
        return false;
    }

    /** Join, or leave; a circle with a questionnaire is joined by answering it. */
    private void onFollowClicked() {
        // A pending application ("waiting") blocks both joining again and leaving.
        if (mCurrentCircle == null || "waiting".equals(mCurrentCircle.getApply_for_status())) {
            return;
        }
        // The questionnaire is used only when all three conditions hold; e.g. is_questionnaire 1
        // with questionnaire_id 0 skips it and joins directly through the presenter.
        if (!mCurrentCircle.getHas_followed() && mCurrentCircle.getIs_questionnaire() == 1
                && mCurrentCircle.getQuestionnaire_id() > 0) {
            InputQuestionnaireActivity.Companion.start(mActivity, mCurrentCircle, REQUEST_QUESTIONNAIRE);
            return;
        }
        // The current followed state tells the presenter whether to join or leave.
        mPresenter.handleCircleFollowState(mCurrentCircle.getId(), mCurrentCircle.getHas_followed());
    }

    void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            mActivity.onBackPressed();
        } else if (id == R.id.iv_share) {
            // Share is ignored until a circle has been loaded.
            if (mCurrentCircle != null) {
                mPresenter.shareCircle(mCurrentCircle, null, null);
            }
        } else if (id == R.id.iv_more) {
            showMorePopupWindow();
        } else if (id == R.id.btn_send_post) {
            // Without publish permission only a warning is shown; otherwise the send screen opens
            // for a channel feed.
            if (!mCanPub) {
                showSnackWarningMessage(getString(R.string.circle_no_publish_permission));
            } else {
                SendDynamicDataBean sendData = new SendDynamicDataBean();
                sendData.setDynamicBelong(SendDynamicDataBean.CHANNEL_DYNAMIC);
                SendDynamicV2Activity.startToSendDynamicActivity(mActivity, sendData);
            }
        }
    }

    boolean onViewLongClicked(View view) {
        return false;
    }

    /** The creator may delete the circle; a member may leave it. */
    private void showMorePopupWindow() {
        if (mCurrentCircle == null) {
            return;
        }
        // The null check guards the comparison, so a circle with no creator id is never treated as
        // the user's own.
        boolean mine = mCurrentCircle.getCreator_user_id() != null
                && mCurrentCircle.getCreator_user_id() == AppApplication.getMyUserId();
        // A user who neither created nor joined the circle gets no menu at all.
        if (!mine && !mCurrentCircle.getHas_followed()) {
            return;
        }
        // Any earlier popup is dismissed before a fresh one replaces it.
        dismissPop(mMorePopupWindow);
        mMorePopupWindow = ActionPopupWindow.builder()
                .item1Str(getString(mine ? R.string.circle_delete : R.string.circle_exit))
                .item1ClickListener(() -> {
                    mMorePopupWindow.hide();
                    if (mine) {
                        mPresenter.deleteCircle(mCurrentCircle.getId());
                    } else {
                        mPresenter.exitCircle();
                    }
                })
                .item2Str(mine ? getString(R.string.manage) : "")
                .item2ClickListener(() -> {
                    mMorePopupWindow.hide();
                    // The edit screen is started with REQUEST_EDIT, so a RESULT_OK from it reloads
                    // this page on return.
                    EditCircleActivity.start(mActivity, mCurrentCircle, REQUEST_EDIT);
                })
                .bottomStr(getString(R.string.cancel))
                .bottomClickListener(() -> mMorePopupWindow.hide())
                .isOutsideTouch(true)
                .isFocus(true)
                .with(mActivity)
                .build();
        mMorePopupWindow.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the questionnaire and the edit screen lead to a full reload, and only on RESULT_OK.
        if ((requestCode == REQUEST_QUESTIONNAIRE || requestCode == REQUEST_EDIT) && resultCode == Activity.RESULT_OK) {
            getNewDataFromNet();
        }
    }

    @Subscriber(tag = EVENT_UPDATE_CIRCLE_INFO)
    public void onCircleInfoUpdated(CircleListBean circle) {
        // Events for other circles, or with no id, are ignored.
        if (circle.getId() != null && circle.getId().equals(getCircleId())) {
            updateCurrentCircle(circle);
        }
    }

    // ---- CircleDetailContract.View

    @Override
    public void updateCurrentCircle(CircleListBean currentCircle) {
        // Stored first, because the click handlers and getCurrentCircle read this object.
        mCurrentCircle = currentCircle;
        mTvCircleName.setText(currentCircle.getName());
        mTvTopCircleName.setText(currentCircle.getName());
        mTvCircleNickName.setText(currentCircle.getNickname());
        mTvCircleDec.setText(currentCircle.getDesc());
        // The divider under the description hides when there is no description.
        mLineDesc.setVisibility(TextUtils.isEmpty(currentCircle.getDesc()) ? View.GONE : View.VISIBLE);
        // Creator, logo, background and members are set only when present, so an absent value
        // keeps what was shown before.
        if (currentCircle.getCreator_user() != null) {
            tvCircleAuthor.setText(getString(R.string.circle_creator_format, currentCircle.getCreator_user().getName()));
        }
        if (currentCircle.getLogo() != null) {
            ImageUtils.loadImageDefault(mIvCircleHead, currentCircle.getLogo().getUrl());
        }
        if (currentCircle.getBg() != null) {
            ImageUtils.loadImageDefault(mIvCircleBg, currentCircle.getBg().getUrl());
        }
        if (currentCircle.getUserList() != null) {
            mRvJoinUser.setAdapter(new JoinedUserListAdapter(getContext(), R.layout.item_circle_joinde_user_list, currentCircle.getUserList()));
        }
        // Joined wins over a pending application; anything else shows the join label.
        mTvFollow.setText(currentCircle.getHas_followed() ? R.string.circle_joined
                : "waiting".equals(currentCircle.getApply_for_status()) ? R.string.circle_reviewing : R.string.circle_join);
        updateCount(currentCircle.getFollowers_count(), currentCircle.getFeeds_count());
    }

    @Override
    public void updateCount(int followers_count, int feeds_count) {
        mTvCircleFans.setText(getString(R.string.circle_members_format, followers_count));
        mTvCount.setText(getString(R.string.circle_feeds_format, feeds_count));
    }

    @Override
    public void updatePubPermission(boolean can) {
        // The flag and the button's visibility are kept in step.
        mCanPub = can;
        mBtnSendPost.setVisibility(can ? View.VISIBLE : View.GONE);
    }

    @Override
    public void exitCircleSuccess() {
        showSnackSuccessMessage(getString(R.string.circle_exited));
    }

    @Override
    public void updateRewardRank(List<RewardLogBean> data) {
        // A null or empty list swaps the rank row for the no-reward block.
        boolean none = data == null || data.isEmpty();
        mLlCircleRewardUser.setVisibility(none ? View.GONE : View.VISIBLE);
        mLlTopicNoReward.setVisibility(none ? View.VISIBLE : View.GONE);
        if (none) {
            mTvNoRewardDec.setText(R.string.circle_no_reward);
            return;
        }
        StringBuilder names = new StringBuilder();
        // Names are joined with "、", and logs without a user are skipped; e.g. users A, none and B
        // give "A、B".
        for (RewardLogBean log : data) {
            if (log.getUser() != null) {
                names.append(names.length() == 0 ? "" : "、").append(log.getUser().getName());
            }
        }
        mTvRewardRank.setText(names);
    }

    @Override
    public void updateRewardLogs(List<RewardLogBean> data) {
        // Shows the number of reward logs, e.g. three logs fill the format with 3, and nothing
        // when the list is null or empty.
        mTvReward.setText(data == null || data.isEmpty() ? ""
                : getString(R.string.circle_reward_log_format, data.size()));
    }

    /** The circle is gone: say so, then close when the snack has shown. */
    @Override
    public void topicHasBeDeleted() {
        // The flag is set before the snack so that the timeout below sees it.
        mDeleted = true;
        showSnackErrorMessage(getString(R.string.circle_has_been_deleted));
    }

    @Override
    protected void snackViewDismissWhenTimeOut(Prompt prompt) {
        super.snackViewDismissWhenTimeOut(prompt);
        // Any snack that times out after the deletion closes the activity, unless mActivity is
        // already gone.
        if (mDeleted && mActivity != null) {
            mActivity.finish();
        }
    }

    @Override
    public Long getCircleId() {
        // Needs the arguments given through newInstance. Bundle.getLong returns 0 for a missing
        // key, so the result is never null.
        return getArguments().getLong(CIRCLE_ID);
    }

    @Override
    public CircleListBean getCurrentCircle() {
        return mCurrentCircle;
    }

    @Override
    public void handleCircleFollowStateSuccess(QuestionnaireTipPopWindwow.CIRCLE_TYPE type) {
        // The enum names are used as spelled; every type not listed falls to the questionnaire
        // failure message.
        switch (type) {
            case JOINED:
                showSnackSuccessMessage(getString(R.string.circle_joined_tip));
                break;
            case QUESTIONAIRE_SUCCESS_REVIEW:
                showSnackSuccessMessage(getString(R.string.circle_join_waiting));
                break;
            case COUNPON_NOT_ENOUPH:
                showSnackErrorMessage(getString(R.string.circle_coupon_not_enough));
                break;
            case GOLD_NOT_ENOUPH:
                showSnackErrorMessage(getString(R.string.circle_gold_not_enough));
                break;
            default:
                showSnackErrorMessage(getString(R.string.circle_questionnaire_fail));
        }
    }
}
