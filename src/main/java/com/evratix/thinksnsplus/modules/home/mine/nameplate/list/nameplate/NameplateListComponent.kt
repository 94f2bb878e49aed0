/*
 * Dagger component that combines the app component with a module supplying the fragment as the
 * view, and fills the fragment's @Inject fields.
 */
package com.evratix.thinksnsplus.modules.home.mine.nameplate.list.nameplate

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent

import dagger.Component

@FragmentScoped
@Component(dependencies = [AppComponent::class], modules = [NameplateListPresenterModule::class])
interface NameplateListComponent : InjectComponent<NameplateListFragment>
