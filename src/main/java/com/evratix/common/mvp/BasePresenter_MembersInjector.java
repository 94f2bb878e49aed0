package com.evratix.common.mvp;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Fills BasePresenter's members: the application context, then the setup method. The screens'
 * generated files call the same two steps under several names; each name does the same thing.
 */
@DaggerGenerated
public final class BasePresenter_MembersInjector<V extends com.evratix.common.mvp.i.IBaseView>
        implements MembersInjector<BasePresenter<V>> {
  private final Provider<Application> mContextProvider;

  public BasePresenter_MembersInjector(Provider<Application> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static <V extends com.evratix.common.mvp.i.IBaseView> MembersInjector<BasePresenter<V>> create(
      Provider<Application> mContextProvider) {
    return new BasePresenter_MembersInjector<V>(mContextProvider);
  }

  @Override
  public void injectMembers(BasePresenter<V> instance) {
    injectMContext(instance, mContextProvider.get());
    injectSetup(instance);
  }

  @InjectedFieldSignature("com.evratix.common.mvp.BasePresenter.mContext")
  public static void injectMContext(BasePresenter instance, Application mContext) {
    instance.mContext = mContext;
  }

  public static void injectContext(BasePresenter instance, Application mContext) {
    injectMContext(instance, mContext);
  }

  public static void injectSetup(BasePresenter instance) {
    instance.setup();
  }

  public static void injectSetupListeners(BasePresenter instance) {
    injectSetup(instance);
  }

  public static void injectMethods(BasePresenter instance) {
    injectSetup(instance);
  }
}
