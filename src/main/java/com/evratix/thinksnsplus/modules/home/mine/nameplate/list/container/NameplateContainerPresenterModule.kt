/*
 * Dagger module that holds the view passed in by the fragment and provides it as the ContainerView
 * the presenter's constructor needs.
 */
package com.evratix.thinksnsplus.modules.home.mine.nameplate.list.container

import dagger.Module
import dagger.Provides

@Module
class NameplateContainerPresenterModule(mContainerView: NameplateContainerContract.ContainerView){
    var containerView:NameplateContainerContract.ContainerView
    init {
        this.containerView = mContainerView
    }
    @Provides
    fun provideContainerView():NameplateContainerContract.ContainerView{
        return containerView
    }
}
