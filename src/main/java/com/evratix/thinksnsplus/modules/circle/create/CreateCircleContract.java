/*
 * Pairs the circle-creation presenter with its view. The view hands the whole form to createCircle
 * and asks for categories with getCircleCategory; the presenter answers through getCategorySuccess
 * with the category list and setCircleId once the server has made the circle.
 */
package com.evratix.thinksnsplus.modules.circle.create;

import com.evratix.baseproject.base.IBaseTouristPresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.CircleCategoryBean;
import com.evratix.thinksnsplus.data.beans.CircleListBean;

import java.util.List;

/**
 * @Describe 创建圈子
 */
public interface CreateCircleContract {

    /**
     * Checking the form and uploading the images are the presenter's job; the view passes raw
     * field values, with empty strings allowed for the checks to catch.
     */
    interface Presenter extends IBaseTouristPresenter {
        // 创建圈子
        void createCircle(String name,
                          String enName,
                          String nickName,
                          String desc,
                          String image,
                          String bg,
                          String publishPostPermission,
                          boolean isPrivateCircle,   // 是否为私密圈
                          boolean isNeedJoinPay,     // 是否为收费圈
                          boolean isNeedAllow,       // 加入是否需要审核
                          int expense,               // 加入费用
                          int mCircleCategoryId,     // 圈子分类
                          int type,
                          long questionnaireId,      // 问卷ID
                          boolean isJoinIm);

        //获取圈子分类名字
        void getCircleCategory();

        // 更新本地数据
        void updateLocalCircle(CircleListBean circleListBean);
    }

    /**
     * Callbacks the presenter calls when work finishes: the loaded categories, then the new
     * circle's id after a successful create.
     */
    interface View extends IBaseView<Presenter> {

        // 获取圈子分类成功
        void getCategorySuccess(List<CircleCategoryBean> categoryBeans);

        // 圈子id
        void setCircleId(Long circleId);
    }
}
