/*
 * Dagger Factory for BaseCircleRepository: it holds one ServiceManager provider, and each get()
 * resolves it and builds a new repository through newInstance, caching nothing.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class BaseCircleRepository_Factory implements Factory<BaseCircleRepository> {
  private final Provider<ServiceManager> serviceManagerProvider;

  public BaseCircleRepository_Factory(Provider<ServiceManager> serviceManagerProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public BaseCircleRepository get() {
    // A new BaseCircleRepository per call; create is the static path to a factory, and newInstance
    // builds one directly.
    return newInstance(serviceManagerProvider.get());
  }

  public static BaseCircleRepository_Factory create(Provider<ServiceManager> serviceManagerProvider) {
    return new BaseCircleRepository_Factory(serviceManagerProvider);
  }

  public static BaseCircleRepository newInstance(ServiceManager serviceManager) {
    return new BaseCircleRepository(serviceManager);
  }
}
