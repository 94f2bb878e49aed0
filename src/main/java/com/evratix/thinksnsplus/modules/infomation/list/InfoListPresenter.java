/*
 * Feeds InfoListFragment from the server a page at a time, choosing pages by page number rather
 * than by max id. Nothing is kept locally: the cache step answers an empty list and nothing is
 * ever stored.
 */
package com.evratix.thinksnsplus.modules.infomation.list;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.infomation.InfoBean;
import com.evratix.thinksnsplus.data.source.repository.InfoRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Loads the view's category page by page from the server; nothing is cached.
 */
public class InfoListPresenter extends AppBasePresenter<InfoListContract.View> implements InfoListContract.Presenter {

    @Inject
    InfoRepository mInfoRepository;

    @Inject
    public InfoListPresenter(InfoListContract.View rootView, InfoRepository infoRepository) {
        super(rootView);
        mInfoRepository = infoRepository;
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // maxId is not used; the view's page number, category and recommend flag choose the rows,
        // DEFAULT_PAGE_SIZE at a time.
        addSubscrebe(mInfoRepository.getInfoList(mRootView.getCategoryId(), mRootView.getRecommend(), mRootView.getPage(),
                TSListFragment.DEFAULT_PAGE_SIZE).subscribe(new BaseSubscribeForV2<List<InfoBean>>() {
            @Override
            protected void onSuccess(List<InfoBean> data) {
                mRootView.onNetResponseSuccess(data, isLoadMore);
            }

            @Override
            protected void onFailure(String message, int code) {
                mRootView.showSnackErrorMessage(message);
                // A server refusal has no throwable to pass; onException passes the real one.
                mRootView.onResponseError(null, isLoadMore);
            }

            @Override
            protected void onException(Throwable throwable) {
                handleError(throwable);
                mRootView.onResponseError(throwable, isLoadMore);
            }
        }));
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // Always an empty list, so the view shows nothing cached and waits for the network.
        mRootView.onCacheResponseSuccess(new ArrayList<>(), isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<InfoBean> data, boolean isLoadMore) {
        // false: nothing is written to a local store.
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }
}
