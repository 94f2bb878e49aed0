/*
 * Dagger factory that returns the questionnaire screen's view from its presenter module. get()
 * forwards to the static provideView, so both paths share the same null check.
 */
package com.evratix.thinksnsplus.modules.circle.create.question;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory that hands out the view supplied by the presenter module. Nothing is cached, so
 * every get() asks the module again.
 */
@DaggerGenerated
public final class CreateQuestionnairePresenterModule_ProvideViewFactory
    implements Factory<CreateQuestionnaireContract.View> {
  private final CreateQuestionnairePresenterModule module;

  public CreateQuestionnairePresenterModule_ProvideViewFactory(
      CreateQuestionnairePresenterModule module) {
    this.module = module;
  }

  @Override
  public CreateQuestionnaireContract.View get() {
    return provideView(module);
  }

  public static CreateQuestionnairePresenterModule_ProvideViewFactory create(
      CreateQuestionnairePresenterModule module) {
    return new CreateQuestionnairePresenterModule_ProvideViewFactory(module);
  }

  /**
   * Static so the component can fetch the view straight from the module without building this
   * factory.
   */
  public static CreateQuestionnaireContract.View provideView(
      CreateQuestionnairePresenterModule instance) {
    // A null from the module throws NullPointerException here rather than reaching the presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
