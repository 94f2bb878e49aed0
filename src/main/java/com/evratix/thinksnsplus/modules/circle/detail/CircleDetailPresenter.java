/*
 * Drives a circle's detail screen on top of the feed-list presenter it extends. A refresh (not
 * load-more) also fetches the circle itself, and that success then starts the publish-permission,
 * reward-rank and reward-log requests, each updating the view. Joining and leaving share one
 * follow-state call that edits the view's current circle object in place and hands it back. The
 * circle id always comes from the view, so the view must know its circle before the first refresh.
 */
package com.evratix.thinksnsplus.modules.circle.detail;

import android.graphics.Bitmap;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.baseproject.impl.share.ShareContent;
import com.evratix.baseproject.impl.share.SharePolicy;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.CirclePubPermission;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.RewardLogBean;
import com.evratix.thinksnsplus.data.source.remote.CircleClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicPresenter;
import com.evratix.thinksnsplus.widget.popwindow.QuestionnaireTipPopWindwow;
import com.google.gson.Gson;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A circle's page: a refresh loads the circle (a 404 means it was deleted) and the first page of
 * its feeds; joining and leaving change the circle the view shows.
 */
public class CircleDetailPresenter extends DynamicPresenter<CircleDetailContract.View>
        implements CircleDetailContract.Presenter {

    /** Rewarders shown in the header's rank. */
    public static final int REWARD_RANK_SIZE = 5;

    /**
     * Set as a field by the component after the constructor has run, so it is still null inside
     * the constructor.
     */
    @Inject
    BaseCircleRepository mCircleRepository;
    /**
     * Used only by shareCircle.
     */
    @Inject
    SharePolicy mSharePolicy;
    /**
     * Supplies the circle client for delete and reward calls; those calls get their io and
     * main-thread scheduling here, unlike the repository calls.
     */
    @Inject
    ServiceManager mServiceManager;

    @Inject
    public CircleDetailPresenter(CircleDetailContract.View rootView) {
        super(rootView);
    }

    /**
     * One default-size page of the view's circle's feeds after maxId; the last argument is true
     * only for a refresh.
     */
    @Override
    protected Observable<List<DynamicDetailBean>> getDynamicList(Long maxId, boolean isLoadMore) {
        return mCircleRepository.getCircleDynamicListBean(mRootView.getCircleId(), null, null,
                TSListFragment.DEFAULT_PAGE_SIZE, maxId, !isLoadMore);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // Only a refresh reloads the circle header, while load-more pages touch just the feed
        // list. The header request is started first but is not chained to the feed request.
        if (!isLoadMore) {
            getCircleDetail();
        }
        super.requestNetData(maxId, isLoadMore);
    }

    /**
     * circleId is read once, so the circle load and all three follow-up requests use the same id.
     */
    private void getCircleDetail() {
        Long circleId = mRootView.getCircleId();
        addSubscrebe(mCircleRepository.getCircleDetailBean(circleId)
                .subscribe(new BaseSubscribeForV2<CircleListBean>() {
                    @Override
                    protected void onSuccess(CircleListBean circle) {
                        mRootView.updateCurrentCircle(circle);
                        mRootView.updateCount(circle.getFollowers_count(), circle.getFeeds_count());
                        // Only members are asked for publish permission; non-members get false
                        // without a request.
                        if (circle.getHas_followed()) {
                            getPubPermission(circleId);
                        } else {
                            mRootView.updatePubPermission(false);
                        }
                        // The rank asks for the top REWARD_RANK_SIZE (5) from offset 0, and the
                        // log asks for one default page from offset 0.
                        getRewardRankList(circleId, REWARD_RANK_SIZE, 0);
                        getRewardLogList(circleId, TSListFragment.DEFAULT_PAGE_SIZE, 0);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // 404 shows the deleted state instead of an error message.
                        if (code == 404) {
                            mRootView.topicHasBeDeleted();
                        } else {
                            mRootView.showSnackErrorMessage(message);
                        }
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        handleError(throwable);
                    }
                }));
    }

    /**
     * followed: leave the circle, else join it. A join answered with no body, or with the amount
     * paid, is done; any other answer means the request waits for the circle's review. A 403 says
     * the user can't pay the fee (gold for circles of type 1, point coupons otherwise).
     */
    @Override
    public void handleCircleFollowState(Long circle_id, boolean followed) {
        addSubscrebe(mCircleRepository.handleCircleFollowStateNow(circle_id, followed)
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        // Works on the view's current circle and hands the same object back, so
                        // the view must already hold one (set by getCircleDetail).
                        CircleListBean circle = mRootView.getCurrentCircle();
                        if (followed) {
                            circle.setHas_followed(false);
                            // Clamped: a count of 0 stays 0 rather than going to -1.
                            circle.setFollowers_count(Math.max(0, circle.getFollowers_count() - 1));
                            mRootView.updateCurrentCircle(circle);
                            mRootView.updatePubPermission(false);
                            mRootView.exitCircleSuccess();
                            return;
                        }
                        // The body is turned into JSON with Gson and searched for the text amount.
                        // For example, a null body or {"amount":10} means joined: the count goes
                        // up by 1 and permission is reloaded. Any other body sets the apply status
                        // to waiting and leaves the count unchanged.
                        if (data == null || new Gson().toJson(data).contains("amount")) {
                            circle.setHas_followed(true);
                            circle.setFollowers_count(circle.getFollowers_count() + 1);
                            mRootView.updateCurrentCircle(circle);
                            getPubPermission(circle_id);
                            mRootView.handleCircleFollowStateSuccess(QuestionnaireTipPopWindwow.CIRCLE_TYPE.JOINED);
                        } else {
                            circle.setApply_for_status("waiting");
                            mRootView.updateCurrentCircle(circle);
                            mRootView.handleCircleFollowStateSuccess(QuestionnaireTipPopWindwow.CIRCLE_TYPE.QUESTIONAIRE_SUCCESS_REVIEW);
                        }
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // Only a failed join turns 403 into a tip; a 403 on leave shows the
                        // message like any other code.
                        if (code == 403 && !followed) {
                            mRootView.handleCircleFollowStateSuccess(mRootView.getCurrentCircle().getType() == 1
                                    ? QuestionnaireTipPopWindwow.CIRCLE_TYPE.GOLD_NOT_ENOUPH
                                    : QuestionnaireTipPopWindwow.CIRCLE_TYPE.COUNPON_NOT_ENOUPH);
                        } else {
                            mRootView.showSnackErrorMessage(message);
                        }
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        handleError(throwable);
                    }
                }));
    }

    /**
     * Shares to wechat only, linking to the domain plus feed/topics/ plus the id; id 12 gives
     * <domain>feed/topics/12.
     */
    @Override
    public void shareCircle(CircleListBean circleInfo, Bitmap wechat_bitmap, Bitmap moment_bitmap) {
        mSharePolicy.share("wechat", new ShareContent(circleInfo.getName(), circleInfo.getDesc(),
                ServiceManager.getDomain() + "feed/topics/" + circleInfo.getId(), wechat_bitmap));
    }

    /**
     * true only when can_pub equals 1; any other value means no publishing.
     */
    @Override
    public void getPubPermission(Long circleId) {
        addSubscrebe(mCircleRepository.getPubPermission(circleId)
                .subscribe(new BaseSubscribeForV2<CirclePubPermission>() {
                    @Override
                    protected void onSuccess(CirclePubPermission data) {
                        mRootView.updatePubPermission(data.getCan_pub() == 1);
                    }
                }));
    }

    /**
     * Calls the client directly, and a success reuses topicHasBeDeleted, so the screen shows the
     * same state as a 404 on load.
     */
    @Override
    public void deleteCircle(Long circleId) {
        addSubscrebe(mServiceManager.getCircleClient().deleteCircleById(circleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        mRootView.topicHasBeDeleted();
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.showSnackErrorMessage(message);
                    }
                }));
    }

    /**
     * Leaving is the follow-state call with followed = true.
     */
    @Override
    public void exitCircle() {
        handleCircleFollowState(mRootView.getCircleId(), true);
    }

    /**
     * Only success is handled here; the result replaces the header's rank.
     */
    @Override
    public void getRewardRankList(Long circleId, Integer limit, Integer offset) {
        addSubscrebe(onMain(circleClient().getRewardRank(circleId, limit, null, offset, null))
                .subscribe(new BaseSubscribeForV2<List<RewardLogBean>>() {
                    @Override
                    protected void onSuccess(List<RewardLogBean> data) {
                        mRootView.updateRewardRank(data);
                    }
                }));
    }

    @Override
    public void getRewardLogList(Long circleId, Integer limit, Integer offset) {
        addSubscrebe(onMain(circleClient().getRewardLogList(circleId, limit, offset))
                .subscribe(new BaseSubscribeForV2<List<RewardLogBean>>() {
                    @Override
                    protected void onSuccess(List<RewardLogBean> data) {
                        mRootView.updateRewardLogs(data);
                    }
                }));
    }

    private CircleClient circleClient() {
        return mServiceManager.getCircleClient();
    }

    /**
     * Subscribes on the io scheduler and delivers on the Android main thread, so the onSuccess
     * callbacks can touch the view.
     */
    private static <T> Observable<T> onMain(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
