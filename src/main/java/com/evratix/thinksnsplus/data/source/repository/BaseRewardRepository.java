/*
 * Passes circle-ranking requests to the CircleClient taken from the ServiceManager at
 * construction, adding no schedulers or processing.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.beans.circle_rank.CircleRankContainerBean;
import com.evratix.thinksnsplus.data.source.remote.CircleClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

import rx.Observable;

/**
 * Rankings and rewards.
 */
public class BaseRewardRepository {

    private final CircleClient mCircleClient;

    @Inject
    public BaseRewardRepository(ServiceManager serviceManager) {
        mCircleClient = serviceManager.getCircleClient();
    }

    /**
     * A circle ranking; the caller picks the threads.
     *
     * @param type ranking type, e.g. "24hours" or "city"
     * @param city the city for the "city" ranking, else null
     * @param with extra parts to include, e.g. {@link CircleClient#RANK_WITH_MY_CIRCLES}
     */
    public Observable<CircleRankContainerBean> getCircleRank(String type, String city, String with) {
        // No subscribeOn here, so the request runs on the subscribing thread unless the client
        // itself sets one.
        return mCircleClient.getCircleRank(type, city, with);
    }
}
