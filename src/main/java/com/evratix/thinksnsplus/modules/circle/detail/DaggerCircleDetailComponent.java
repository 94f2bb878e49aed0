/*
 * Builds the circle-detail presenter by hand and injects it into the activity. The constructor
 * takes the view from the presenter module; then the base-class fields, the two repositories, the
 * share policy and the service manager are set from the share module and the app component. Each
 * inject call makes a new presenter and new repositories, and nothing is cached. The builder needs
 * all three parts before build.
 */
package com.evratix.thinksnsplus.modules.circle.detail;

import com.evratix.baseproject.impl.share.ShareModule;
import com.evratix.baseproject.impl.share.ShareModule_ProvideSharePolicyFactory;
import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * Component of the circle detail screen: the presenter is made for the view the presenter module
 * holds, with the share policy of the share module.
 */
@DaggerGenerated
public final class DaggerCircleDetailComponent implements CircleDetailComponent {
  private final CircleDetailPresenterModule circleDetailPresenterModule;

  private final ShareModule shareModule;

  private final AppComponent appComponent;

  private DaggerCircleDetailComponent(CircleDetailPresenterModule circleDetailPresenterModuleParam,
      ShareModule shareModuleParam, AppComponent appComponentParam) {
    this.circleDetailPresenterModule = circleDetailPresenterModuleParam;
    this.shareModule = shareModuleParam;
    this.appComponent = appComponentParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. The constructor runs before any field is set, and the base-class injection
   * (context, then setup) runs before the presenter's own fields are set.
   */
  private CircleDetailPresenter circleDetailPresenter() {
    CircleDetailPresenter instance = new CircleDetailPresenter(
        circleDetailPresenterModule.provideCircleDetailContractView());
    // checkNotNullFromComponent throws if the app component returns null, so a missing app-level
    // object fails here and not later inside the presenter.
    BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.Application()));
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectMBaseDynamicRepository(instance,
        new BaseDynamicRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager())));
    // Each repository is built new for this presenter around the app component's service manager.
    instance.mCircleRepository = new BaseCircleRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager()));
    instance.mSharePolicy = ShareModule_ProvideSharePolicyFactory.provideSharePolicy(shareModule);
    instance.mServiceManager = Preconditions.checkNotNullFromComponent(appComponent.serviceManager());
    return instance;
  }

  @Override
  public void inject(CircleDetailActivity activity) {
    // The presenter goes into the activity's mPresenter field.
    BaseActivity_MembersInjector.injectMPresenter(activity, circleDetailPresenter());
  }

  public static final class Builder {
    private CircleDetailPresenterModule circleDetailPresenterModule;

    private ShareModule shareModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder circleDetailPresenterModule(CircleDetailPresenterModule module) {
      this.circleDetailPresenterModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder shareModule(ShareModule module) {
      this.shareModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent component) {
      this.appComponent = Preconditions.checkNotNull(component);
      return this;
    }

    /**
     * Throws if any of the three parts was never set; the setters already reject null.
     */
    public CircleDetailComponent build() {
      Preconditions.checkBuilderRequirement(circleDetailPresenterModule, CircleDetailPresenterModule.class);
      Preconditions.checkBuilderRequirement(shareModule, ShareModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCircleDetailComponent(circleDetailPresenterModule, shareModule, appComponent);
    }
  }
}
