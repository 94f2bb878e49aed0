/*
 * Wraps the module as a Factory so the view can be requested through a Provider. Both get() and
 * the static helper call the module's provide method and pass the result through a null check.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the contract view by asking the module on each get().
 */
@DaggerGenerated
public final class SendDynamicPresenterModule_ProvideSendDynamicContractViewFactory
    implements Factory<SendDynamicContract.View> {
  private final SendDynamicPresenterModule module;

  public SendDynamicPresenterModule_ProvideSendDynamicContractViewFactory(SendDynamicPresenterModule module) {
    this.module = module;
  }

  @Override
  public SendDynamicContract.View get() {
    return provideSendDynamicContractView(module);
  }

  public static SendDynamicPresenterModule_ProvideSendDynamicContractViewFactory create(SendDynamicPresenterModule module) {
    return new SendDynamicPresenterModule_ProvideSendDynamicContractViewFactory(module);
  }

  public static SendDynamicContract.View provideSendDynamicContractView(SendDynamicPresenterModule instance) {
    // checkNotNullFromProvides throws if the module returns null, because the provide method is
    // not marked nullable.
    return Preconditions.checkNotNullFromProvides(instance.provideSendDynamicContractView());
  }
}
