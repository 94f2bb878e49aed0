/*
 * Holds the view it was built with and supplies it to the component for the presenter's
 * constructor.
 */
package com.evratix.thinksnsplus.modules.home.mine.invite.filinvitecode

import dagger.Module
import dagger.Provides

@Module
class FillInviteCodePresenterModule(private val mView: FillInviteCodeContract.View) {

    @Provides
    fun provideView(): FillInviteCodeContract.View = mView
}
