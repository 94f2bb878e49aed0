/*
 * Builds a fully injected main info presenter. get constructs the presenter with the container
 * view and then fills its fields from the other three providers. Each get creates a new presenter,
 * so any sharing comes from the caller, such as the DoubleCheck wrapper in the main info
 * component.
 */
package com.evratix.thinksnsplus.modules.home.maininfo;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.InfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainInfoPresenter_Factory implements Factory<MainInfoPresenter> {
  private final Provider<MainInfoContract.InfoContainerView> infoContainerViewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private final Provider<InfoRepository> infoRepositoryProvider;

  public MainInfoPresenter_Factory(
      Provider<MainInfoContract.InfoContainerView> rootContainerViewProvider,
      Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider,
      Provider<InfoRepository> mInfoRepositoryProvider) {
    this.infoContainerViewProvider = rootContainerViewProvider;
    this.applicationProvider = mContextProvider;
    this.baseDynamicRepositoryProvider = mBaseDynamicRepositoryProvider;
    this.infoRepositoryProvider = mInfoRepositoryProvider;
  }

  @Override
  public MainInfoPresenter get() {
    // The view is the only constructor argument. Context and repositories arrive by field
    // injection after construction, so the constructor cannot use them.
    MainInfoPresenter instance = newInstance(infoContainerViewProvider.get());
    // Injection follows the class hierarchy: base presenter members first, then the app base
    // presenter, then the presenter's own repository.
    BasePresenter_MembersInjector.injectMContext(instance, applicationProvider.get());
    // Called after the context is set, so anything it runs on the instance can already see the
    // context.
    BasePresenter_MembersInjector.injectMethods(instance);
    AppBasePresenter_MembersInjector.injectMBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    MainInfoPresenter_MembersInjector.injectInfoRepository(instance, infoRepositoryProvider.get());
    return instance;
  }

  public static MainInfoPresenter_Factory create(
      Provider<MainInfoContract.InfoContainerView> rootContainerViewProvider,
      Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider,
      Provider<InfoRepository> mInfoRepositoryProvider) {
    return new MainInfoPresenter_Factory(rootContainerViewProvider, mContextProvider, mBaseDynamicRepositoryProvider, mInfoRepositoryProvider);
  }

  // Creates a bare presenter with no fields injected. Only get returns one with its context and
  // repositories filled in.
  public static MainInfoPresenter newInstance(
      MainInfoContract.InfoContainerView rootView) {
    return new MainInfoPresenter(rootView);
  }
}
