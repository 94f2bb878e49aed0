/*
 * Dagger factory for DynamicDetailBeanGreenDaoImpl. Each get() reads the Application from the
 * Provider and constructs a new cache object around it, so repeated calls never share an instance.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class DynamicDetailBeanGreenDaoImpl_Factory implements Factory<DynamicDetailBeanGreenDaoImpl> {
  private final Provider<Application> applicationProvider;

  public DynamicDetailBeanGreenDaoImpl_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DynamicDetailBeanGreenDaoImpl get() {
    // A new object per call; this factory caches nothing between calls.
    return newInstance(applicationProvider.get());
  }

  public static DynamicDetailBeanGreenDaoImpl_Factory create(Provider<Application> applicationProvider) {
    return new DynamicDetailBeanGreenDaoImpl_Factory(applicationProvider);
  }

  public static DynamicDetailBeanGreenDaoImpl newInstance(Application application) {
    return new DynamicDetailBeanGreenDaoImpl(application);
  }
}
