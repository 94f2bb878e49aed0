/*
 * Adapts the module's provideContractView method to Dagger's Factory interface. This lets the
 * component pass the screen's view to the presenter factory as a provider.
 */
package com.evratix.thinksnsplus.modules.home.mine.pointcoupon;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class MinePointCouponPresenterModule_ProvideContractViewFactory implements Factory<MinePointCouponContract.View> {
  private final MinePointCouponPresenterModule module;
  
  public MinePointCouponPresenterModule_ProvideContractViewFactory(MinePointCouponPresenterModule module) {
    this.module = module;
  }
  
  public static MinePointCouponPresenterModule_ProvideContractViewFactory create(MinePointCouponPresenterModule module) {
    return new MinePointCouponPresenterModule_ProvideContractViewFactory(module);
  }
  
  /**
   * Every call asks the module again. Whether the same view comes back depends entirely on
   * provideContractView.
   */
  public static MinePointCouponContract.View provideContractView(MinePointCouponPresenterModule instance) {
    // A null from the module throws a NullPointerException here instead of reaching the presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideContractView());
  }
  
  @Override
  public MinePointCouponContract.View get() {
    // Delegates to the static method using the module captured at creation.
    return provideContractView(module);
  }
}
