/*
 * Dagger factory for SendDynamicDataBeanV2GreenDaoImpl. Each get() fetches the Application from
 * the Provider and constructs a new cache object, so this factory never hands out one shared
 * instance.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SendDynamicDataBeanV2GreenDaoImpl_Factory implements Factory<SendDynamicDataBeanV2GreenDaoImpl> {
  private final Provider<Application> applicationProvider;

  public SendDynamicDataBeanV2GreenDaoImpl_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SendDynamicDataBeanV2GreenDaoImpl get() {
    // The Provider is consulted on every call, not once.
    return newInstance(applicationProvider.get());
  }

  public static SendDynamicDataBeanV2GreenDaoImpl_Factory create(Provider<Application> applicationProvider) {
    return new SendDynamicDataBeanV2GreenDaoImpl_Factory(applicationProvider);
  }

  public static SendDynamicDataBeanV2GreenDaoImpl newInstance(Application application) {
    return new SendDynamicDataBeanV2GreenDaoImpl(application);
  }
}
