/*
 * Builds MinePointCouponPresenter instances with Dagger. The view goes through the constructor,
 * and the context and repositories are then set into fields. Every get() creates a new presenter
 * and calls each of its five providers exactly once. Caching, where wanted, comes from wrapping
 * this factory, as the component does with DoubleCheck.
 */
package com.evratix.thinksnsplus.modules.home.mine.pointcoupon;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BillRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class MinePointCouponPresenter_Factory implements Factory<MinePointCouponPresenter> {
  private final Provider<MinePointCouponContract.View> rootViewProvider;
  
  private final Provider<Application> contextProvider;
  
  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
  
  private final Provider<BillRepository> billRepositoryProvider;
  
  private final Provider<UserInfoRepository> userInfoRepositoryProvider;
  
  public MinePointCouponPresenter_Factory(Provider<MinePointCouponContract.View> rootViewProvider, Provider<Application> mContextProvider, Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider, Provider<BillRepository> mBillRepositoryProvider, Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
    this.rootViewProvider = rootViewProvider;
    this.contextProvider = mContextProvider;
    this.baseDynamicRepositoryProvider = mBaseDynamicRepositoryProvider;
    this.billRepositoryProvider = mBillRepositoryProvider;
    this.userInfoRepositoryProvider = mUserInfoRepositoryProvider;
  }
  
  public static MinePointCouponPresenter_Factory create(Provider<MinePointCouponContract.View> rootViewProvider, Provider<Application> mContextProvider, Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider, Provider<BillRepository> mBillRepositoryProvider, Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
    return new MinePointCouponPresenter_Factory(rootViewProvider, mContextProvider, mBaseDynamicRepositoryProvider, mBillRepositoryProvider, mUserInfoRepositoryProvider);
  }
  
  /**
   * Only the view is a constructor argument. Every other dependency is assigned afterwards by
   * get().
   */
  public static MinePointCouponPresenter newInstance(MinePointCouponContract.View rootView) {
    return new MinePointCouponPresenter(rootView);
  }
  
  @Override
  public MinePointCouponPresenter get() {
    // The field assignments below run in a fixed order. injectSetup runs after mContext is set but
    // before any repository is assigned, so whatever it triggers can rely on the context and not
    // on the repositories.
    MinePointCouponPresenter instance = newInstance(this.rootViewProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, this.contextProvider.get());
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectMBaseDynamicRepository(instance, this.baseDynamicRepositoryProvider.get());
    // These two assignments reuse the static helpers of MinePointCouponPresenter_MembersInjector.
    // The factory and that injector therefore write the presenter's own fields the same way.
    MinePointCouponPresenter_MembersInjector.injectBillRepository(instance, this.billRepositoryProvider.get());
    MinePointCouponPresenter_MembersInjector.injectUserInfoRepository(instance, this.userInfoRepositoryProvider.get());
    return instance;
  }
}
