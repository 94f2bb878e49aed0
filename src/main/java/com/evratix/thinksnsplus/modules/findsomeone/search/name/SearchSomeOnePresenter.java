/*
 * Runs the people search behind SearchSomeOneFragment. Each request reads the keyword from the
 * view, queries the user repository from an offset, and hands the page of users back to the view.
 * A first-page search with a keyword is also written to the local history tagged
 * HISTORY_TYPE_USER, and older copies of the same text are deleted so each name appears once.
 * Follow and unfollow change the row's bean and redraw that row only after the server call
 * succeeds. No cache is kept, so cache requests answer at once with null.
 */
package com.evratix.thinksnsplus.modules.findsomeone.search.name;

import android.text.TextUtils;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.beans.SearchHistoryBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.local.SearchHistoryBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

/**
 * Searches users by the typed name, a page at a time, and keeps each name searched (once, the
 * latest on top) in the search history.
 */
public class SearchSomeOnePresenter extends AppBasePresenter<SearchSomeOneContract.View>
        implements SearchSomeOneContract.Presenter {

    /** The history kind of the people search. */
    public static final int HISTORY_TYPE_USER = 1;

    @Inject
    SearchHistoryBeanGreenDaoImpl mSearchHistoryBeanGreenDao;

    private final UserInfoRepository mUserInfoRepository;

    @Inject
    public SearchSomeOnePresenter(SearchSomeOneContract.View rootView, UserInfoRepository userInfoRepository) {
        super(rootView);
        mUserInfoRepository = userInfoRepository;
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        String keyword = mRootView.getSearchKeyWord();
        // Only a fresh search is recorded; loading more pages of the same keyword does not touch
        // the history.
        if (!isLoadMore && !TextUtils.isEmpty(keyword)) {
            saveSearchHistory(keyword);
        }
        // The offset is the number of users already shown. With 20 listed, the next page starts at
        // 20; a fresh search starts at 0.
        int offset = isLoadMore ? mRootView.getListDatas().size() : 0;
        addSubscrebe(mUserInfoRepository.searchUserInfo(keyword, offset, TSListFragment.DEFAULT_PAGE_SIZE)
                .subscribe(users -> mRootView.onNetResponseSuccess(users, isLoadMore),
                        throwable -> {
                            // The error goes to both the shared handler and the list view. The
                            // view needs isLoadMore to know which kind of load failed.
                            handleError(throwable);
                            mRootView.onResponseError(throwable, isLoadMore);
                        }));
    }

    private void saveSearchHistory(String keyword) {
        // Deletes every earlier people-search entry with the same text, so the new entry replaces
        // it instead of adding a duplicate. Entries of other kinds are left alone.
        for (SearchHistoryBean old : mSearchHistoryBeanGreenDao.getMultiDataFromCache()) {
            if (old.getType() == HISTORY_TYPE_USER && keyword.equals(old.getContent())) {
                mSearchHistoryBeanGreenDao.deleteSingleCache(old);
            }
        }
        // The current time makes this entry the newest in the order getSearchHistory sorts by.
        mSearchHistoryBeanGreenDao.saveSingleData(new SearchHistoryBean(null, keyword, HISTORY_TYPE_USER, System.currentTimeMillis()));
    }

    @Override
    public List<SearchHistoryBean> getSearchHistory() {
        List<SearchHistoryBean> history = new ArrayList<>();
        for (SearchHistoryBean bean : mSearchHistoryBeanGreenDao.getMultiDataFromCache()) {
            if (bean.getType() == HISTORY_TYPE_USER) {
                history.add(bean);
            }
        }
        // Sorts newest first: an entry made at time 2000 comes before one made at 1000.
        Collections.sort(history, (a, b) -> Long.compare(b.getCreate_time(), a.getCreate_time()));
        return history;
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // Reports a null cache result at once; people search keeps no local copy of its results.
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<UserInfoBean> data, boolean isLoadMore) {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    @Override
    public void followUser(int index, UserInfoBean followFansBean) {
        addSubscrebe(mUserInfoRepository.followUser(followFansBean.getUser_id())
                .subscribe(o -> {
                    // The bean changes only after the server call succeeds, and only the row at
                    // index is redrawn.
                    followFansBean.setFollower(true);
                    mRootView.refreshData(index);
                }, this::handleError));
    }

    @Override
    public void cancleFollowUser(int index, UserInfoBean followFansBean) {
        addSubscrebe(mUserInfoRepository.cancelFollowUser(followFansBean.getUser_id())
                .subscribe(o -> {
                    followFansBean.setFollower(false);
                    mRootView.refreshData(index);
                }, this::handleError));
    }
}
