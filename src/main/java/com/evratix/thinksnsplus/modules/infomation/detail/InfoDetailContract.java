/*
 * The view shows one info and answers with update callbacks, and it can turn the like and collect
 * buttons on or off. The presenter loads and acts on the info. Like, collect and share take the
 * whole InfoBean, while reloading and reward data take only the info id.
 */
package com.evratix.thinksnsplus.modules.infomation.detail;

import com.evratix.baseproject.base.IBaseTouristPresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.RewardsListBean;
import com.evratix.thinksnsplus.data.beans.comment.CommentContainerBean;
import com.evratix.thinksnsplus.data.beans.infomation.InfoBean;

import java.util.List;

/**
 * One info: its article, like and collect, share, rewards, and its highlighted comments.
 */
public interface InfoDetailContract {

    interface View extends IBaseView<Presenter> {
        void updateInfo(InfoBean infoBean);

        InfoBean getCurrenInfo();

        /** The info is gone on the server. */
        void infoHasBeDeleted();

        void onResponseError(Throwable throwable);

        void setCollectClickEnable(boolean enable);

        void setLikeClickEnable(boolean enable);

        void deleteDynamicCommentSuccess();

        void sendDynamicCommentSuccess();

        void updateLikeDisplay();

        void updateCollectDisplay();

        void updateHiglightData(CommentContainerBean data);

        void setRewardListBeans(List<RewardsListBean> rewardsListBeans);

        void updateReward();
    }

    interface Presenter extends IBaseTouristPresenter {
        void updateCurrentInfo(Long infoId);

        /**
         * A reward carries the gift's id, icon url, name and amount together with a count and the
         * position it came from.
         */
        void rewardInfo(Long infoId, Integer giftId, String iconUrl, String giftName, Integer amount, int count, int position);

        void share(InfoBean infoBean);

        void handleLike(InfoBean infoBean);

        void handleCollect(InfoBean infoBean);

        void updateRewardData(Long infoId);
    }
}
