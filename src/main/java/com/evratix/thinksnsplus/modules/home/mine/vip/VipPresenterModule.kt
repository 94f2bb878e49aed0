/*
 * Hands the view it was given to the component for VipPresenter's constructor.
 */
package com.evratix.thinksnsplus.modules.home.mine.vip

import dagger.Module
import dagger.Provides

@Module
class VipPresenterModule(private val mView: VipContract.View) {

    @Provides
    fun provideView(): VipContract.View = mView
}
