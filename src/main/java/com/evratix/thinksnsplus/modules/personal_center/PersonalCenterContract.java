/*
 * Splits the profile screen between a list view that holds the user and fills the header, and a
 * presenter that loads the user and the feeds.
 */
package com.evratix.thinksnsplus.modules.personal_center;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * A user's profile: the user's name and introduction over the user's feeds.
 */
public interface PersonalCenterContract {

    interface View extends ITSListView<DynamicDetailBean, Presenter> {
        /** The user the page shows (at least the id). */
        UserInfoBean getUserInfo();

        /**
         * The presenter calls this with the full user after a refresh.
         */
        void setHeaderInfo(UserInfoBean userInfoBean);
    }

    interface Presenter extends ITSListPresenter<DynamicDetailBean> {
    }
}
