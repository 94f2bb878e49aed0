/*
 * Fills the injectable fields of an already-constructed MinePointCouponPresenter. This covers the
 * base presenter's context and setup step, the inherited BaseDynamicRepository, and this
 * presenter's bill and user-info repositories. injectMembers follows the same order as
 * MinePointCouponPresenter_Factory.get. The static per-field helpers are shared with that factory,
 * which calls them directly after constructing the presenter.
 */
package com.evratix.thinksnsplus.modules.home.mine.pointcoupon;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BillRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class MinePointCouponPresenter_MembersInjector implements MembersInjector<MinePointCouponPresenter> {
  private final Provider<Application> contextProvider;
  
  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;
  
  private final Provider<BillRepository> billRepositoryProvider;
  
  private final Provider<UserInfoRepository> userInfoRepositoryProvider;
  
  public MinePointCouponPresenter_MembersInjector(Provider<Application> mContextProvider, Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider, Provider<BillRepository> mBillRepositoryProvider, Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
    this.contextProvider = mContextProvider;
    this.baseDynamicRepositoryProvider = mBaseDynamicRepositoryProvider;
    this.billRepositoryProvider = mBillRepositoryProvider;
    this.userInfoRepositoryProvider = mUserInfoRepositoryProvider;
  }
  
  public static MembersInjector<MinePointCouponPresenter> create(Provider<Application> mContextProvider, Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider, Provider<BillRepository> mBillRepositoryProvider, Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
    return new MinePointCouponPresenter_MembersInjector(mContextProvider, mBaseDynamicRepositoryProvider, mBillRepositoryProvider, mUserInfoRepositoryProvider);
  }
  
  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.home.mine.pointcoupon.MinePointCouponPresenter.mBillRepository")
  public static void injectBillRepository(MinePointCouponPresenter instance, BillRepository mBillRepository) {
    instance.mBillRepository = mBillRepository;
  }
  
  /**
   * Like injectBillRepository, this writes the field directly, so mUserInfoRepository must stay
   * accessible from this package.
   */
  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.home.mine.pointcoupon.MinePointCouponPresenter.mUserInfoRepository")
  public static void injectUserInfoRepository(MinePointCouponPresenter instance, UserInfoRepository mUserInfoRepository) {
    instance.mUserInfoRepository = mUserInfoRepository;
  }
  
  @Override
  public void injectMembers(MinePointCouponPresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, this.contextProvider.get());
    // injectSetup is placed after the context is set and before the repositories, matching the
    // factory's order.
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectMBaseDynamicRepository(instance, this.baseDynamicRepositoryProvider.get());
    injectBillRepository(instance, this.billRepositoryProvider.get());
    injectUserInfoRepository(instance, this.userInfoRepositoryProvider.get());
  }
}
