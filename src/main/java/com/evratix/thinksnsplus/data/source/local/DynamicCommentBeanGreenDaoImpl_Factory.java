/*
 * Dagger factory for DynamicCommentBeanGreenDaoImpl. It pulls an Application from the held
 * Provider on every get() and passes it to the constructor, so each call yields a separate cache
 * object.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class DynamicCommentBeanGreenDaoImpl_Factory implements Factory<DynamicCommentBeanGreenDaoImpl> {
  /**
   * Queried lazily: nothing is read from it until get() runs, never at construction.
   */
  private final Provider<Application> applicationProvider;

  public DynamicCommentBeanGreenDaoImpl_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DynamicCommentBeanGreenDaoImpl get() {
    return newInstance(applicationProvider.get());
  }

  public static DynamicCommentBeanGreenDaoImpl_Factory create(Provider<Application> applicationProvider) {
    return new DynamicCommentBeanGreenDaoImpl_Factory(applicationProvider);
  }

  public static DynamicCommentBeanGreenDaoImpl newInstance(Application application) {
    return new DynamicCommentBeanGreenDaoImpl(application);
  }
}
