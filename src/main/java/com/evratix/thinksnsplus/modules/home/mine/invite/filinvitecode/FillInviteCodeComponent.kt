/*
 * Declares the component for the fill-invite-code activity. It depends on AppComponent for
 * app-wide objects, takes the view from FillInviteCodePresenterModule, and gets inject from
 * InjectComponent.
 */
package com.evratix.thinksnsplus.modules.home.mine.invite.filinvitecode

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(dependencies = [AppComponent::class], modules = [FillInviteCodePresenterModule::class])
interface FillInviteCodeComponent : InjectComponent<FillInviteCodeActivity>
