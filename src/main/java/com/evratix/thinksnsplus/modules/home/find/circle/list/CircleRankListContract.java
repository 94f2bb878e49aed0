/*
 * Couples a circle ranking page with its presenter. Both the list rows and the user's own circles
 * go to the view, and a listener can be told how a load ended.
 */
package com.evratix.thinksnsplus.modules.home.find.circle.list;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.circle_rank.CircleRankListBean;

import java.util.List;

/**
 * One circle ranking page ("24hours", "city", ...): the ranked circles, and the user's own.
 */
public interface CircleRankListContract {

    interface View extends ITSListView<CircleRankListBean, Presenter> {

        /**
         * The ranking type, as passed to CircleRankListFragment.newInstance.
         */
        String getPageType();

        /** Told when the page's data arrives or fails; null when nobody waits for it. */
        OnDataLoadListener getOnloadListener();

        /**
         * Receives the user's own circles, which are shown apart from the ranked list.
         */
        void updateMyCatList(List<CircleRankListBean> myCircles);
    }

    interface Presenter extends ITSListPresenter<CircleRankListBean> {
    }

    interface OnDataLoadListener {
        void onDataLoaded();

        void onDataLoadedFail(String message, int code);

        void onDataLoadedException(Throwable throwable);
    }
}
