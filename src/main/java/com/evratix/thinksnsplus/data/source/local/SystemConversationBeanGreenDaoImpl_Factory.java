/*
 * Dagger factory for SystemConversationBeanGreenDaoImpl. On every get() it asks the Provider for
 * the Application and builds a new cache object from it, so two calls never return the same
 * instance.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SystemConversationBeanGreenDaoImpl_Factory implements Factory<SystemConversationBeanGreenDaoImpl> {
  private final Provider<Application> applicationProvider;

  public SystemConversationBeanGreenDaoImpl_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SystemConversationBeanGreenDaoImpl get() {
    return newInstance(applicationProvider.get());
  }

  public static SystemConversationBeanGreenDaoImpl_Factory create(Provider<Application> applicationProvider) {
    return new SystemConversationBeanGreenDaoImpl_Factory(applicationProvider);
  }

  /**
   * Static path for callers that hold an Application already and need no Provider.
   */
  public static SystemConversationBeanGreenDaoImpl newInstance(Application application) {
    return new SystemConversationBeanGreenDaoImpl(application);
  }
}
