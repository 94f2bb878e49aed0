/*
 * Dagger factory for HotExcluedIdGreenDaoImpl. Every get() asks the Provider for the Application
 * and constructs a separate cache object around it, so calls never hand back the same instance.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class HotExcluedIdGreenDaoImpl_Factory implements Factory<HotExcluedIdGreenDaoImpl> {
  private final Provider<Application> applicationProvider;

  public HotExcluedIdGreenDaoImpl_Factory(Provider<Application> applicationProvider) {
    // The provider is stored unread; it is first queried inside get().
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HotExcluedIdGreenDaoImpl get() {
    return newInstance(applicationProvider.get());
  }

  public static HotExcluedIdGreenDaoImpl_Factory create(Provider<Application> applicationProvider) {
    return new HotExcluedIdGreenDaoImpl_Factory(applicationProvider);
  }

  public static HotExcluedIdGreenDaoImpl newInstance(Application application) {
    return new HotExcluedIdGreenDaoImpl(application);
  }
}
