/*
 * Dagger module that provides the view passed in at construction for presenter injection.
 */
package com.evratix.thinksnsplus.modules.input

import dagger.Module
import dagger.Provides

@Module
class InputQuestionnairePresenterModule(var view: InputQuestionnaireContract.View){

    @Provides
    fun provideView() = view
}
