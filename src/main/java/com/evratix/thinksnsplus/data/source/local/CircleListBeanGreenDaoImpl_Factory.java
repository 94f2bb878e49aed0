/*
 * Builds CircleListBeanGreenDaoImpl objects for dependency injection. The factory keeps a Provider
 * of Application and asks it for one each time get is called, so every get returns a new cache
 * object.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CircleListBeanGreenDaoImpl_Factory implements Factory<CircleListBeanGreenDaoImpl> {
  private final Provider<Application> applicationProvider;

  public CircleListBeanGreenDaoImpl_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CircleListBeanGreenDaoImpl get() {
    return newInstance(applicationProvider.get());
  }

  public static CircleListBeanGreenDaoImpl_Factory create(Provider<Application> applicationProvider) {
    return new CircleListBeanGreenDaoImpl_Factory(applicationProvider);
  }

  /**
   * Builds directly from an Application, without going through a Provider.
   */
  public static CircleListBeanGreenDaoImpl newInstance(Application application) {
    return new CircleListBeanGreenDaoImpl(application);
  }
}
