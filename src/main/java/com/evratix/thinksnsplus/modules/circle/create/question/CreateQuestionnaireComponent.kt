/*
 * Dagger component that combines the app-wide dependencies with the presenter module to inject the
 * questionnaire activity, under fragment scope.
 */
package com.evratix.thinksnsplus.modules.circle.create.question

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent

import dagger.Component

@FragmentScoped
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(CreateQuestionnairePresenterModule::class))
interface CreateQuestionnaireComponent:InjectComponent<CreateQuestionnaireActivity>
