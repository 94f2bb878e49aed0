/*
 * Pairs the name-search list page with its presenter. The view supplies the typed keyword. The
 * presenter loads matching users, reads past searches and, as a UserFollow, handles each result
 * row's follow button.
 */
package com.evratix.thinksnsplus.modules.findsomeone.search.name;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.SearchHistoryBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.follow_fans.FollowFansListContract;

import java.util.List;

/**
 * Finding people by name: the users whose name holds the typed text, and the names searched
 * before.
 */
public interface SearchSomeOneContract {

    interface View extends ITSListView<UserInfoBean, Presenter> {
        /** The name typed; empty for none. */
        String getSearchKeyWord();
    }

    interface Presenter extends ITSListPresenter<UserInfoBean>, FollowFansListContract.UserFollow {
        /** The names searched before, the latest first. */
        List<SearchHistoryBean> getSearchHistory();
    }
}
