/*
 * Fills the main info fragment's presenter field from a provider. injectMembers asks the provider
 * for a presenter on each call. The static injectMainInfoPresenter lets a component assign a
 * presenter it already holds, as the main info component does.
 */
package com.evratix.thinksnsplus.modules.home.maininfo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class MainInfoFragment_MembersInjector implements MembersInjector<MainInfoFragment> {
  private final Provider<MainInfoPresenter> mainInfoPresenterProvider;

  public MainInfoFragment_MembersInjector(
      Provider<MainInfoPresenter> mMainInfoPresenterProvider) {
    this.mainInfoPresenterProvider = mMainInfoPresenterProvider;
  }

  public static MembersInjector<MainInfoFragment> create(
      Provider<MainInfoPresenter> mMainInfoPresenterProvider) {
    return new MainInfoFragment_MembersInjector(mMainInfoPresenterProvider);
  }

  @Override
  public void injectMembers(MainInfoFragment instance) {
    injectMainInfoPresenter(instance, mainInfoPresenterProvider.get());
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.home.maininfo.MainInfoFragment.mMainInfoPresenter")
  public static void injectMainInfoPresenter(MainInfoFragment instance,
      MainInfoPresenter mMainInfoPresenter) {
    // Writes the field directly, so the field must be visible from this package. A null presenter
    // would be stored as is.
    instance.mMainInfoPresenter = mMainInfoPresenter;
  }
}
