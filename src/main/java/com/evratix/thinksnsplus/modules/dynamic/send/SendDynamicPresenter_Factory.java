/*
 * Builds SendDynamicPresenter for Dagger in two steps. The constructor gets the view, the service
 * manager and the circle repository; member injection then fills the fields declared by the base
 * presenters. Each Provider is asked once per get(), so whether a presenter gets new or shared
 * dependencies depends on how the graph binds them. create and newInstance let a caller build the
 * factory, or a bare presenter, directly.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.SendDynamicDataBeanV2GreenDaoImpl;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.modules.dynamic.send.v2.SendDynamicV2Presenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the first send form's presenter, then fills its injected members in the order of the
 * second form's factory.
 */
@DaggerGenerated
public final class SendDynamicPresenter_Factory implements Factory<SendDynamicPresenter> {
  /**
   * One provider per dependency: the view, the service manager and the circle repository feed the
   * constructor, while the context, the dynamic repository and the draft DAO go to injected
   * members.
   */
  private final Provider<SendDynamicContract.View> rootViewProvider;

  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<Application> contextProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private final Provider<SendDynamicDataBeanV2GreenDaoImpl> sendDynamicDataBeanV2DaoProvider;

  private final Provider<BaseCircleRepository> baseCircleRepositoryProvider;

  public SendDynamicPresenter_Factory(Provider<SendDynamicContract.View> rootViewProvider,
      Provider<ServiceManager> serviceManagerProvider, Provider<Application> contextProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<SendDynamicDataBeanV2GreenDaoImpl> sendDynamicDataBeanV2DaoProvider,
      Provider<BaseCircleRepository> baseCircleRepositoryProvider) {
    this.rootViewProvider = rootViewProvider;
    this.serviceManagerProvider = serviceManagerProvider;
    this.contextProvider = contextProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.sendDynamicDataBeanV2DaoProvider = sendDynamicDataBeanV2DaoProvider;
    this.baseCircleRepositoryProvider = baseCircleRepositoryProvider;
  }

  @Override
  public SendDynamicPresenter get() {
    // Construction comes first, because member injection needs an existing instance.
    SendDynamicPresenter instance = newInstance(rootViewProvider.get(), serviceManagerProvider.get(), baseCircleRepositoryProvider.get());
    // Injection runs base class first: the base presenter's context, then its setup call, then the
    // app presenter's dynamic repository, then the second form's draft DAO.
    BasePresenter_MembersInjector.injectMContext(instance, contextProvider.get());
    // No provider is needed here; this calls the base presenter's injected setup method on the
    // built instance.
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectMBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    SendDynamicV2Presenter_MembersInjector.injectSendDynamicDataBeanV2Dao(instance, sendDynamicDataBeanV2DaoProvider.get());
    return instance;
  }

  public static SendDynamicPresenter_Factory create(Provider<SendDynamicContract.View> rootViewProvider,
      Provider<ServiceManager> serviceManagerProvider, Provider<Application> contextProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<SendDynamicDataBeanV2GreenDaoImpl> sendDynamicDataBeanV2DaoProvider,
      Provider<BaseCircleRepository> baseCircleRepositoryProvider) {
    return new SendDynamicPresenter_Factory(rootViewProvider, serviceManagerProvider, contextProvider,
        baseDynamicRepositoryProvider, sendDynamicDataBeanV2DaoProvider, baseCircleRepositoryProvider);
  }

  /**
   * The result has only its constructor arguments set; mContext, the dynamic repository and the
   * draft DAO stay unset until something injects them.
   */
  public static SendDynamicPresenter newInstance(SendDynamicContract.View rootView, ServiceManager serviceManager,
      BaseCircleRepository baseCircleRepository) {
    return new SendDynamicPresenter(rootView, serviceManager, baseCircleRepository);
  }
}
