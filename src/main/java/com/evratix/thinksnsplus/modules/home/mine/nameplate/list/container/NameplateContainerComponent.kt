/*
 * Dagger component that takes its bindings from AppComponent and the presenter module, and injects
 * them into NameplateContainerFragment.
 */
package com.evratix.thinksnsplus.modules.home.mine.nameplate.list.container

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(dependencies = [AppComponent::class], modules = [NameplateContainerPresenterModule::class])
interface NameplateContainerComponent : InjectComponent<NameplateContainerFragment>
{

}
