/*
 * Dagger component that injects BadgeListFragment, fragment-scoped, taking its view from
 * BadgeListPresenterModule and its shared dependencies from AppComponent.
 */
package com.evratix.thinksnsplus.modules.home.mine.nameplate.list.badge

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent

import dagger.Component

@FragmentScoped
@Component(modules = [BadgeListPresenterModule::class], dependencies = [AppComponent::class])
interface BadgeListComponent : InjectComponent<BadgeListFragment>
