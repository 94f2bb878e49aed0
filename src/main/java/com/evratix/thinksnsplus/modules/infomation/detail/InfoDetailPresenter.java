/*
 * Drives the info detail screen: updateCurrentInfo loads the info and, only once it arrives, asks
 * for its highlighted comments and its rewards, so a deleted info (404) triggers neither. Like and
 * collect both go through toggle, which changes the InfoBean the view holds and its count before
 * the server answers, and reverses both if the request fails. After a successful reward,
 * updateRewardData reloads the reward list and then copies only the reward totals into the view's
 * current info. Every subscription is handed to addSubscrebe.
 */
package com.evratix.thinksnsplus.modules.infomation.detail;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.RewardsListBean;
import com.evratix.thinksnsplus.data.beans.comment.CommentContainerBean;
import com.evratix.thinksnsplus.data.beans.infomation.InfoBean;
import com.evratix.thinksnsplus.data.source.repository.InfoRepository;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

/**
 * Loads an info with its highlighted comments and rewards; like and collect change the info at
 * once and go back if the server refuses.
 */
public class InfoDetailPresenter extends AppBasePresenter<InfoDetailContract.View> implements InfoDetailContract.Presenter {

    /** Highlighted comments shown above the list. */
    public static final int HIGHLIGHT_COUNT = 2;
    /**
     * Most rewards asked for in one reward-list request.
     */
    public static final int REWARD_LIST_LIMIT = 10;

    @Inject
    InfoRepository mInfoRepository;

    @Inject
    public InfoDetailPresenter(InfoDetailContract.View rootView, InfoRepository infoRepository) {
        super(rootView);
        // Assigned here too, so a presenter built by hand has its repository without field
        // injection.
        mInfoRepository = infoRepository;
    }

    @Override
    public void updateCurrentInfo(Long infoId) {
        addSubscrebe(mInfoRepository.getInfoDetail(infoId).subscribe(new BaseSubscribeForV2<InfoBean>() {
            @Override
            protected void onSuccess(InfoBean data) {
                // The view gets the info first; the two follow-up requests need only the id, but
                // they start only after the info is known to exist.
                mRootView.updateInfo(data);
                requestHighlightComments(infoId);
                updateRewardData(infoId);
            }

            @Override
            protected void onFailure(String message, int code) {
                // A 404 means the info is gone, so the view shows its deleted state instead of an
                // error message.
                if (code == 404) {
                    mRootView.infoHasBeDeleted();
                } else {
                    mRootView.showSnackErrorMessage(message);
                    // A refusal the server reported has no throwable to pass; onException passes
                    // the real one.
                    mRootView.onResponseError(null);
                }
            }

            @Override
            protected void onException(Throwable throwable) {
                handleError(throwable);
                mRootView.onResponseError(throwable);
            }
        }));
    }

    private void requestHighlightComments(Long infoId) {
        // Asks for page 1 with HIGHLIGHT_COUNT rows of the "highlight" kind for this info, e.g.
        // the first 2 highlighted comments; the view hears only of success.
        addSubscrebe(mBaseDynamicRepository.getCommentList("infos", 1, HIGHLIGHT_COUNT, infoId, "highlight", null, null)
                .subscribe(new BaseSubscribeForV2<CommentContainerBean>() {
                    @Override
                    protected void onSuccess(CommentContainerBean data) {
                        mRootView.updateHiglightData(data);
                    }
                }));
    }

    @Override
    public void handleLike(InfoBean infoBean) {
        // The wanted state is the opposite of what the bean holds now.
        boolean like = !infoBean.isLiked();
        // The same lambda applies the change and undoes it: with 5 likes and not liked, show(true)
        // gives liked and 6; if the server refuses, show(false) gives not liked and 5 again.
        toggle(like, liked -> {
            infoBean.setLiked(liked);
            infoBean.setLikes_count(infoBean.getLikes_count() + (liked ? 1 : -1));
            mRootView.updateLikeDisplay();
        }, mRootView::setLikeClickEnable, mInfoRepository.handleLike(like, infoBean.getId()));
    }

