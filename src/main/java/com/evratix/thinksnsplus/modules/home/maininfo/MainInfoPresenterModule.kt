/*
 * Dagger module that hands the view given to its constructor to anything that injects
 * InfoContainerView, such as MainInfoPresenter.
 */
package com.evratix.thinksnsplus.modules.home.maininfo

import dagger.Module
import dagger.Provides

@Module
class MainInfoPresenterModule(var containerView: MainInfoContract.InfoContainerView) {
    @Provides
    fun provideContainerView(): MainInfoContract.InfoContainerView {
        return containerView
    }

}
