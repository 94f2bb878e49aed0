/*
 * Creates InfoPostPresenter objects for Dagger. get() constructs the presenter with only its view,
 * then sets the application context, runs the setup-listeners step, and sets the base dynamic
 * repository and the info repository, in that order. These are the same steps
 * InfoPostPresenter_MembersInjector performs on an existing object. Each get() asks every provider
 * again, so whether two presenters share a repository depends on the providers handed to create().
 */
package com.evratix.thinksnsplus.modules.dynamic.post;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.InfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class InfoPostPresenter_Factory implements Factory<InfoPostPresenter> {
  private final Provider<InfoPostContract.View> viewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private final Provider<InfoRepository> infoRepositoryProvider;

  public InfoPostPresenter_Factory(Provider<InfoPostContract.View> rootViewProvider,
      Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider,
      Provider<InfoRepository> mInfoRepositoryProvider) {
    this.viewProvider = rootViewProvider;
    this.applicationProvider = mContextProvider;
    this.baseDynamicRepositoryProvider = mBaseDynamicRepositoryProvider;
    this.infoRepositoryProvider = mInfoRepositoryProvider;
  }

  @Override
  public InfoPostPresenter get() {
    // Construction comes first and takes only the view; every later step writes into the object
    // already built here.
    InfoPostPresenter instance = newInstance(viewProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, applicationProvider.get());
    // Takes no provider value; it runs after the context step and before both repository steps.
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    AppBasePresenter_MembersInjector.injectMBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    InfoPostPresenter_MembersInjector.injectMInfoRepository(instance, infoRepositoryProvider.get());
    return instance;
  }

  public static InfoPostPresenter_Factory create(Provider<InfoPostContract.View> rootViewProvider,
      Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider,
      Provider<InfoRepository> mInfoRepositoryProvider) {
    return new InfoPostPresenter_Factory(rootViewProvider, mContextProvider, mBaseDynamicRepositoryProvider, mInfoRepositoryProvider);
  }

  /**
   * Builds a presenter with only the view set; callers of this method skip every injection step
   * that get() performs.
   */
  public static InfoPostPresenter newInstance(InfoPostContract.View rootView) {
    return new InfoPostPresenter(rootView);
  }
}
