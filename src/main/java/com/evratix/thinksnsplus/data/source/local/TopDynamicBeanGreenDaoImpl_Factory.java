/*
 * Dagger factory for TopDynamicBeanGreenDaoImpl. get() reads the Application from its Provider on
 * each call and wraps it in a new cache object, so no instance is shared by this class.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class TopDynamicBeanGreenDaoImpl_Factory implements Factory<TopDynamicBeanGreenDaoImpl> {
  private final Provider<Application> applicationProvider;

  public TopDynamicBeanGreenDaoImpl_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TopDynamicBeanGreenDaoImpl get() {
    // A fresh object each time get() runs.
    return newInstance(applicationProvider.get());
  }

  public static TopDynamicBeanGreenDaoImpl_Factory create(Provider<Application> applicationProvider) {
    return new TopDynamicBeanGreenDaoImpl_Factory(applicationProvider);
  }

  public static TopDynamicBeanGreenDaoImpl newInstance(Application application) {
    return new TopDynamicBeanGreenDaoImpl(application);
  }
}
