package com.evratix.thinksnsplus.modules.circle.detail;

import android.graphics.Bitmap;

import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.RewardLogBean;
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicContract;
import com.evratix.thinksnsplus.widget.popwindow.QuestionnaireTipPopWindwow;

import java.util.List;

/**
 * Contract for the circle detail screen. Both sides extend the dynamic list contract, so the
 * screen also carries all feed list behaviour.
 */
public interface CircleDetailContract {

    /**
     * Typed with this contract's Presenter, so the inherited list view talks to the detail
     * presenter.
     */
    interface View extends DynamicContract.View<Presenter> {

        void updateCurrentCircle(CircleListBean currentCircle);

        void updateCount(int followers_count, int feeds_count);

        void updatePubPermission(boolean can);

        void exitCircleSuccess();

        /**
         * Rank and log lists arrive in separate calls, matching getRewardRankList and
         * getRewardLogList below.
         */
        void updateRewardRank(List<RewardLogBean> data);

        void updateRewardLogs(List<RewardLogBean> data);

        /**
         * 圈子已被删除 进行提示并关闭当前页面
         */
        void topicHasBeDeleted();

        /**
         * 获取当前圈子id
         *
         * @return
         */
        Long getCircleId();

        /**
         * 获取当前圈子
         *
         * @return
         */
        CircleListBean getCurrentCircle();

        /**
         * @param type 订阅、取消订阅成功
         */
        void handleCircleFollowStateSuccess(QuestionnaireTipPopWindwow.CIRCLE_TYPE type);

    }

    /**
     * Implementations must also provide every DynamicContract.Presenter method.
     */
    interface Presenter extends DynamicContract.Presenter {


        /**
         * 标记订阅状态
         *
         * @param circle_id
         * @param followed
         */
        void handleCircleFollowState(Long circle_id, boolean followed);

        /**
         * 分享
         *
         * @param circleInfo
         * @param wechat_bitmap  微信的分享图片
         * @param moment_bitmap  朋友圈的分享图片
         */
        void shareCircle(CircleListBean circleInfo, Bitmap wechat_bitmap, Bitmap moment_bitmap);

        /**
         * 获取发帖权限
         *
         * @param circleId 圈子id
         */
        void getPubPermission(Long circleId);

        /**
         * 删除圈子
         *
         * @param circleId 圈子id
         */
        void deleteCircle(Long circleId);

        /**
         * 退出圈子
         */
        void exitCircle();

        /**
         * 获取赞赏榜
         *
         * @param circleId 赞赏的圈子
         * @param limit
         * @param offset
         */
        void getRewardRankList(Long circleId, Integer limit, Integer offset);

        /**
         * 获取打赏记录
         *
         * @param circleId
         * @param limit
         * @param offset
         */
        void getRewardLogList(Long circleId, Integer limit, Integer offset);
    }
}
