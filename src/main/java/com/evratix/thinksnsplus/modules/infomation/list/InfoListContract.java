/*
 * Pairs the info list view and its presenter: the view supplies the category and the recommend
 * filter, which the presenter sends with each page request.
 */
package com.evratix.thinksnsplus.modules.infomation.list;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.infomation.InfoBean;

/**
 * A page of infos of one category (or all), as the server lists them.
 */
public interface InfoListContract {

    interface View extends ITSListView<InfoBean, Presenter> {
        /** The category shown, -1 for all. */
        long getCategoryId();

        /** 1 for recommended infos only. */
        int getRecommend();
    }

    /**
     * Adds no calls to the base list presenter.
     */
    interface Presenter extends ITSListPresenter<InfoBean> {
    }
}
