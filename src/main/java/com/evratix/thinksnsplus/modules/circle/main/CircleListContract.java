package com.evratix.thinksnsplus.modules.circle.main;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.CircleListBean;

/**
 * Circles of one category (or of all, for category id 0), hot ones or all passed ones.
 */
public interface CircleListContract {

    interface View extends ITSListView<CircleListBean, Presenter> {

        /** "hot" for the hot circles, anything else for all passed circles. */
        String getType();

        int getCategoryId();
    }

    interface Presenter extends ITSListPresenter<CircleListBean> {
    }
}
