/*
 * Dagger Factory for BillRepository: each get() resolves the ServiceManager provider and builds a
 * new repository through newInstance, with nothing cached.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class BillRepository_Factory implements Factory<BillRepository> {
  private final Provider<ServiceManager> serviceManagerProvider;

  public BillRepository_Factory(Provider<ServiceManager> serviceManagerProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public BillRepository get() {
    // create wraps a provider in a new factory, and newInstance builds directly from a ready
    // ServiceManager.
    return newInstance(serviceManagerProvider.get());
  }

  public static BillRepository_Factory create(Provider<ServiceManager> serviceManagerProvider) {
    return new BillRepository_Factory(serviceManagerProvider);
  }

  public static BillRepository newInstance(ServiceManager serviceManager) {
    return new BillRepository(serviceManager);
  }
}
