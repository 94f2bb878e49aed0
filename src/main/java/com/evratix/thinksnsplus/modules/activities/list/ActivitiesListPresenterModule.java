/*
 * Dagger module keeping the view it was built with; the factory that reads it rejects a null view
 * when the presenter is built, not when the module is made.
 */
package com.evratix.thinksnsplus.modules.activities.list;

import dagger.Module;
import dagger.Provides;

/**
 * Holds the list view given at construction and provides it.
 */
@Module
public class ActivitiesListPresenterModule {
    private final ActivitiesListContract.View mView;

    public ActivitiesListPresenterModule(ActivitiesListContract.View view) {
        mView = view;
    }

    @Provides
    public ActivitiesListContract.View provideActivitiesListContractView() {
        return mView;
    }
}
