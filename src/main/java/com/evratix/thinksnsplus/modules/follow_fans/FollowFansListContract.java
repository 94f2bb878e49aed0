/*
 * Defines the follower / following list page. The view tells the presenter which list to show and
 * for which user; the presenter loads the rows and handles each row's follow button. UserFollow is
 * separate so other lists, such as the name search, can reuse the same rows and button.
 */
package com.evratix.thinksnsplus.modules.follow_fans;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * A user's followers or followings, each row with its follow button.
 */
public interface FollowFansListContract {

    interface View extends ITSListView<UserInfoBean, Presenter> {
        /** {@link FollowFansListFragment#TYPE_FANS} or {@link FollowFansListFragment#TYPE_FOLLOW}. */
        int getPageType();

        /** Whose followers or followings the page lists. */
        long getUserId();
    }

    /** The follow button of a row: follow the row's user, or stop following. */
    interface UserFollow {
        /**
         * index is the row's position in the list, used to redraw only that row after the change.
         */
        void followUser(int index, UserInfoBean followFansBean);

        void cancleFollowUser(int index, UserInfoBean followFansBean);
    }

    interface Presenter extends ITSListPresenter<UserInfoBean>, UserFollow {
    }
}
