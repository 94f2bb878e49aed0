/*
 * Each provider is asked once per injectMembers call. The static setters take a raw
 * AppBasePresenter, so they work for any view type. mBaseRepository is never set by injectMembers;
 * only a caller of injectMBaseRepository fills it.
 */
package com.evratix.thinksnsplus.base;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BillRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Fills AppBasePresenter's members after BasePresenter's: the context, setup, then the dynamic
 * repository. injectMBaseDynamicRepository, injectBaseDynamicRepository and injectMRepository
 * all set that one repository.
 */
@DaggerGenerated
public final class AppBasePresenter_MembersInjector<V extends IBaseView>
        implements MembersInjector<AppBasePresenter<V>> {
  private final Provider<Application> mContextProvider;

  private final Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider;

  public AppBasePresenter_MembersInjector(Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider) {
    this.mContextProvider = mContextProvider;
    this.mBaseDynamicRepositoryProvider = mBaseDynamicRepositoryProvider;
  }

  public static <V extends IBaseView> MembersInjector<AppBasePresenter<V>> create(
      Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider) {
    // create and the constructor are equivalent; V is only a type parameter and changes nothing at
    // run time.
    return new AppBasePresenter_MembersInjector<V>(mContextProvider, mBaseDynamicRepositoryProvider);
  }

  @Override
  public void injectMembers(AppBasePresenter<V> instance) {
    // BasePresenter's members are filled before this class's, so setup runs while both repository
    // fields are still null.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectSetup(instance);
    injectMBaseDynamicRepository(instance, mBaseDynamicRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.base.AppBasePresenter.mBaseDynamicRepository")
  public static void injectMBaseDynamicRepository(AppBasePresenter instance,
      BaseDynamicRepository mBaseDynamicRepository) {
    // Both fields get the same object, so mRepository needs no provider of its own.
    instance.mBaseDynamicRepository = mBaseDynamicRepository;
    instance.mRepository = mBaseDynamicRepository;
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.base.AppBasePresenter.mBaseRepository")
  public static void injectMBaseRepository(AppBasePresenter instance, BillRepository mBaseRepository) {
    instance.mBaseRepository = mBaseRepository;
  }

  public static void injectBaseDynamicRepository(AppBasePresenter instance,
      BaseDynamicRepository mBaseDynamicRepository) {
    injectMBaseDynamicRepository(instance, mBaseDynamicRepository);
  }

  public static void injectMRepository(AppBasePresenter instance,
      BaseDynamicRepository mRepository) {
    injectMBaseDynamicRepository(instance, mRepository);
  }
}
