/*
 * Dagger factory that hands the event list presenter its view by asking the module on every get().
 * A null from the module fails there with a NullPointerException instead of reaching the
 * presenter.
 */
package com.evratix.thinksnsplus.modules.activities.list;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ActivitiesListPresenterModule_ProvideActivitiesListContractViewFactory
    implements Factory<ActivitiesListContract.View> {
  private final ActivitiesListPresenterModule module;

  public ActivitiesListPresenterModule_ProvideActivitiesListContractViewFactory(ActivitiesListPresenterModule module) {
    this.module = module;
  }

  @Override
  public ActivitiesListContract.View get() {
    return Preconditions.checkNotNullFromProvides(module.provideActivitiesListContractView());
  }

  /**
   * The component calls this; it only wraps the module and does not call it yet.
   */
  public static ActivitiesListPresenterModule_ProvideActivitiesListContractViewFactory create(
      ActivitiesListPresenterModule module) {
    return new ActivitiesListPresenterModule_ProvideActivitiesListContractViewFactory(module);
  }
}
