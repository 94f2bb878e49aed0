/*
 * Loads a circle ranking for one page type from the reward repository and hands the result to the
 * list view. Cache requests never touch storage: they report a null cache, so the view depends on
 * the network request. On the "city" page the current user's city is sent as a filter. Every other
 * page sends null. The request runs on an IO thread and its callbacks run on the main thread. The
 * "24hours" page also reports success, failure or exception to the view's load listener when one
 * is set.
 */
package com.evratix.thinksnsplus.modules.home.find.circle.list;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.circle_rank.CircleRankContainerBean;
import com.evratix.thinksnsplus.data.beans.circle_rank.CircleRankListBean;
import com.evratix.thinksnsplus.data.source.repository.BaseRewardRepository;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@FragmentScoped
public class CircleRankListPresenter extends AppBasePresenter<CircleRankListContract.View>
        implements CircleRankListContract.Presenter {
    @Inject
    public BaseRewardRepository circleRankRepository;

    @Inject
    public CircleRankListPresenter(CircleRankListContract.View rootView) {
        super(rootView);
    }

    /**
     * Visibility changes are ignored, so showing or hiding the page starts no load.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // Always reports null cached data, because nothing is read from local storage.
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }


    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // Stays null unless the page is "city" and the user record is found. In that case the
        // repository gets no city filter.
        String city = null;
        // The city ranking is filtered by the current user's city
        if ("city".equals(mRootView.getPageType())) {
            // The user id is turned into a string key for the lookup. A missing record leaves city
            // null rather than failing.
            UserInfoBean userInfoBean = getUserInfoRepository().getUserInfoById(String.valueOf(AppApplication
                    .getMyUserId()));
            if (userInfoBean != null) {
                city = userInfoBean.getCity();
            }
        }
        // maxId is not passed on, and the third argument is always null, so this request does not
        // page by id.
        addSubscrebe(circleRankRepository.getCircleRank(mRootView.getPageType(),
                city, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<CircleRankContainerBean>() {
                    @Override
                    public void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        // Only the "24hours" page forwards load state to the outer listener, and
                        // the listener may be absent, hence the null check.
                        if ("24hours".equals(mRootView.getPageType
                                ()) && mRootView.getOnloadListener() != null) {
                            mRootView.getOnloadListener().onDataLoadedFail(message, code);
                        }
                        // A server-side failure has no Throwable, so null is passed as the error.
                        mRootView.onResponseError(null, isLoadMore);
                    }

                    @Override
                    public void onException(Throwable e) {
                        super.onException(e);
                        if ("24hours".equals(mRootView.getPageType
                                ()) && mRootView.getOnloadListener() != null) {
                            mRootView.getOnloadListener().onDataLoadedException(e);
                        }
                        mRootView.onResponseError(e, isLoadMore);
                    }

                    @Override
                    public void onSuccess(CircleRankContainerBean rankContainer) {
                        if ("24hours".equals(mRootView.getPageType
                                ()) && mRootView.getOnloadListener() != null) {
                            mRootView.getOnloadListener().onDataLoaded();
                        }
                        // A null topics list becomes an empty list, so the view always receives a
                        // non-null collection.
                        mRootView.onNetResponseSuccess(rankContainer.getTopics() == null ? new
                                        ArrayList<>() : rankContainer.getTopics(),
                                isLoadMore);
                        // The user's own topics are passed as returned, with no null check.
                        mRootView.updateMyCatList(rankContainer.getMy_topics());
                    }
                }));
    }

    @Override
    public boolean insertOrUpdateData(@NotNull List<CircleRankListBean> data, boolean isLoadMore) {
        return true;
    }


}
