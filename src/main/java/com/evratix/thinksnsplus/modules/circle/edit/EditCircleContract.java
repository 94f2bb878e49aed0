/*
 * Pairs the edit-circle view and presenter. The presenter loads categories and joined members and
 * reports them through the view's update calls. It also sends edits for the circle the view
 * returns from getModifyCircle.
 */
package com.evratix.thinksnsplus.modules.circle.edit;

import com.evratix.baseproject.base.IBaseTouristPresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.CircleCategoryBean;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.util.List;

/**
 * @Describe 编辑圈子
 */
public interface EditCircleContract {

    interface View extends IBaseView<Presenter> {
        void getCategorySuccess(List<CircleCategoryBean> categoryBeans);

        /** The circle being edited. */
        CircleListBean getModifyCircle();

        void updateJoinedUser(List<UserInfoBean> users);
    }

    interface Presenter extends IBaseTouristPresenter {
        void getCircleCategory();

        void getCircleUserListData();

        void updateLocalCircle(CircleListBean circleListBean);

        /**
         * Callers pass enName before nickName; the presenter swaps them when calling the
         * repository. price counts only when joinCost is true.
         */
        void editCircle(int costType, String name, String enName, String nickName, String desc, String headPath,
                        String coverPath, String publishPermission, boolean privateCircle, boolean joinCost,
                        boolean needAudit, int price, int categoryId, boolean hasQuestionnaire, long questionnaireId,
                        boolean chatGroup);
    }
}
