/*
 * Dagger factory that makes a DigedBeanGreenDaoImpl from the Application a Provider hands out.
 * get() asks the provider each time and constructs a fresh instance on every call, so this factory
 * never holds on to one cache object.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class DigedBeanGreenDaoImpl_Factory implements Factory<DigedBeanGreenDaoImpl> {
  private final Provider<Application> applicationProvider;

  public DigedBeanGreenDaoImpl_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DigedBeanGreenDaoImpl get() {
    return newInstance(applicationProvider.get());
  }

  public static DigedBeanGreenDaoImpl_Factory create(Provider<Application> applicationProvider) {
    return new DigedBeanGreenDaoImpl_Factory(applicationProvider);
  }

  /**
   * Lets a caller that already has an Application build the cache directly, without going through
   * a Provider.
   */
  public static DigedBeanGreenDaoImpl newInstance(Application application) {
    return new DigedBeanGreenDaoImpl(application);
  }
}
