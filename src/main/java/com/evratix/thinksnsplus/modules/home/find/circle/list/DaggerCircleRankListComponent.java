/*
 * Puts together the circle ranking screen. The builder takes the presenter module and
 * AppComponent, and each inject call builds a new CircleRankListPresenter with its view, context
 * and repositories and hands it to the activity.
 */
package com.evratix.thinksnsplus.modules.home.find.circle.list;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseRewardRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * Component of a circle ranking page: its presenter, for the view the module holds.
 */
@DaggerGenerated
public final class DaggerCircleRankListComponent implements CircleRankListComponent {
  private final CircleRankListPresenterModule circleRankListPresenterModule;

  private final AppComponent appComponent;

  private DaggerCircleRankListComponent(CircleRankListPresenterModule moduleParam, AppComponent appComponentParam) {
    this.circleRankListPresenterModule = moduleParam;
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The steps run in this order: the view from the module, the application as context, the setup
   * call, the dynamic repository, then the ranking repository held in circleRankRepository; each
   * repository gets the app's service manager.
   */
  private CircleRankListPresenter circleRankListPresenter() {
    CircleRankListPresenter instance = new CircleRankListPresenter(
        circleRankListPresenterModule.provideCircleRankListContractView());
    // A null Application or serviceManager from AppComponent fails here with a
    // NullPointerException instead of reaching the presenter.
    BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.Application()));
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectMBaseDynamicRepository(instance,
        new BaseDynamicRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager())));
    instance.circleRankRepository = new BaseRewardRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager()));
    return instance;
  }

  @Override
  public void inject(CircleRankListActivity activity) {
    // Each inject builds a fresh presenter; nothing is kept between calls.
    BaseActivity_MembersInjector.injectMPresenter(activity, circleRankListPresenter());
  }

  public static final class Builder {
    private CircleRankListPresenterModule circleRankListPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder circleRankListPresenterModule(CircleRankListPresenterModule module) {
      // A null module is rejected here with a NullPointerException.
      this.circleRankListPresenterModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent component) {
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    public CircleRankListComponent build() {
      // Both parts are required; if either was never set, build() throws an IllegalStateException.
      Preconditions.checkBuilderRequirement(circleRankListPresenterModule, CircleRankListPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCircleRankListComponent(circleRankListPresenterModule, appComponent);
    }
  }
}
