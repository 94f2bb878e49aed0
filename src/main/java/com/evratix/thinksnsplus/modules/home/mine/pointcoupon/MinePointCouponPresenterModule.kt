/*
 * Dagger module that supplies the view given at construction wherever MinePointCouponContract.View
 * is injected, such as the presenter's constructor.
 */
package com.evratix.thinksnsplus.modules.home.mine.pointcoupon

import dagger.Module
import dagger.Provides

@Module
class MinePointCouponPresenterModule(private val mView: MinePointCouponContract.View) {

    @Provides
    fun provideContractView(): MinePointCouponContract.View {
        return mView
    }
}
