/*
 * Wires the comment screens: the builder takes a presenter module and the app component, both
 * required, and inject fills a comment fragment or an info comment fragment with a new
 * CommentPresenter. Each presenter gets its view from the module, then the application context,
 * its setup call and a new dynamic repository made from the app's service manager.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list.comment;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.info.InfoCommentFragment;
import com.evratix.thinksnsplus.modules.shortvideo.list.comment.info.InfoCommentFragment_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerCommentComponent implements CommentComponent {
  private final CommentPresenterModule presenterModule;

  private final AppComponent appComponent;

  private DaggerCommentComponent(CommentPresenterModule presenterModuleParam, AppComponent appComponentParam) {
    this.presenterModule = presenterModuleParam;
    this.appComponent = appComponentParam;
  }

  private BaseDynamicRepository createDynamicRepository() {
    // Each call makes a new repository; the service manager from the app component must not be
    // null.
    return new BaseDynamicRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager()));
  }

  public static Builder builder() {
    return new Builder();
  }

  private CommentPresenter createCommentPresenter() {
    // Every injection builds a separate presenter, so the two fragment kinds never share one.
    return injectCommentPresenter(CommentPresenter_Factory.newInstance(CommentPresenterModule_ProvideViewFactory.provideView(presenterModule)));
  }

  @CanIgnoreReturnValue
  private CommentFragment injectCommentFragment(CommentFragment instance) {
    CommentFragment_MembersInjector.injectPresenter(instance, createCommentPresenter());
    return instance;
  }

  @CanIgnoreReturnValue
  private CommentPresenter injectCommentPresenter(CommentPresenter instance) {
    // The context is set before setup runs, and the repository is set after it.
    BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.Application()));
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectMRepository(instance, createDynamicRepository());
    return instance;
  }

  @CanIgnoreReturnValue
  private InfoCommentFragment injectInfoCommentFragment(InfoCommentFragment instance) {
    InfoCommentFragment_MembersInjector.injectMCommentPresenter(instance, createCommentPresenter());
    return instance;
  }

  @Override
  public void inject(CommentFragment injectData) {
    injectCommentFragment(injectData);
  }

  @Override
  public void inject(InfoCommentFragment injectData) {
    injectInfoCommentFragment(injectData);
  }

  public static final class Builder {
    private CommentPresenterModule presenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder setPresenterModule(CommentPresenterModule presenterModule) {
      // Setters reject null at once; build then checks that neither was skipped, so a builder
      // missing either throws there.
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Each build call returns a new component over the same module and app component.
     */
    public CommentComponent build() {
      Preconditions.checkBuilderRequirement(presenterModule, CommentPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCommentComponent(presenterModule, appComponent);
    }
  }
}
