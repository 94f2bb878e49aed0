/*
 * Wires the VIP screen. build requires the presenter module and the app component, and inject
 * gives the activity a new VipPresenter through the base activity's injector. Beyond the parts the
 * other presenters get, this one also receives a BillRepository.
 */
package com.evratix.thinksnsplus.modules.home.mine.vip;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BillRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * Component of the VIP screen: builds the presenter with the module's view and the bill
 * repository, and sets it on the activity.
 */
@DaggerGenerated
public final class DaggerVipComponent implements VipComponent {
  private final VipPresenterModule vipPresenterModule;

  private final AppComponent appComponent;

  private DaggerVipComponent(VipPresenterModule vipPresenterModule, AppComponent appComponent) {
    this.vipPresenterModule = vipPresenterModule;
    this.appComponent = appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call builds a fresh presenter. The parts are applied in order after construction, so the
   * constructor sees none of them.
   */
  private VipPresenter vipPresenter() {
    // A null from provideView throws a NullPointerException here.
    VipPresenter instance = new VipPresenter(Preconditions.checkNotNullFromProvides(vipPresenterModule.provideView()));
    BasePresenter_MembersInjector.injectMContext(instance,
        Preconditions.checkNotNullFromComponent(appComponent.Application()));
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectMBaseDynamicRepository(instance,
        new BaseDynamicRepository(appComponent.serviceManager()));
    // The bill repository goes through the base presenter's repository injector, so VipPresenter
    // reaches it through that base slot.
    AppBasePresenter_MembersInjector.injectMBaseRepository(instance, new BillRepository(appComponent.serviceManager()));
    return instance;
  }

  @Override
  public void inject(VipActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, vipPresenter());
  }

  public static final class Builder {
    private VipPresenterModule vipPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder vipPresenterModule(VipPresenterModule vipPresenterModule) {
      // A null module is refused at once with a NullPointerException.
      this.vipPresenterModule = Preconditions.checkNotNull(vipPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public VipComponent build() {
      // build throws an IllegalStateException if either part was never set.
      Preconditions.checkBuilderRequirement(vipPresenterModule, VipPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerVipComponent(vipPresenterModule, appComponent);
    }
  }
}
