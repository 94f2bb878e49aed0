/*
 * Turns the presenter module's provideContainerView method into a factory, so the component can
 * pass the view to the presenter factory without calling the module early.
 */
package com.evratix.thinksnsplus.modules.home.mine.nameplate.list.container;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class NameplateContainerPresenterModule_ProvideContainerViewFactory implements Factory<NameplateContainerContract.ContainerView> {
  private final NameplateContainerPresenterModule module;

  public NameplateContainerPresenterModule_ProvideContainerViewFactory(
      NameplateContainerPresenterModule module) {
    this.module = module;
  }

  @Override
  public NameplateContainerContract.ContainerView get() {
    return provideContainerView(module);
  }

  public static NameplateContainerPresenterModule_ProvideContainerViewFactory create(
      NameplateContainerPresenterModule module) {
    return new NameplateContainerPresenterModule_ProvideContainerViewFactory(module);
  }

  /**
   * Throws a NullPointerException if the module returns null, so the presenter never receives a
   * null view.
   */
  public static NameplateContainerContract.ContainerView provideContainerView(
      NameplateContainerPresenterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContainerView());
  }
}
