/*
 * Dagger factory for FeedTypeGreenDaoImpl. It reads the Application from its Provider on each
 * get() and builds a new cache object from it every time.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class FeedTypeGreenDaoImpl_Factory implements Factory<FeedTypeGreenDaoImpl> {
  private final Provider<Application> applicationProvider;

  public FeedTypeGreenDaoImpl_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FeedTypeGreenDaoImpl get() {
    // A fresh object per call; nothing is kept here.
    return newInstance(applicationProvider.get());
  }

  public static FeedTypeGreenDaoImpl_Factory create(Provider<Application> applicationProvider) {
    return new FeedTypeGreenDaoImpl_Factory(applicationProvider);
  }

  public static FeedTypeGreenDaoImpl newInstance(Application application) {
    return new FeedTypeGreenDaoImpl(application);
  }
}
