/*
 * Defines what a circle list page and its presenter need from each other. The view supplies the
 * type and category the presenter pages by. The presenter loads the categories and gives them back
 * to the view to open.
 */
package com.evratix.thinksnsplus.modules.circle.main;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.CircleCategoryBean;
import com.evratix.thinksnsplus.data.beans.CircleListBean;

import java.util.List;

/**
 * Circles of one category (or of all, for category id 0), hot ones or all passed ones.
 */
public interface CircleListContract {

    interface View extends ITSListView<CircleListBean, Presenter> {

        /** "hot" for the hot circles, anything else for all passed circles. */
        String getType();

        /**
         * 0 when the page has no category, which asks for circles of all categories.
         */
        int getCategoryId();

        /** Opens the circles by category, the recommend page first. */
        void openCategories(List<CircleCategoryBean> categories);
    }

    interface Presenter extends ITSListPresenter<CircleListBean> {

        /** Loads the circle categories and hands them to {@link View#openCategories}. */
        void getCircleCategories();
    }
}
