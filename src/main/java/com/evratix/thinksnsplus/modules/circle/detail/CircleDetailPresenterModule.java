/*
 * Holds the screen's view and provides it to the component, which passes it to the presenter's
 * constructor.
 */
package com.evratix.thinksnsplus.modules.circle.detail;

import dagger.Module;
import dagger.Provides;

@Module
public class CircleDetailPresenterModule {

    private final CircleDetailContract.View mView;

    public CircleDetailPresenterModule(CircleDetailContract.View view) {
        mView = view;
    }

    @Provides
    CircleDetailContract.View provideCircleDetailContractView() {
        return mView;
    }
}
