/*
 * Builds the dependency graph that gives SendDynamicV2Activity its presenter. The Builder collects
 * the screen's module and the app-wide AppComponent, and build passes both to initialize, which
 * wires providers from the bottom up. The view comes from the module, and ServiceManager and
 * Application come from AppComponent. These feed the repository, the local green-DAO store and
 * finally the presenter. inject then hands the activity the presenter from the cached provider, so
 * every inject through one component instance receives the same presenter object.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.v2;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerSendDynamicV2PresenterComponent implements SendDynamicV2PresenterComponent {
  private Provider<SendDynamicV2Contract.View> viewProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<Application> applicationProvider;

  private Provider<BaseDynamicRepository> repositoryProvider;

  private Provider<SendDynamicDataBeanV2GreenDaoImpl> greenDaoImplProvider;

  private Provider<SendDynamicV2Presenter> presenterProvider;

  /**
   * Private, so instances come only from Builder.build after both inputs have been checked.
   */
  private DaggerSendDynamicV2PresenterComponent(SendDynamicV2PresenterModule sendDynamicV2PresenterModuleParam, AppComponent appComponentParam) {

    initialize(sendDynamicV2PresenterModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are created in dependency order: each factory takes providers that are already
   * assigned, so moving a line above its inputs would pass a null provider.
   */
  private void initialize(final SendDynamicV2PresenterModule sendDynamicV2PresenterModuleParam, final AppComponent appComponentParam){
    this.viewProvider = SendDynamicV2PresenterModule_ProvideSendDynamicContractViewFactory.create(sendDynamicV2PresenterModuleParam);
    // These adapters call AppComponent on every get; nothing here caches their results.
    this.serviceManagerProvider = new com_evratix_thinksnsplus_base_AppComponent_serviceManager(appComponentParam);
    this.applicationProvider = new com_evratix_thinksnsplus_base_AppComponent_Application(appComponentParam);
    // The repository and DAO providers are not wrapped in DoubleCheck, so each call to their get
    // makes a new object; in practice they are only requested when the presenter is first built.
    this.repositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);
    this.greenDaoImplProvider = SendDynamicDataBeanV2GreenDaoImpl_Factory.create(applicationProvider);
    // DoubleCheck creates the presenter on the first get and returns that same instance on later
    // calls, with thread-safe lazy initialisation.
    this.presenterProvider = DoubleCheck.provider(SendDynamicV2Presenter_Factory.create(viewProvider, serviceManagerProvider, applicationProvider, repositoryProvider, greenDaoImplProvider));
  }

  @Override
  public void inject(SendDynamicV2Activity activity) {
    injectMembersActivity(activity);
  }

  @CanIgnoreReturnValue
  private SendDynamicV2Activity injectMembersActivity(SendDynamicV2Activity instance) {
    // The first inject triggers construction of the whole chain: view, repository, DAO and
    // presenter.
    BaseActivity_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static final class Builder {
    private SendDynamicV2PresenterModule sendDynamicV2PresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder sendDynamicV2PresenterModule(SendDynamicV2PresenterModule sendDynamicV2PresenterModule) {
      // Passing null throws immediately, not at build time.
      this.sendDynamicV2PresenterModule = Preconditions.checkNotNull(sendDynamicV2PresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SendDynamicV2PresenterComponent build() {
      // build throws IllegalStateException naming the missing type if either setter was never
      // called.
      Preconditions.checkBuilderRequirement(sendDynamicV2PresenterModule, SendDynamicV2PresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSendDynamicV2PresenterComponent(sendDynamicV2PresenterModule, appComponent);
    }
  }

  public static final class com_evratix_thinksnsplus_base_AppComponent_serviceManager implements Provider<ServiceManager> {
    private final AppComponent appComponent;

    public com_evratix_thinksnsplus_base_AppComponent_serviceManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ServiceManager get() {
      // Throws a NullPointerException if AppComponent hands back null, so a misconfigured parent
      // component fails at the point of use.
      return Preconditions.checkNotNullFromComponent(appComponent.serviceManager());
    }
  }

  public static final class com_evratix_thinksnsplus_base_AppComponent_Application implements Provider<Application> {
    private final AppComponent appComponent;

    public com_evratix_thinksnsplus_base_AppComponent_Application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNullFromComponent(appComponent.Application());
    }
  }
}
