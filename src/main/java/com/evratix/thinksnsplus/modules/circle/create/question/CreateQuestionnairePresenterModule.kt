/*
 * Dagger module that gives the presenter the fragment passed in at construction as its view.
 */
package com.evratix.thinksnsplus.modules.circle.create.question

import dagger.Module
import dagger.Provides

@Module
class CreateQuestionnairePresenterModule(var mView: CreateQuestionnaireContract.View)
 {

    @Provides
    fun provideView(): CreateQuestionnaireContract.View {
        return mView
    }
}
