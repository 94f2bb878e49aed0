/*
 * Fills the injected fields of an existing SendDynamicV2Presenter, in the same order as
 * SendDynamicV2Presenter_Factory.get(): context, setup method, base repository, then draft DAO.
 * Each provider is asked once per injectMembers call.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.v2;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class SendDynamicV2Presenter_MembersInjector implements MembersInjector<SendDynamicV2Presenter> {
  private final Provider<Application> contextProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private final Provider<SendDynamicDataBeanV2GreenDaoImpl> sendDynamicDataBeanV2DaoProvider;

  public SendDynamicV2Presenter_MembersInjector(
      Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider,
      Provider<SendDynamicDataBeanV2GreenDaoImpl> mSendDynamicDataBeanV2DaoProvider) {
    this.contextProvider = mContextProvider;
    this.baseDynamicRepositoryProvider = mBaseDynamicRepositoryProvider;
    this.sendDynamicDataBeanV2DaoProvider = mSendDynamicDataBeanV2DaoProvider;
  }

  /**
   * Only stores the three providers; none is resolved until injectMembers runs.
   */
  public static MembersInjector<SendDynamicV2Presenter> create(
      Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider,
      Provider<SendDynamicDataBeanV2GreenDaoImpl> mSendDynamicDataBeanV2DaoProvider) {
    return new SendDynamicV2Presenter_MembersInjector(mContextProvider, mBaseDynamicRepositoryProvider, mSendDynamicDataBeanV2DaoProvider);
  }

  @Override
  public void injectMembers(SendDynamicV2Presenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, contextProvider.get());
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectMBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    injectSendDynamicDataBeanV2Dao(instance, sendDynamicDataBeanV2DaoProvider.get());
  }

  /**
   * Writes the field directly, which works because mSendDynamicDataBeanV2Dao is public; the
   * annotation records which field this method writes.
   */
  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.dynamic.send.v2.SendDynamicV2Presenter.mSendDynamicDataBeanV2Dao")
  public static void injectSendDynamicDataBeanV2Dao(SendDynamicV2Presenter instance,
      SendDynamicDataBeanV2GreenDaoImpl mSendDynamicDataBeanV2Dao) {
    instance.mSendDynamicDataBeanV2Dao = mSendDynamicDataBeanV2Dao;
  }
}
