/*
 * Gives the circle ranking component its view: the object passed to the constructor is returned
 * wherever a CircleRankListContract.View is needed.
 */
package com.evratix.thinksnsplus.modules.home.find.circle.list;

import dagger.Module;
import dagger.Provides;

@Module
public class CircleRankListPresenterModule {

    private final CircleRankListContract.View mView;

    public CircleRankListPresenterModule(CircleRankListContract.View view) {
        mView = view;
    }

    @Provides
    CircleRankListContract.View provideCircleRankListContractView() {
        return mView;
    }
}
