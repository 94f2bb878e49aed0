/*
 * Fills the injectable members of an InfoPostPresenter that already exists, holding one provider
 * per injected value. injectMembers sets the context, runs the setup-listeners step, sets the base
 * dynamic repository and then the info repository. That is the same order
 * InfoPostPresenter_Factory.get() uses after construction. The static injectMInfoRepository is
 * called from that factory too, so both paths write the field the same way.
 */
package com.evratix.thinksnsplus.modules.dynamic.post;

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
public final class InfoPostPresenter_MembersInjector implements MembersInjector<InfoPostPresenter> {
  private final Provider<Application> applicationProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private final Provider<InfoRepository> infoRepositoryProvider;

  public InfoPostPresenter_MembersInjector(Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider,
      Provider<InfoRepository> mInfoRepositoryProvider) {
    this.applicationProvider = mContextProvider;
    this.baseDynamicRepositoryProvider = mBaseDynamicRepositoryProvider;
    this.infoRepositoryProvider = mInfoRepositoryProvider;
  }

  public static MembersInjector<InfoPostPresenter> create(
      Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider,
      Provider<InfoRepository> mInfoRepositoryProvider) {
    return new InfoPostPresenter_MembersInjector(mContextProvider, mBaseDynamicRepositoryProvider, mInfoRepositoryProvider);
  }

  /**
   * Asks each provider once per call, so injecting the same presenter twice can replace its
   * repositories with new objects when the providers hand out a new object on each get().
   */
  @Override
  public void injectMembers(InfoPostPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, applicationProvider.get());
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    AppBasePresenter_MembersInjector.injectMBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    injectMInfoRepository(instance, infoRepositoryProvider.get());
  }

  /**
   * Writes the field directly, so mInfoRepository has to stay non-private and InfoPostPresenter
   * has to stay in this package for this assignment to compile.
   */
  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.dynamic.post.InfoPostPresenter.mInfoRepository")
  public static void injectMInfoRepository(InfoPostPresenter instance,
      InfoRepository mInfoRepository) {
    instance.mInfoRepository = mInfoRepository;
  }
}
