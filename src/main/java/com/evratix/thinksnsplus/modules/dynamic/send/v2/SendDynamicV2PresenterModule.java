/*
 * Dagger module that keeps the view passed to its constructor and provides that same instance
 * wherever a SendDynamicV2Contract.View is needed.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.v2;

import dagger.Module;
import dagger.Provides;

@Module
public class SendDynamicV2PresenterModule {
    private SendDynamicV2Contract.View view;

    public SendDynamicV2PresenterModule(SendDynamicV2Contract.View view) {
        this.view = view;
    }

    @Provides
    public SendDynamicV2Contract.View provideSendDynamicContractView() {
        return this.view;
    }
}
