/*
 * Takes the user id and page type from the view on every request, so the same presenter serves
 * both followers and followings. Each request is registered through addSubscrebe.
 */
package com.evratix.thinksnsplus.modules.follow_fans;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.util.List;

/**
 * Loads a page of followers or followings, and follows / unfollows a row's user through the
 * server; the row shows the new state once the server has taken it.
 */
public class FollowFansListPresenter extends AppBasePresenter<FollowFansListContract.View>
        implements FollowFansListContract.Presenter {

    public FollowFansListPresenter(FollowFansListContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // maxId is not used, because paging goes by offset. A load-more after 20 rows asks from
        // offset 20, and a refresh asks from 0, DEFAULT_PAGE_SIZE users at a time.
        int offset = isLoadMore ? mRootView.getListDatas().size() : 0;
        addSubscrebe(getUserInfoRepository().getFollowFansList(mRootView.getUserId(),
                mRootView.getPageType() == FollowFansListFragment.TYPE_FOLLOW, offset, TSListFragment.DEFAULT_PAGE_SIZE)
                .subscribe(users -> mRootView.onNetResponseSuccess(users, isLoadMore),
                        throwable -> {
                            // Runs the shared error handling, then tells the list that the request
                            // failed, passing the same isLoadMore flag.
                            handleError(throwable);
                            mRootView.onResponseError(throwable, isLoadMore);
                        }));
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // There is no cache: null is passed on as the cached result, which leaves the list to the
        // network.
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<UserInfoBean> data, boolean isLoadMore) {
        // Nothing is stored locally, so this always reports false.
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    @Override
    public void followUser(int index, UserInfoBean followFansBean) {
        addSubscrebe(getUserInfoRepository().followUser(followFansBean.getUser_id())
                .subscribe(o -> {
                    // The bean is changed in place only on success; on failure the row is left as
                    // it was and the error goes to handleError.
                    followFansBean.setFollower(true);
                    mRootView.refreshData(index);
                }, this::handleError));
    }

    @Override
    public void cancleFollowUser(int index, UserInfoBean followFansBean) {
        addSubscrebe(getUserInfoRepository().cancelFollowUser(followFansBean.getUser_id())
                .subscribe(o -> {
                    followFansBean.setFollower(false);
                    mRootView.refreshData(index);
                }, this::handleError));
    }
}
