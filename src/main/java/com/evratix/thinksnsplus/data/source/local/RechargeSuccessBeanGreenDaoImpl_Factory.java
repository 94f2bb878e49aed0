/*
 * Dagger factory for RechargeSuccessBeanGreenDaoImpl. On each get() it pulls the Application from
 * its Provider and calls the constructor, so every call produces a distinct cache object.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class RechargeSuccessBeanGreenDaoImpl_Factory implements Factory<RechargeSuccessBeanGreenDaoImpl> {
  private final Provider<Application> applicationProvider;

  public RechargeSuccessBeanGreenDaoImpl_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public RechargeSuccessBeanGreenDaoImpl get() {
    return newInstance(applicationProvider.get());
  }

  public static RechargeSuccessBeanGreenDaoImpl_Factory create(Provider<Application> applicationProvider) {
    return new RechargeSuccessBeanGreenDaoImpl_Factory(applicationProvider);
  }

  /**
   * Builds the cache straight from an Application, bypassing the Provider.
   */
  public static RechargeSuccessBeanGreenDaoImpl newInstance(Application application) {
    return new RechargeSuccessBeanGreenDaoImpl(application);
  }
}
