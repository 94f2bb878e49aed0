/*
 * Injects CreateQuestionnaireActivity. It builds a presenter around the view from the presenter
 * module, fills its fields from objects the AppComponent supplies, and hands the presenter to the
 * activity. The Builder must receive both the module and the app component before build()
 * succeeds. Each inject call creates a new presenter and two new repositories that wrap the same
 * service manager, and nothing is cached between calls. The wiring order follows the factory, but
 * the constructors are called directly instead of going through providers.
 */
package com.evratix.thinksnsplus.modules.circle.create.question;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerCreateQuestionnaireComponent implements CreateQuestionnaireComponent {
  private final CreateQuestionnairePresenterModule presenterModule;

  /**
   * Supplies the service manager and the Application. Each call to those is checked, so a null
   * from the app component fails at injection time.
   */
  private final AppComponent appComponent;

  private DaggerCreateQuestionnaireComponent(
      CreateQuestionnairePresenterModule createQuestionnairePresenterModuleParam,
      AppComponent appComponentParam) {
    this.presenterModule = createQuestionnairePresenterModuleParam;
    this.appComponent = appComponentParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new repository on every call. The circle and dynamic repositories each get their own
   * instance around the same service manager.
   */
  private BaseCircleRepository createCircleRepository() {
    return new BaseCircleRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager()));
  }

  private BaseDynamicRepository createDynamicRepository() {
    return new BaseDynamicRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager()));
  }

  /**
   * The view comes from the module's provideView, so the presenter is bound to whatever view the
   * module was built with.
   */
  private CreateQuestionnairePresenter createPresenter() {
    return injectPresenter(CreateQuestionnairePresenter_Factory.newInstance(
        CreateQuestionnairePresenterModule_ProvideViewFactory.provideView(presenterModule)));
  }

  @CanIgnoreReturnValue
  private CreateQuestionnairePresenter injectPresenter(CreateQuestionnairePresenter instance) {
    // Same order as the factory: context first, then the setup hook, then the two repositories.
    BasePresenter_MembersInjector.injectContext(instance, Preconditions.checkNotNullFromComponent(appComponent.Application()));
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectBaseDynamicRepository(instance, createDynamicRepository());
    CreateQuestionnairePresenter_MembersInjector.injectCircleRepository(instance, createCircleRepository());
    return instance;
  }

  @CanIgnoreReturnValue
  private CreateQuestionnaireActivity injectActivity(CreateQuestionnaireActivity instance) {
    // The presenter, and with it both repositories, is only created here, when an activity is
    // injected.
    BaseActivity_MembersInjector.injectPresenter(instance, createPresenter());
    return instance;
  }

  @Override
  public void inject(CreateQuestionnaireActivity activity) {
    injectActivity(activity);
  }

  public static final class Builder {
    private CreateQuestionnairePresenterModule presenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * A null module is rejected at once here rather than later in build().
     */
    public Builder createQuestionnairePresenterModule(CreateQuestionnairePresenterModule module) {
      this.presenterModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent component) {
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public CreateQuestionnaireComponent build() {
      // Throws if either setter was never called, so a missing module or app component fails here
      // instead of during inject.
      Preconditions.checkBuilderRequirement(presenterModule, CreateQuestionnairePresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCreateQuestionnaireComponent(presenterModule, appComponent);
    }
  }
}
