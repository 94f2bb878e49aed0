/*
 * Fills the injectable fields of a presenter that already exists, repeating the factory's sequence
 * without the constructor: context, setup call, base dynamic repository, then user info
 * repository. The static injectUserInfoRepository is also what the factory calls for its last
 * step, so both paths write that field in the same place.
 */
package com.evratix.thinksnsplus.modules.home.mine.nameplate.list.container;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class NameplateContainerPresenter_MembersInjector implements MembersInjector<NameplateContainerPresenter> {
  /**
   * Each provider is read once per injectMembers call.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  public NameplateContainerPresenter_MembersInjector(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
  }

  public static MembersInjector<NameplateContainerPresenter> create(
      Provider<Application> applicationProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider) {
    return new NameplateContainerPresenter_MembersInjector(applicationProvider, baseDynamicRepositoryProvider, userInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(NameplateContainerPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, applicationProvider.get());
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectMBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    injectUserInfoRepository(instance, userInfoRepositoryProvider.get());
  }

  /**
   * Assigns mUserInfoRepository directly; a null repository is accepted and stored.
   */
  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.home.mine.nameplate.list.container.NameplateContainerPresenter.mUserInfoRepository")
  public static void injectUserInfoRepository(NameplateContainerPresenter instance,
      UserInfoRepository userInfoRepository) {
    instance.mUserInfoRepository = userInfoRepository;
  }
}
