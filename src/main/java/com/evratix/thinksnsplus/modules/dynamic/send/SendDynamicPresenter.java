/*
 * Keeps all the sending logic of the second form's presenter and overrides only the circle list.
 * getTopicListBean asks the circle repository and hands the result to the view on the main thread.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import com.evratix.thinksnsplus.base.BaseSubscribeForV2;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.modules.dynamic.send.v2.SendDynamicV2Presenter;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Presenter of the first send form: the checks, storing and queueing of the second, with the
 * circles to choose from asked of the circle repository.
 */
public class SendDynamicPresenter extends SendDynamicV2Presenter implements SendDynamicContract.Presenter {

    private final BaseCircleRepository mBaseCircleRepository;

    public SendDynamicPresenter(SendDynamicContract.View rootView, ServiceManager serviceManager,
                                BaseCircleRepository baseCircleRepository) {
        super(rootView, serviceManager);
        mBaseCircleRepository = baseCircleRepository;
    }

    @Override
    public void getTopicListBean(String only, String query, String direction, Integer limit, Long index, Long forUser) {
        // observeOn moves the result to the main thread before the subscriber touches the view;
        // the last argument sent to the repository is always 0.
        addSubscrebe(mBaseCircleRepository.getCircleListBean(only, query, direction, limit, index, 0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<List<CircleListBean>>() {
                    @Override
                    protected void onSuccess(List<CircleListBean> data) {
                        // The loaded list replaces what the view shows, with false as the privacy
                        // flag; only success is handled here.
                        mRootView.updateMyCircles(data, false);
                    }
                }));
    }
}
