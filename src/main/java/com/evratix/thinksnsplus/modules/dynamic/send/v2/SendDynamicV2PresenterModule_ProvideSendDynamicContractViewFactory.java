/*
 * Dagger factory that hands out the view held by a SendDynamicV2PresenterModule. Both get() and
 * the static helper call the module's provider method, so every call returns the module's single
 * stored view.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.v2;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class SendDynamicV2PresenterModule_ProvideSendDynamicContractViewFactory
    implements Factory<SendDynamicV2Contract.View> {
  private final SendDynamicV2PresenterModule module;

  public SendDynamicV2PresenterModule_ProvideSendDynamicContractViewFactory(
      SendDynamicV2PresenterModule module) {
    this.module = module;
  }

  @Override
  public SendDynamicV2Contract.View get() {
    return provideSendDynamicContractView(module);
  }

  /**
   * Only wraps the module; nothing is read from it until get() is called.
   */
  public static SendDynamicV2PresenterModule_ProvideSendDynamicContractViewFactory create(
      SendDynamicV2PresenterModule module) {
    return new SendDynamicV2PresenterModule_ProvideSendDynamicContractViewFactory(module);
  }

  public static SendDynamicV2Contract.View provideSendDynamicContractView(SendDynamicV2PresenterModule instance) {
    // The module's return value is passed through Preconditions.checkNotNullFromProvides before it is handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideSendDynamicContractView());
  }
}
