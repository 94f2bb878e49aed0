/*
 * Factory that Dagger uses to build InfoRepository. get() pulls a ServiceManager from the provider
 * on every call and passes it to newInstance, so each get() yields a new repository and no
 * instance is kept here. create is the entry point for the component, and newInstance serves
 * direct construction.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class InfoRepository_Factory implements Factory<InfoRepository> {
  private final Provider<ServiceManager> serviceManagerProvider;

  public InfoRepository_Factory(Provider<ServiceManager> serviceManagerProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public InfoRepository get() {
    return newInstance(serviceManagerProvider.get());
  }

  public static InfoRepository_Factory create(Provider<ServiceManager> serviceManagerProvider) {
    return new InfoRepository_Factory(serviceManagerProvider);
  }

  public static InfoRepository newInstance(ServiceManager serviceManager) {
    return new InfoRepository(serviceManager);
  }
}
