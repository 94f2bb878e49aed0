/*
 * Supplies the main info container view by calling the module's provideContainerView each time get
 * runs. A null result is rejected with an error pointing at that provides method. The module given
 * at construction is held for the factory's lifetime.
 */
package com.evratix.thinksnsplus.modules.home.maininfo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * @see MainInfoPresenterModule#provideContainerView()
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainInfoPresenterModule_ProvideInfoContainerViewFactory
    implements Factory<MainInfoContract.InfoContainerView> {
  private final MainInfoPresenterModule module;

  public MainInfoPresenterModule_ProvideInfoContainerViewFactory(
      MainInfoPresenterModule module) {
    this.module = module;
  }

  @Override
  public MainInfoContract.InfoContainerView get() {
    return provideInfoContainerView(module);
  }

  public static MainInfoPresenterModule_ProvideInfoContainerViewFactory create(
      MainInfoPresenterModule module) {
    return new MainInfoPresenterModule_ProvideInfoContainerViewFactory(module);
  }

  public static MainInfoContract.InfoContainerView provideInfoContainerView(
      MainInfoPresenterModule instance) {
    // Nothing is cached here, so each call returns whatever the module returns at that moment.
    return Preconditions.checkNotNullFromProvides(instance.provideContainerView());
  }
}
