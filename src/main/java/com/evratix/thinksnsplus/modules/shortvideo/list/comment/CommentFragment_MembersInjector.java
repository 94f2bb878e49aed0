/*
 * Sets CommentFragment's injected presenter field from a provider. The component calls
 * injectMembers when inject(CommentFragment) runs, and each call asks the provider for a value.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list.comment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class CommentFragment_MembersInjector implements MembersInjector<CommentFragment> {
  private final Provider<CommentPresenter> presenterProvider;

  public CommentFragment_MembersInjector(Provider<CommentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CommentFragment> create(Provider<CommentPresenter> presenterProvider) {
    return new CommentFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CommentFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.shortvideo.list.comment.CommentFragment.presenter")
  public static void injectPresenter(CommentFragment instance, CommentPresenter presenter) {
    // Writes the field directly, which needs it to be visible within the package rather than
    // private.
    instance.presenter = presenter;
  }
}
