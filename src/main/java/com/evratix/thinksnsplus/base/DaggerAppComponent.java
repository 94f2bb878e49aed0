/*
 * Builds the app-wide object graph from one AppModule and hands out its five bindings through the
 * AppComponent getters. Builder.build checks the module and calls the constructor, which wires
 * every provider in initialize; nothing is created until a getter first calls get(). Both dao
 * implementations and DaoManager draw the Application from the module's provider, and DaoManager
 * also takes the graph's own DynamicDetailBeanGreenDaoImpl.
 */
package com.evratix.thinksnsplus.base;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.local.DynamicCommentBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicCommentBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The app graph, written as Dagger generates it: every binding is a singleton held in a
 * DoubleCheck, so each is made once, on first use.
 */
@DaggerGenerated
public final class DaggerAppComponent implements AppComponent {
  private Provider<Application> provideApplicationProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoImplProvider;

  private Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoImplProvider;

  private Provider<DaoManager> daoManagerProvider;

  /**
   * Private, so Builder.build is the only way in and a module is always present.
   */
  private DaggerAppComponent(AppModule appModuleParam) {
    initialize(appModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The application provider is assigned first because the factories and the DaoManager lambda
   * below all depend on it.
   */
  private void initialize(final AppModule appModuleParam) {
    this.provideApplicationProvider = DoubleCheck.provider((Provider<Application>) appModuleParam::provideApplication);
    this.serviceManagerProvider = DoubleCheck.provider((Provider<ServiceManager>) ServiceManager::new);
    this.dynamicDetailBeanGreenDaoImplProvider =
        DoubleCheck.provider(DynamicDetailBeanGreenDaoImpl_Factory.create(provideApplicationProvider));
    this.dynamicCommentBeanGreenDaoImplProvider =
        DoubleCheck.provider(DynamicCommentBeanGreenDaoImpl_Factory.create(provideApplicationProvider));
    // The lambda reads both providers only when get() runs, so DaoManager receives the same
    // DynamicDetailBeanGreenDaoImpl that dynamicDetailBeanGreenDao() returns.
    this.daoManagerProvider = DoubleCheck.provider(
        (Provider<DaoManager>) () -> new DaoManager(provideApplicationProvider.get(), dynamicDetailBeanGreenDaoImplProvider.get()));
  }

  @Override
  public Application Application() {
    return provideApplicationProvider.get();
  }

  @Override
  public ServiceManager serviceManager() {
    return serviceManagerProvider.get();
  }

  @Override
  public DaoManager daoManager() {
    return daoManagerProvider.get();
  }

  @Override
  public DynamicDetailBeanGreenDaoImpl dynamicDetailBeanGreenDao() {
    return dynamicDetailBeanGreenDaoImplProvider.get();
  }

  @Override
  public DynamicCommentBeanGreenDaoImpl dynamicCommentBeanGreenDao() {
    return dynamicCommentBeanGreenDaoImplProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // A null module fails here with NullPointerException rather than later in build.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Throws IllegalStateException if the module was never set.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // Each build makes a fresh graph, so two builds give two distinct DaoManager and
      // ServiceManager instances.
      return new DaggerAppComponent(appModule);
    }
  }
}
