/*
 * Wires the presenter into SendDynamicActivity from a SendDynamicPresenterModule and an
 * AppComponent. The Builder requires both, and the private constructor hands them to initialize().
 * That method chains factory providers so the presenter receives the view, the ServiceManager, the
 * Application, two repositories and a SendDynamicDataBeanV2GreenDaoImpl. inject() then sets the
 * activity's presenter field. Because the presenter provider caches its first result, every
 * activity injected through one component instance gets the same presenter. The repository and DAO
 * objects are created only when that presenter is first built.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerSendDynamicPresenterComponent implements SendDynamicPresenterComponent {
  private Provider<SendDynamicContract.View> sendDynamicContractViewProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<Application> applicationProvider;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private Provider<SendDynamicDataBeanV2GreenDaoImpl> sendDynamicDataBeanProvider;

  private Provider<BaseCircleRepository> baseCircleRepositoryProvider;

  private Provider<SendDynamicPresenter> sendDynamicPresenterProvider;

  /**
   * Private so that instances come only from Builder.build(), after both inputs have passed the
   * null checks.
   */
  private DaggerSendDynamicPresenterComponent(SendDynamicPresenterModule sendDynamicPresenterModuleParam,
      AppComponent appComponentParam) {

    initialize(sendDynamicPresenterModuleParam, appComponentParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory captures the provider fields already assigned. Moving the
   * repository or DAO lines above the serviceManagerProvider or applicationProvider assignments
   * would hand those factories null providers.
   */
  private void initialize(final SendDynamicPresenterModule sendDynamicPresenterModuleParam,
      final AppComponent appComponentParam) {
    this.sendDynamicContractViewProvider = SendDynamicPresenterModule_ProvideSendDynamicContractViewFactory.create(sendDynamicPresenterModuleParam);
    this.serviceManagerProvider = new com_evratix_thinksnsplus_base_AppComponent_serviceManager(appComponentParam);
    this.applicationProvider = new com_evratix_thinksnsplus_base_AppComponent_Application(appComponentParam);
    // Both repositories take the same serviceManagerProvider, which asks the AppComponent again
    // each time it is read.
    this.baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);
    this.sendDynamicDataBeanProvider = SendDynamicDataBeanV2GreenDaoImpl_Factory.create(applicationProvider);
    this.baseCircleRepositoryProvider = BaseCircleRepository_Factory.create(serviceManagerProvider);
    // Only the presenter provider is wrapped in DoubleCheck.provider. The repository and DAO factories
    // are passed in bare.
    this.sendDynamicPresenterProvider = DoubleCheck.provider(SendDynamicPresenter_Factory.create(sendDynamicContractViewProvider, serviceManagerProvider, applicationProvider, baseDynamicRepositoryProvider, sendDynamicDataBeanProvider, baseCircleRepositoryProvider));
  }

  @Override
  public void inject(SendDynamicActivity sendDynamicActivity) {
    injectSendDynamicActivity(sendDynamicActivity);
  }

  @CanIgnoreReturnValue
  private SendDynamicActivity injectSendDynamicActivity(SendDynamicActivity instance) {
    // The first call builds the presenter through the DoubleCheck provider and caches it. A second
    // activity injected by this same component receives that same presenter object.
    BaseActivity_MembersInjector.injectMPresenter(instance, sendDynamicPresenterProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs. Each setter returns the builder for chaining, and the last
   * call for a given input wins.
   */
  public static final class Builder {
    private SendDynamicPresenterModule sendDynamicPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder sendDynamicPresenterModule(
        SendDynamicPresenterModule sendDynamicPresenterModule) {
      // Rejects null at the setter with a NullPointerException rather than later at build().
      this.sendDynamicPresenterModule = Preconditions.checkNotNull(sendDynamicPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SendDynamicPresenterComponent build() {
      // Throws IllegalStateException if either setter was never called; for example, building with
      // only appComponent(...) set fails here on the missing module.
      Preconditions.checkBuilderRequirement(sendDynamicPresenterModule, SendDynamicPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSendDynamicPresenterComponent(sendDynamicPresenterModule, appComponent);
    }
  }

  /**
   * Adapts AppComponent.serviceManager() to a Provider. Nothing is cached, so each get() calls the
   * component again.
   */
  public static final class com_evratix_thinksnsplus_base_AppComponent_serviceManager implements Provider<ServiceManager> {
    private final AppComponent appComponent;

    public com_evratix_thinksnsplus_base_AppComponent_serviceManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ServiceManager get() {
      // checkNotNullFromComponent throws NullPointerException if the component returns null, so a
      // missing ServiceManager fails when the presenter is first built.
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
      // Applies the same null check to the Application obtained through
      // AppComponent.Application().
      return Preconditions.checkNotNullFromComponent(appComponent.Application());
    }
  }
}
