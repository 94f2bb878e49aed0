/*
 * Contract between the event list view and its presenter. The presenter reads the list's kind from
 * the view's flags, along with the keyword, user id and category id. The view shows ActivitiesBean
 * pages through ITSListView.
 */
package com.evratix.thinksnsplus.modules.activities.list;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.activities.ActivitiesBean;

/**
 * An event list: which events it shows (search results, collected, the user's, those wanted or
 * marked interesting, or a category's) is read from the view.
 */
public interface ActivitiesListContract {

    interface View extends ITSListView<ActivitiesBean, Presenter> {

        /**
         * At most one of these flags is true for a given ActivitiesListFragment, since it derives
         * them all from one type string.
         */
        boolean isSearch();

        String getCurrenKeyWords();

        boolean isCollect();

        boolean isLookUser();

        boolean isWantJoined();

        boolean isInterested();

        /** The user whose want-join or interest marks are listed. */
        Long getCurrenUserId();

        /** The category listed; -1 for all. */
        long getActivitiesCategoreId();
    }

    interface Presenter extends ITSListPresenter<ActivitiesBean> {
    }
}
