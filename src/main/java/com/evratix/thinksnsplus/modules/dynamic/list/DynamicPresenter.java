/*
 * Drives the base list's refresh and load-more for dynamics. requestNetData subscribes to the page
 * that a subclass supplies and reports the data, or the failure, to the view with the same
 * isLoadMore flag, so the view can tell a refresh from a load-more. Nothing is cached or stored
 * here; the cache and storage hooks answer at once.
 */
package com.evratix.thinksnsplus.modules.dynamic.list;

import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;

import java.util.List;

import rx.Observable;

/**
 * The list side of a dynamic list screen: a refresh asks {@link #getDynamicList} for the first
 * page, a load-more for the page after maxId, and the answer (or the error) goes to the view.
 * Each screen says where its dynamics come from.
 */
public abstract class DynamicPresenter<V extends DynamicContract.View> extends AppBasePresenter<V>
        implements DynamicContract.Presenter {

    public DynamicPresenter(V rootView) {
        super(rootView);
    }

    /**
     * The page of dynamics after maxId (null: the first page), delivered on the main thread.
     */
    protected abstract Observable<List<DynamicDetailBean>> getDynamicList(Long maxId, boolean isLoadMore);

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        addSubscrebe(getDynamicList(maxId, isLoadMore)
                .subscribe(new BaseSubscribeForV2<List<DynamicDetailBean>>() {
                    @Override
                    protected void onSuccess(List<DynamicDetailBean> data) {
                        mRootView.onNetResponseSuccess(data, isLoadMore);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // A server failure shows its message first and then passes a null
                        // throwable, because this failure carries no exception.
                        mRootView.showSnackErrorMessage(message);
                        mRootView.onResponseError(null, isLoadMore);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        // An exception goes straight to the view, with no snack message shown
                        // here.
                        mRootView.onResponseError(throwable, isLoadMore);
                    }
                }));
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // There is no cache: every cache request gets a null list, whatever maxId is.
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<DynamicDetailBean> data, boolean isLoadMore) {
        // Reports success without storing anything.
        return true;
    }

    /**
     * A change in visibility needs no action.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }
}