    @Override
    public void handleCollect(InfoBean infoBean) {
        // Same scheme as handleLike, for the favourite flag and its count.
        boolean collect = !infoBean.isFavorited();
        toggle(collect, collected -> {
            infoBean.setFavorited(collected);
            infoBean.setFavorites_count(infoBean.getFavorites_count() + (collected ? 1 : -1));
            mRootView.updateCollectDisplay();
        }, mRootView::setCollectClickEnable, mInfoRepository.handleCollect(collect, infoBean.getId()));
    }

    /**
     * Shows the new state at once with its button off while the request runs; if the server
     * refuses, shows the old state again with the reason.
     */
    private void toggle(boolean on, Action1<Boolean> show, Action1<Boolean> enable, Observable<Object> request) {
        // The change is shown before the request starts, so the screen answers the tap at once.
        show.call(on);
        // The button stays off until the request ends, so a second tap cannot start an opposite
        // request while the first is still running.
        enable.call(false);
        addSubscrebe(request.subscribe(new BaseSubscribeForV2<Object>() {
            @Override
            protected void onSuccess(Object data) {
                // The new state is already on screen; only the button needs turning back on.
                enable.call(true);
            }

            @Override
            protected void onFailure(String message, int code) {
                undo(message);
            }

            @Override
            protected void onException(Throwable throwable) {
                // An exception carries no server message, so a fixed network-error text is shown
                // instead.
                undo(mContext.getString(R.string.err_net_not_work));
            }

            private void undo(String message) {
                // Passing !on brings back the state from before the tap, and the count steps back
                // by the same 1.
                show.call(!on);
                enable.call(true);
                mRootView.showSnackErrorMessage(message);
            }
        }));
    }

    /** Counts the share on the server. */
    @Override
    public void share(InfoBean infoBean) {
        // Only success reaches the view; a failed count shows nothing.
        addSubscrebe(mInfoRepository.shareInfo(infoBean.getId()).subscribe(new BaseSubscribeForV2<Object>() {
            @Override
            protected void onSuccess(Object data) {
                mRootView.showSnackSuccessMessage(mContext.getString(R.string.share_sccuess));
            }
        }));
    }

    @Override
    public void rewardInfo(Long infoId, Integer giftId, String iconUrl, String giftName, Integer amount, int count, int position) {
        addSubscrebe(mInfoRepository.rewardInfo(infoId, giftId, giftName, amount, count).subscribe(new BaseSubscribeForV2<Object>() {
            @Override
            protected void onSuccess(Object data) {
                mRootView.showSnackSuccessMessage(mContext.getString(R.string.reward_success));
                // Reloads the rewards so the new one appears in the list and the totals.
                updateRewardData(infoId);
            }

            @Override
            protected void onFailure(String message, int code) {
                mRootView.showSnackErrorMessage(message);
            }

            @Override
            protected void onException(Throwable throwable) {
                handleError(throwable);
            }
        }));
    }

    /** The latest rewards and the info's reward totals. */
    @Override
    public void updateRewardData(Long infoId) {
        // Fetches the latest REWARD_LIST_LIMIT rewards, then, only after they arrive, the info
        // again for its totals.
        addSubscrebe(mInfoRepository.rewardInfoList(infoId, REWARD_LIST_LIMIT, null)
                .subscribe(new BaseSubscribeForV2<List<RewardsListBean>>() {
                    @Override
                    protected void onSuccess(List<RewardsListBean> data) {
                        mRootView.setRewardListBeans(data);
                        // Nested so the totals are requested only after the list is on screen.
                        addSubscrebe(mInfoRepository.getInfoDetail(infoId).subscribe(new BaseSubscribeForV2<InfoBean>() {
                            @Override
                            protected void onSuccess(InfoBean info) {
                                // Only the reward is copied into the info the view holds, so the
                                // other fields on screen, such as a like just toggled, keep their
                                // current values.
                                mRootView.getCurrenInfo().setReward(info.getReward());
                                mRootView.updateReward();
                            }
                        }));
                    }
                }));
    }
}
