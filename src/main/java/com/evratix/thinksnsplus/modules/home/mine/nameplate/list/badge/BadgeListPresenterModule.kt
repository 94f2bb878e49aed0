/*
 * Dagger module that gives the view passed to its constructor to BadgeListPresenter as its
 * BadgeListContract.View.
 */
package com.evratix.thinksnsplus.modules.home.mine.nameplate.list.badge

import dagger.Provides

@dagger.Module
class BadgeListPresenterModule(mContract: BadgeListContract.View) {
    var mContract: BadgeListContract.View
    @Provides
    fun provideContract(): BadgeListContract.View {
        return mContract
    }

    init {
        this.mContract = mContract
    }
}
