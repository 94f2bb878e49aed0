/*
 * Lets the first send form's component reach its view: the activity builds this module around its
 * container fragment when it injects.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import dagger.Module;
import dagger.Provides;

/**
 * Holds the view given at construction and provides that same instance on every request.
 */
@Module
public class SendDynamicPresenterModule {
    private final SendDynamicContract.View view;

    public SendDynamicPresenterModule(SendDynamicContract.View view) {
        this.view = view;
    }

    @Provides
    public SendDynamicContract.View provideSendDynamicContractView() {
        return this.view;
    }
}
