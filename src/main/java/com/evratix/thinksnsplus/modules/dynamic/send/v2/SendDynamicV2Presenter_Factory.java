/*
 * Dagger factory that builds a new SendDynamicV2Presenter on every get() call. It constructs the
 * presenter from the view and the service manager, then fills the injected fields from the
 * remaining providers. The context, base repository and draft DAO therefore arrive only after the
 * constructor has finished.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.v2;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SendDynamicV2Presenter_Factory implements Factory<SendDynamicV2Presenter> {
  private final Provider<SendDynamicV2Contract.View> rootViewProvider;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<Application> contextProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private final Provider<SendDynamicDataBeanV2GreenDaoImpl> sendDynamicDataBeanV2DaoProvider;

  public SendDynamicV2Presenter_Factory(
      Provider<SendDynamicV2Contract.View> rootViewProvider,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider,
      Provider<SendDynamicDataBeanV2GreenDaoImpl> mSendDynamicDataBeanV2DaoProvider) {
    this.rootViewProvider = rootViewProvider;
    this.serviceManagerProvider = serviceManagerProvider;
    this.contextProvider = mContextProvider;
    this.baseDynamicRepositoryProvider = mBaseDynamicRepositoryProvider;
    this.sendDynamicDataBeanV2DaoProvider = mSendDynamicDataBeanV2DaoProvider;
  }

  @Override
  public SendDynamicV2Presenter get() {
    // Field injection must follow construction. The constructor cannot use mContext,
    // mBaseDynamicRepository or mSendDynamicDataBeanV2Dao, because they are still unset while it
    // runs.
    SendDynamicV2Presenter instance = newInstance(rootViewProvider.get(), serviceManagerProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, contextProvider.get());
    // The setup method runs after the context is set, but before the repository and the DAO are
    // assigned.
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectMBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    SendDynamicV2Presenter_MembersInjector.injectSendDynamicDataBeanV2Dao(instance, sendDynamicDataBeanV2DaoProvider.get());
    return instance;
  }

  public static SendDynamicV2Presenter_Factory create(
      Provider<SendDynamicV2Contract.View> rootViewProvider,
      Provider<ServiceManager> serviceManagerProvider,
      Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider,
      Provider<SendDynamicDataBeanV2GreenDaoImpl> mSendDynamicDataBeanV2DaoProvider) {
    return new SendDynamicV2Presenter_Factory(rootViewProvider, serviceManagerProvider, mContextProvider, mBaseDynamicRepositoryProvider, mSendDynamicDataBeanV2DaoProvider);
  }

  /**
   * Only calls the constructor; a presenter made this way has no injected fields until a members
   * injector runs on it.
   */
  public static SendDynamicV2Presenter newInstance(SendDynamicV2Contract.View rootView,
      ServiceManager serviceManager) {
    return new SendDynamicV2Presenter(rootView, serviceManager);
  }
}
