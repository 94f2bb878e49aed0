/*
 * Supplies the questionnaire view from InputQuestionnairePresenterModule to whatever asks this
 * Factory for it. No instance is kept here, so the module alone decides whether repeated get()
 * calls share one view.
 */
package com.evratix.thinksnsplus.modules.input;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes the module's view as a Factory. The component calls the static proxyProvideView
 * directly.
 */
@DaggerGenerated
public final class InputQuestionnairePresenterModule_ProvideViewFactory implements Factory<InputQuestionnaireContract.View> {
  /**
   * The module whose provideView every get() calls.
   */
  private final InputQuestionnairePresenterModule module;

  public InputQuestionnairePresenterModule_ProvideViewFactory(InputQuestionnairePresenterModule module) {
    this.module = module;
  }

  @Override
  public InputQuestionnaireContract.View get() {
    // Each get() asks the module again, so whatever instance the module returns is passed straight
    // through.
    return proxyProvideView(module);
  }

  public static InputQuestionnairePresenterModule_ProvideViewFactory create(InputQuestionnairePresenterModule module) {
    return new InputQuestionnairePresenterModule_ProvideViewFactory(module);
  }

  public static InputQuestionnaireContract.View proxyProvideView(InputQuestionnairePresenterModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when provideView returns null, so a
    // null view never reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
