/*
 * Declares the two halves of the send-dynamic screen's MVP pairing. The View side answers the
 * presenter's questions about the form, such as text limits, toll amount, topic and video cover,
 * and receives results: circle lists, the send outcome and packaged draft data. The Presenter side
 * takes the send request and topic list queries.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.v2;

import com.evratix.baseproject.base.IBaseTouristPresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBeanV2;
import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean;

import java.util.List;

public interface SendDynamicV2Contract {

    /**
     * Typed against this contract's Presenter through IBaseView, so a view implementation can only
     * be given a matching presenter.
     */
    interface View extends IBaseView<Presenter> {


        /**
         * 是否需要从视频获取封面
         * @return
         */
        boolean needGetCoverFromVideo();

        /**
         * 是否错误的字数限制
         * @return
         */
        boolean wordsNumLimit();


        /**
         * 圈子
         * @param circleListBeans
         */
        void updateMyCircles(List<CircleListBean> circleListBeans, boolean isChoogePrivacy);

        /**
         * 更新并选中第一个圈子
         * @param circleListBeans
         */
        void updateMyCirclesAndChoosedFirst(List<CircleListBean> circleListBeans);

        /**
         * Supplies the presenter with the data the user has filled in for sending.
         */
        SendDynamicDataBean getDynamicSendData();

        /**
         * The amount is a double; any rounding or currency handling happens in the implementation.
         */
        double getTollMoney();

        boolean hasTollVerify();

        void initInstructionsPop( String content);

        /**
         * The flag reports whether sending succeeded, so the view can handle both outcomes in one
         * callback.
         */
        void sendDynamicComplete(boolean sendDynamicSuccess);

        /**
         * 获取当前话题
         *
         * @return
         */
        QATopicListBean getCurrentQATopic();

        /**
         * 打包动态数据
         *
         * @param sendDynamicDataBeanV2
         */
        void packageDynamicStorageDataV2(SendDynamicDataBeanV2 sendDynamicDataBeanV2);

    }

    //Presenter接口
    interface Presenter extends IBaseTouristPresenter {
        /**
         * Takes the assembled DynamicDetailBean as the payload to send.
         */
        void sendDynamicV2(DynamicDetailBean dynamicDetailBean);


        /**
         * Same query parameters as getTopicListBean plus a trailing tollDynamic flag.
         */
        void getTopicListBeanByCreat(String keyworld, String topic_type, String type, Integer num, Long group_id, Long topic_id, boolean tollDynamic);
        void getTopicListBean(String keyworld, String topic_type, String type, Integer num, Long group_id, Long topic_id);
    }
}
