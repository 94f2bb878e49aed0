/*
 * Sets the fragment's presenter field, either from a held provider through injectMembers or
 * directly through the static injectPresenter, which is the path the component uses.
 */
package com.evratix.thinksnsplus.modules.home.mine.nameplate.list.container;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class NameplateContainerFragment_MembersInjector implements MembersInjector<NameplateContainerFragment> {
  private final Provider<NameplateContainerPresenter> presenterProvider;

  public NameplateContainerFragment_MembersInjector(
      Provider<NameplateContainerPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<NameplateContainerFragment> create(
      Provider<NameplateContainerPresenter> presenterProvider) {
    return new NameplateContainerFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(NameplateContainerFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the field directly, so the field must not be private; a null presenter is stored as is.
   */
  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.home.mine.nameplate.list.container.NameplateContainerFragment.mNameplateContainerPresenter")
  public static void injectPresenter(NameplateContainerFragment instance,
      NameplateContainerPresenter presenter) {
    instance.mNameplateContainerPresenter = presenter;
  }
}
