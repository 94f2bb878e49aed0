/*
 * Dagger module that keeps the view given at construction and provides it, so the presenter's
 * constructor receives the fragment.
 */
package com.evratix.thinksnsplus.modules.home.mine.nameplate.list.nameplate

import dagger.Module
import dagger.Provides

@Module
class NameplateListPresenterModule(mContract: NameplateListContract.View) {
    var contract: NameplateListContract.View
     init {
         contract = mContract
     }

    @Provides
    fun provideContract(): NameplateListContract.View {
        return contract
    }
}
