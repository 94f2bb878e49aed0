/*
 * Dagger module that keeps the view passed at construction and returns that same object each time
 * a presenter is built.
 */
package com.evratix.thinksnsplus.modules.circle.create;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the create-circle screen's fragment to its presenter as the view.
 */
@Module
public class CreateCirclePresenterModule {
    private final CreateCircleContract.View mView;

    public CreateCirclePresenterModule(CreateCircleContract.View view) {
        mView = view;
    }

    @Provides
    CreateCircleContract.View provideCreateCircleContractView() {
        return mView;
    }
}
