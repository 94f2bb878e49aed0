/*
 * Dagger factory for DynamicToolBeanGreenDaoImpl. get() takes an Application from the Provider
 * each time it runs and wraps it in a newly constructed cache, so no instance is reused by this
 * class.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class DynamicToolBeanGreenDaoImpl_Factory implements Factory<DynamicToolBeanGreenDaoImpl> {
  private final Provider<Application> applicationProvider;

  public DynamicToolBeanGreenDaoImpl_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DynamicToolBeanGreenDaoImpl get() {
    return newInstance(applicationProvider.get());
  }

  public static DynamicToolBeanGreenDaoImpl_Factory create(Provider<Application> applicationProvider) {
    return new DynamicToolBeanGreenDaoImpl_Factory(applicationProvider);
  }

  /**
   * Static route for callers that hold an Application already.
   */
  public static DynamicToolBeanGreenDaoImpl newInstance(Application application) {
    return new DynamicToolBeanGreenDaoImpl(application);
  }
}
