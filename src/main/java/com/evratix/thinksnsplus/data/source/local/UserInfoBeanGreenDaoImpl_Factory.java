/*
 * Dagger factory that builds UserInfoBeanGreenDaoImpl from the Application its provider yields.
 * get() asks the provider anew and constructs a new cache object on each call, so any sharing must
 * come from the scope around this factory. newInstance does the same construction without a
 * provider.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class UserInfoBeanGreenDaoImpl_Factory implements Factory<UserInfoBeanGreenDaoImpl> {
  private final Provider<Application> applicationProvider;

  public UserInfoBeanGreenDaoImpl_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public UserInfoBeanGreenDaoImpl get() {
    return newInstance(applicationProvider.get());
  }

  public static UserInfoBeanGreenDaoImpl_Factory create(Provider<Application> applicationProvider) {
    return new UserInfoBeanGreenDaoImpl_Factory(applicationProvider);
  }

  public static UserInfoBeanGreenDaoImpl newInstance(Application application) {
    return new UserInfoBeanGreenDaoImpl(application);
  }
}
