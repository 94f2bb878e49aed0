/*
 * Factory that Dagger uses to build UserInfoRepository from two providers. Each get() draws a
 * ServiceManager and an AuthRepository anew and hands them to newInstance, so every call yields a
 * new repository and the factory keeps no instance. create wraps the providers for the component,
 * and newInstance builds from ready values in the constructor's argument order.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class UserInfoRepository_Factory implements Factory<UserInfoRepository> {
  private final Provider<ServiceManager> serviceManagerProvider;
  private final Provider<AuthRepository> authRepositoryProvider;

  public UserInfoRepository_Factory(Provider<ServiceManager> serviceManagerProvider, Provider<AuthRepository> authRepositoryProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public UserInfoRepository get() {
    return newInstance(serviceManagerProvider.get(), authRepositoryProvider.get());
  }

  public static UserInfoRepository_Factory create(Provider<ServiceManager> serviceManagerProvider, Provider<AuthRepository> authRepositoryProvider) {
    return new UserInfoRepository_Factory(serviceManagerProvider, authRepositoryProvider);
  }

  public static UserInfoRepository newInstance(ServiceManager serviceManager, AuthRepository authRepository) {
    return new UserInfoRepository(serviceManager, authRepository);
  }
}
