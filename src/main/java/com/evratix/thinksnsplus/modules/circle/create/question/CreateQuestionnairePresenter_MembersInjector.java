/*
 * Fills the injected fields of an existing CreateQuestionnairePresenter. The shared base injectors
 * set the application context, call the setup hook and set the dynamic repository, and this class
 * writes circleRepository itself. Each injectMembers call reads every provider once, in the same
 * order the factory and the component use. The static injectCircleRepository is also called by the
 * factory and the component, so that field assignment lives in one place.
 */
package com.evratix.thinksnsplus.modules.circle.create.question;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class CreateQuestionnairePresenter_MembersInjector implements MembersInjector<CreateQuestionnairePresenter> {
  /**
   * The three providers match the presenter's injected fields. The view is not among them because
   * it comes through the constructor instead.
   */
  private final Provider<Application> contextProvider;

  private final Provider<BaseDynamicRepository> dynamicRepositoryProvider;

  private final Provider<BaseCircleRepository> circleRepositoryProvider;

  public CreateQuestionnairePresenter_MembersInjector(Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider,
      Provider<BaseCircleRepository> mCircleRepositoryProvider) {
    this.contextProvider = mContextProvider;
    this.dynamicRepositoryProvider = mBaseDynamicRepositoryProvider;
    this.circleRepositoryProvider = mCircleRepositoryProvider;
  }

  public static MembersInjector<CreateQuestionnairePresenter> create(
      Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider,
      Provider<BaseCircleRepository> mCircleRepositoryProvider) {
    return new CreateQuestionnairePresenter_MembersInjector(
        mContextProvider, mBaseDynamicRepositoryProvider, mCircleRepositoryProvider);
  }

  /**
   * Calling this twice on the same instance reads the providers again, overwrites the fields and
   * runs the setup hook a second time.
   */
  @Override
  public void injectMembers(CreateQuestionnairePresenter instance) {
    BasePresenter_MembersInjector.injectContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, dynamicRepositoryProvider.get());
    injectCircleRepository(instance, circleRepositoryProvider.get());
  }

  /**
   * Assigns the field directly, so circleRepository must stay at least package-visible to this
   * class. The annotation's string names that field, and it has to be renamed together with the
   * field.
   */
  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.circle.create.question.CreateQuestionnairePresenter.circleRepository")
  public static void injectCircleRepository(CreateQuestionnairePresenter instance,
      BaseCircleRepository mCircleRepository) {
    instance.circleRepository = mCircleRepository;
  }
}
