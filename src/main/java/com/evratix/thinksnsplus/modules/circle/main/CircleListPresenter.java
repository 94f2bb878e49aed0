/*
 * Pages the circles of the view's type and category from the circle repository and hands each page
 * back to the list view. Errors go to the view's error path. Hot lists page by offset, all other
 * lists by the maxId the list computed. Caching does nothing, so every load goes to the network.
 */
package com.evratix.thinksnsplus.modules.circle.main;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.CircleCategoryBean;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;

import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Pages the circles of the view's type and category. The hot list pages by offset, the general
 * list by the last circle's id.
 */
public class CircleListPresenter extends AppBasePresenter<CircleListContract.View>
        implements CircleListContract.Presenter {

    @Inject
    BaseCircleRepository mCircleRepository;

    @Inject
    public CircleListPresenter(CircleListContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // The hot list pages by the count already loaded: a refresh sends 0, and a load more with
        // 30 circles shown sends 30. Other types pass maxId, the last circle's id, unchanged.
        Long page = "hot".equals(mRootView.getType())
                ? Long.valueOf(isLoadMore ? mRootView.getListDatas().size() : 0) : maxId;
        addSubscrebe(mCircleRepository.getCircleListBean(mRootView.getType(), null, null,
                TSListFragment.DEFAULT_PAGE_SIZE, page, mRootView.getCategoryId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<List<CircleListBean>>() {
                    @Override
                    protected void onSuccess(List<CircleListBean> data) {
                        mRootView.onNetResponseSuccess(data, isLoadMore);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // A server refusal shows its message, then ends the load the way an
                        // exception does, but with no throwable.
                        mRootView.showSnackErrorMessage(message);
                        mRootView.onResponseError(null, isLoadMore);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.onResponseError(throwable, isLoadMore);
                    }
                }));
    }

    @Override
    public void getCircleCategories() {
        // The fixed arguments ask for a single batch of categories; only onSuccess is handled, so
        // a failure opens nothing.
        addSubscrebe(mCircleRepository.getCircleCategory(null, null, 0, 100, null, null)
                .subscribe(new BaseSubscribeForV2<List<CircleCategoryBean>>() {
                    @Override
                    protected void onSuccess(List<CircleCategoryBean> data) {
                        mRootView.openCategories(data);
                    }
                }));
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // Reports an empty cache result at once.
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<CircleListBean> data, boolean isLoadMore) {
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }
}
