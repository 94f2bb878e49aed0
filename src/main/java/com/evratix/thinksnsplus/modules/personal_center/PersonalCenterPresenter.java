/*
 * Loads a profile for PersonalCenterFragment: a refresh asks for the full user to fill the header
 * and for the first page of feeds, and a load-more asks only for the next page. Nothing is cached
 * or stored.
 */
package com.evratix.thinksnsplus.modules.personal_center;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;

import java.util.Collections;
import java.util.List;

/**
 * Loads the profile's user (on a refresh) and the user's feeds, a page at a time.
 */
public class PersonalCenterPresenter extends AppBasePresenter<PersonalCenterContract.View>
        implements PersonalCenterContract.Presenter {

    public PersonalCenterPresenter(PersonalCenterContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // The view's user, with at least its id, must be set before any request.
        long userId = mRootView.getUserInfo().getUser_id();
        // The header is reloaded only on a refresh, not with every further page.
        if (!isLoadMore) {
            addSubscrebe(getUserInfoRepository().getUserInfo(Collections.singletonList(userId))
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(users -> {
                        // An empty answer leaves the header as it was.
                        if (!users.isEmpty()) {
                            mRootView.setHeaderInfo(users.get(0));
                        }
                    }, this::handleError));
        }
        // maxId, the last shown feed's id or null, picks the page.
        addSubscrebe(getUserInfoRepository().getUserFeeds(userId, maxId, TSListFragment.DEFAULT_PAGE_SIZE)
                .subscribe(feeds -> mRootView.onNetResponseSuccess(feeds, isLoadMore),
                        throwable -> {
                            handleError(throwable);
                            mRootView.onResponseError(throwable, isLoadMore);
                        }));
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // A null cache: nothing is kept locally, so only the network fills the list.
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<DynamicDetailBean> data, boolean isLoadMore) {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }
}
