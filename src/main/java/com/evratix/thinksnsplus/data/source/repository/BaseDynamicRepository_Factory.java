/*
 * Dagger Factory for BaseDynamicRepository: it keeps the ServiceManager provider, and each get()
 * builds a new repository from it, caching nothing.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class BaseDynamicRepository_Factory implements Factory<BaseDynamicRepository> {
  private final Provider<ServiceManager> serviceManagerProvider;

  public BaseDynamicRepository_Factory(Provider<ServiceManager> serviceManagerProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public BaseDynamicRepository get() {
    // Each new repository also makes its own DAOs and UserInfoRepository in its constructor, so
    // repeated get() calls do not share them.
    return newInstance(serviceManagerProvider.get());
  }

  public static BaseDynamicRepository_Factory create(Provider<ServiceManager> serviceManagerProvider) {
    return new BaseDynamicRepository_Factory(serviceManagerProvider);
  }

  public static BaseDynamicRepository newInstance(ServiceManager serviceManager) {
    return new BaseDynamicRepository(serviceManager);
  }
}
