/*
 * Fragment-scoped Dagger component that takes shared objects from AppComponent and the presenter
 * from InputQuestionnairePresenterModule, injecting them into InputQuestionnaireActivity.
 */
package com.evratix.thinksnsplus.modules.input

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(InputQuestionnairePresenterModule::class))
interface InputQuestionnaireComponent : InjectComponent<InputQuestionnaireActivity>
