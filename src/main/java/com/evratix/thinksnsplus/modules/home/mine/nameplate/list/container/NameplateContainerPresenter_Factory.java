/*
 * Builds a nameplate container presenter in two stages: construction with the view alone, then
 * field injection of the application context, a setup call and the two repositories. The component
 * wraps this factory in DoubleCheck, so through it get() runs at most once per component. Called
 * directly, each get() builds a new presenter and asks every provider again.
 */
package com.evratix.thinksnsplus.modules.home.mine.nameplate.list.container;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class NameplateContainerPresenter_Factory implements Factory<NameplateContainerPresenter> {
  /**
   * Held as providers, not values, so nothing is requested until get() runs.
   */
  private final Provider<NameplateContainerContract.ContainerView> containerViewProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public NameplateContainerPresenter_Factory(
      Provider<NameplateContainerContract.ContainerView> containerViewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    this.containerViewProvider = containerViewProvider;
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  @Override
  public NameplateContainerPresenter get() {
    // Only the view reaches the constructor. The context, both repositories and whatever
    // injectSetup does all come afterwards, so none of them are available inside the presenter's
    // constructor.
    NameplateContainerPresenter instance = newInstance(containerViewProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, applicationProvider.get());
    // Fields are set in a fixed order: context, setup, base dynamic repository, then user info
    // repository. injectSetup therefore sees the context already set, but neither repository field
    // has yet been set by this method.
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectMBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    NameplateContainerPresenter_MembersInjector.injectUserInfoRepository(instance, userInfoRepositoryProvider.get());
    return instance;
  }

  public static NameplateContainerPresenter_Factory create(
      Provider<NameplateContainerContract.ContainerView> containerViewProvider,
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    return new NameplateContainerPresenter_Factory(containerViewProvider, applicationProvider, baseDynamicRepositoryProvider, userInfoRepositoryProvider);
  }

  /**
   * Calls the constructor only; use get() for a fully injected presenter.
   */
  public static NameplateContainerPresenter newInstance(
      NameplateContainerContract.ContainerView rootView) {
    return new NameplateContainerPresenter(rootView);
  }
}
