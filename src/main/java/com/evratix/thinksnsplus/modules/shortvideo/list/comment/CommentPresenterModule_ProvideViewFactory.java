/*
 * Supplies the module's stored view to anything that needs a CommentContract.View, either through
 * the instance get() or through the static provideView.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list.comment;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class CommentPresenterModule_ProvideViewFactory implements Factory<CommentContract.View> {
  private final CommentPresenterModule module;

  public CommentPresenterModule_ProvideViewFactory(CommentPresenterModule module) {
    this.module = module;
  }

  @Override
  public CommentContract.View get() {
    return provideView(module);
  }

  public static CommentPresenterModule_ProvideViewFactory create(CommentPresenterModule module) {
    return new CommentPresenterModule_ProvideViewFactory(module);
  }

  public static CommentContract.View provideView(CommentPresenterModule instance) {
    // checkNotNullFromProvides throws a NullPointerException when the module holds null, so a
    // missing view fails at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
