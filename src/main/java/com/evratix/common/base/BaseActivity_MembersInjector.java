package com.evratix.common.base;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Fills BaseActivity's presenter field. The screens' generated components call it as
 * injectPresenter or injectMPresenter; both set the same field.
 */
@DaggerGenerated
public final class BaseActivity_MembersInjector<P> implements MembersInjector<BaseActivity<P>> {
  private final Provider<P> mPresenterProvider;

  public BaseActivity_MembersInjector(Provider<P> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <P> MembersInjector<BaseActivity<P>> create(Provider<P> mPresenterProvider) {
    return new BaseActivity_MembersInjector<P>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseActivity<P> instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  @InjectedFieldSignature("com.evratix.common.base.BaseActivity.mPresenter")
  public static <P> void injectMPresenter(BaseActivity<P> instance, P mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static <P> void injectPresenter(BaseActivity<P> instance, P mPresenter) {
    injectMPresenter(instance, mPresenter);
  }
}
