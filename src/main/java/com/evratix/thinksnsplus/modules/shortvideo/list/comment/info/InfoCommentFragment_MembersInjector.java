/*
 * Writes a CommentPresenter taken from a Provider into InfoCommentFragment's public
 * mCommentPresenter field. create wraps the provider. injectMembers hands the presenter to the
 * static injectMCommentPresenter, which can also be called directly with a presenter already
 * built.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list.comment.info;

import com.evratix.thinksnsplus.modules.shortvideo.list.comment.CommentPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class InfoCommentFragment_MembersInjector implements MembersInjector<InfoCommentFragment> {
  private final Provider<CommentPresenter> mCommentPresenterProvider;

  public InfoCommentFragment_MembersInjector(Provider<CommentPresenter> mCommentPresenterProvider) {
    this.mCommentPresenterProvider = mCommentPresenterProvider;
  }

  public static MembersInjector<InfoCommentFragment> create(
      Provider<CommentPresenter> mCommentPresenterProvider) {
    return new InfoCommentFragment_MembersInjector(mCommentPresenterProvider);
  }

  @Override
  public void injectMembers(InfoCommentFragment instance) {
    // A new get() is made on each call, so whether fragments share one presenter depends on the
    // provider's scope.
    injectMCommentPresenter(instance, mCommentPresenterProvider.get());
  }

  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.shortvideo.list.comment.info.InfoCommentFragment.mCommentPresenter")
  public static void injectMCommentPresenter(InfoCommentFragment instance,
      CommentPresenter mCommentPresenter) {
    instance.mCommentPresenter = mCommentPresenter;
  }
}
