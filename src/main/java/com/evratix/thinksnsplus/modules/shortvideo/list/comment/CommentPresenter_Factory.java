/*
 * Builds a CommentPresenter from the view provider. Each get() asks the provider again and
 * constructs a new presenter; nothing is cached here.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list.comment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class CommentPresenter_Factory implements Factory<CommentPresenter> {
  private final Provider<CommentContract.View> rootViewProvider;

  public CommentPresenter_Factory(Provider<CommentContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public CommentPresenter get() {
    return newInstance(rootViewProvider.get());
  }

  public static CommentPresenter_Factory create(Provider<CommentContract.View> rootViewProvider) {
    return new CommentPresenter_Factory(rootViewProvider);
  }

  public static CommentPresenter newInstance(CommentContract.View rootView) {
    // The single construction path, so the presenter's constructor takes only the view.
    return new CommentPresenter(rootView);
  }
}
