/*
 * Hands the edit-circle view given at construction to Dagger, so every binding built with this
 * module receives that same view instance.
 */
package com.evratix.thinksnsplus.modules.circle.edit;

import dagger.Module;
import dagger.Provides;

@Module
public class EditCirclePresenterModule {
    private final EditCircleContract.View mView;

    public EditCirclePresenterModule(EditCircleContract.View view) {
        mView = view;
    }

    @Provides
    EditCircleContract.View provideEditCircleContractView() {
        return mView;
    }
}
