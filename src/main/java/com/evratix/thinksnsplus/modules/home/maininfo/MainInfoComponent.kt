/*
 * Fragment-scoped Dagger component that combines the bindings of AppComponent with
 * MainInfoPresenterModule to inject a MainInfoFragment.
 */
package com.evratix.thinksnsplus.modules.home.maininfo

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent

import dagger.Component

@FragmentScoped
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(MainInfoPresenterModule::class))
interface MainInfoComponent : InjectComponent<MainInfoFragment> {
}
