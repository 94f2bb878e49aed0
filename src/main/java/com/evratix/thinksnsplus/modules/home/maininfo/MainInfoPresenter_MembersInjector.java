/*
 * Fills the injectable fields of an existing main info presenter. The base presenter gets the
 * application context and its injection method, the app base presenter gets the dynamic
 * repository, and the presenter itself gets the info repository. The field work matches the
 * presenter factory, but nothing is constructed here, so it serves an instance created elsewhere.
 * The providers are queried on every injectMembers call.
 */
package com.evratix.thinksnsplus.modules.home.maininfo;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.InfoRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainInfoPresenter_MembersInjector implements MembersInjector<MainInfoPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private final Provider<InfoRepository> infoRepositoryProvider;

  public MainInfoPresenter_MembersInjector(
      Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider,
      Provider<InfoRepository> mInfoRepositoryProvider) {
    this.applicationProvider = mContextProvider;
    this.baseDynamicRepositoryProvider = mBaseDynamicRepositoryProvider;
    this.infoRepositoryProvider = mInfoRepositoryProvider;
  }

  @Override
  public void injectMembers(MainInfoPresenter instance) {
    // Steps go from base class to subclass, so base fields are set before the subclass repository.
    BasePresenter_MembersInjector.injectMContext(instance, applicationProvider.get());
    BasePresenter_MembersInjector.injectMethods(instance);
    AppBasePresenter_MembersInjector.injectMBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    injectInfoRepository(instance, infoRepositoryProvider.get());
  }

  public static MembersInjector<MainInfoPresenter> create(
      Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider,
      Provider<InfoRepository> mInfoRepositoryProvider) {
    return new MainInfoPresenter_MembersInjector(mContextProvider, mBaseDynamicRepositoryProvider, mInfoRepositoryProvider);
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.home.maininfo.MainInfoPresenter.mInfoRepository")
  public static void injectInfoRepository(
      MainInfoPresenter instance, InfoRepository infoRepository) {
    // Direct field assignment, so the field must be reachable from this package. Each injection
    // overwrites it.
    instance.mInfoRepository = infoRepository;
  }
}
