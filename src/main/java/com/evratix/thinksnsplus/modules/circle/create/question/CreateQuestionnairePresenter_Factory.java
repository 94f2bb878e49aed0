/*
 * Builds a CreateQuestionnairePresenter for Dagger. It constructs the presenter from the view,
 * sets the application context, calls the setup hook, and then sets the dynamic and circle
 * repositories. get() calls new and takes a fresh value from every provider on each call, so no
 * presenter or dependency is shared between calls. The injection steps run in the same order as in
 * the members injector and the generated component.
 */
package com.evratix.thinksnsplus.modules.circle.create.question;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CreateQuestionnairePresenter_Factory implements Factory<CreateQuestionnairePresenter> {
  private final Provider<CreateQuestionnaireContract.View> viewProvider;

  private final Provider<Application> contextProvider;

  private final Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  private final Provider<BaseCircleRepository> circleRepositoryProvider;

  public CreateQuestionnairePresenter_Factory(Provider<CreateQuestionnaireContract.View> rootViewProvider,
      Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider,
      Provider<BaseCircleRepository> mCircleRepositoryProvider) {
    this.viewProvider = rootViewProvider;
    this.contextProvider = mContextProvider;
    this.dynamicRepositoryProvider = mBaseDynamicRepositoryProvider;
    this.circleRepositoryProvider = mCircleRepositoryProvider;
  }

  @Override
  public CreateQuestionnairePresenter get() {
    // The view is the only constructor argument, so the presenter has to exist before any of the
    // field injections below can touch it.
    CreateQuestionnairePresenter instance = newInstance(viewProvider.get());
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    // The setup hook runs after the context is set but before either repository is assigned.
    // Moving it below the repository lines would change what is set when it runs.
    BasePresenter_MembersInjector.injectSetup(instance);
    // The dynamic repository is written through the base-class injector, while the circle
    // repository on the next line uses this module's own injector.
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, dynamicRepositoryProvider.get());
    CreateQuestionnairePresenter_MembersInjector.injectCircleRepository(instance, circleRepositoryProvider.get());
    return instance;
  }

  /**
   * Only stores the four providers. None of them is called until get() runs.
   */
  public static CreateQuestionnairePresenter_Factory create(
      Provider<CreateQuestionnaireContract.View> rootViewProvider, Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider,
      Provider<BaseCircleRepository> mCircleRepositoryProvider) {
    return new CreateQuestionnairePresenter_Factory(
        rootViewProvider, mContextProvider, mBaseDynamicRepositoryProvider, mCircleRepositoryProvider);
  }

  /**
   * Skips the providers and only wires the view. The generated component uses this and then does
   * the field injection itself.
   */
  public static CreateQuestionnairePresenter newInstance(CreateQuestionnaireContract.View rootView) {
    return new CreateQuestionnairePresenter(rootView);
  }
}
