/*
 * Declares the fragment-scoped Dagger component that injects MinePointCouponActivity, taking
 * shared bindings from AppComponent and presenter bindings from MinePointCouponPresenterModule.
 */
package com.evratix.thinksnsplus.modules.home.mine.pointcoupon

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(MinePointCouponPresenterModule::class))
interface MinePointCouponComponent: InjectComponent<MinePointCouponActivity> {
}
