/*
 * A list presenter that uses the network only. Each request asks the bill repository for one page
 * of DEFAULT_PAGE_SIZE records after maxId. The data or the error goes back to the view with the
 * same isLoadMore flag, so the base list knows whether to append or to replace.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.detail;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.integration.IntegrationDetailBean;
import com.evratix.thinksnsplus.data.source.repository.BillRepository;

import java.util.List;

/**
 * Pages the user's points records from the server into the list (no cache).
 */
public class IntegrationDetailListPresenter implements ITSListPresenter<IntegrationDetailBean> {

    private final ITSListView<IntegrationDetailBean, ?> mRootView;
    /**
     * Built once per presenter from the app component's service manager.
     */
    private final BillRepository mBillRepository = new BillRepository(AppApplication.getAppComponent().serviceManager());

    public IntegrationDetailListPresenter(ITSListView<IntegrationDetailBean, ?> rootView) {
        mRootView = rootView;
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        mBillRepository.getIntegrationRecords(TSListFragment.DEFAULT_PAGE_SIZE, maxId)
                .subscribe(new BaseSubscribeForV2<List<IntegrationDetailBean>>() {
                    @Override
                    protected void onSuccess(List<IntegrationDetailBean> data) {
                        mRootView.onNetResponseSuccess(data, isLoadMore);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // A server-side failure is wrapped as an exception, so the view has a
                        // single error path for both failure kinds.
                        mRootView.onResponseError(new IllegalStateException(message), isLoadMore);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.onResponseError(throwable, isLoadMore);
                    }
                });
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // Reports no cached records straight away; nothing is read from storage.
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<IntegrationDetailBean> data, boolean isLoadMore) {
        // Nothing is stored, so this always answers false.
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }
}
