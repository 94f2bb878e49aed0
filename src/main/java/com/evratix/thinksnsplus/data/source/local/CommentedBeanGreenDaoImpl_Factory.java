/*
 * Supplies CommentedBeanGreenDaoImpl objects for dependency injection. Each get asks the stored
 * Provider for an Application and builds a new cache around it, so this factory never shares
 * instances.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CommentedBeanGreenDaoImpl_Factory implements Factory<CommentedBeanGreenDaoImpl> {
  private final Provider<Application> applicationProvider;

  public CommentedBeanGreenDaoImpl_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CommentedBeanGreenDaoImpl get() {
    return newInstance(applicationProvider.get());
  }

  /**
   * Wraps the given provider; no Application is requested until get runs.
   */
  public static CommentedBeanGreenDaoImpl_Factory create(Provider<Application> applicationProvider) {
    return new CommentedBeanGreenDaoImpl_Factory(applicationProvider);
  }

  public static CommentedBeanGreenDaoImpl newInstance(Application application) {
    return new CommentedBeanGreenDaoImpl(application);
  }
}
