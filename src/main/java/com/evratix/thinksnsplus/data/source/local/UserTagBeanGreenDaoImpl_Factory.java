/*
 * Dagger factory for UserTagBeanGreenDaoImpl. get() pulls the Application from its provider each
 * time and returns a fresh cache object, so this factory itself never reuses one. The static
 * newInstance builds the same object straight from an Application.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class UserTagBeanGreenDaoImpl_Factory implements Factory<UserTagBeanGreenDaoImpl> {
  private final Provider<Application> applicationProvider;

  public UserTagBeanGreenDaoImpl_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserTagBeanGreenDaoImpl get() {
    return newInstance(applicationProvider.get());
  }

  public static UserTagBeanGreenDaoImpl_Factory create(Provider<Application> applicationProvider) {
    return new UserTagBeanGreenDaoImpl_Factory(applicationProvider);
  }

  public static UserTagBeanGreenDaoImpl newInstance(Application application) {
    return new UserTagBeanGreenDaoImpl(application);
  }
}
