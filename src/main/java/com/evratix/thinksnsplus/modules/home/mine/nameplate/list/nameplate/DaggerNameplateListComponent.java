/*
 * Wires a nameplate grid. build requires the presenter module and the app component. inject writes
 * a new NameplateListPresenter straight into the fragment's mNameplateListPresenter field. Beyond
 * the context, setup and dynamic repository, the presenter gets a UserInfoRepository.
 */
package com.evratix.thinksnsplus.modules.home.mine.nameplate.list.nameplate;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * Component of a nameplate grid: each inject builds a presenter with the module's view, the
 * application and the user repository, and sets it on the fragment.
 */
@DaggerGenerated
public final class DaggerNameplateListComponent implements NameplateListComponent {
  private final NameplateListPresenterModule nameplateListPresenterModule;

  private final AppComponent appComponent;

  private DaggerNameplateListComponent(NameplateListPresenterModule nameplateListPresenterModule,
      AppComponent appComponent) {
    this.nameplateListPresenterModule = nameplateListPresenterModule;
    this.appComponent = appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call builds a new presenter and keeps no reference to it. Fields are set after
   * construction, so the constructor sees none of them.
   */
  private NameplateListPresenter nameplateListPresenter() {
    NameplateListPresenter instance = new NameplateListPresenter(
        Preconditions.checkNotNullFromProvides(nameplateListPresenterModule.provideContract()));
    BasePresenter_MembersInjector.injectMContext(instance,
        Preconditions.checkNotNullFromComponent(appComponent.Application()));
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectMBaseDynamicRepository(instance,
        new BaseDynamicRepository(appComponent.serviceManager()));
    // Unlike the other parts, the auth repository comes from the AppApplication instance rather
    // than the app component, so that instance must exist when inject runs.
    instance.mUserInfoRepository = new UserInfoRepository(appComponent.serviceManager(),
        AppApplication.getInstance().getAuthRepository());
    return instance;
  }

  @Override
  public void inject(NameplateListFragment fragment) {
    // A repeated inject replaces the fragment's earlier presenter with a new one.
    fragment.mNameplateListPresenter = nameplateListPresenter();
  }

  public static final class Builder {
    private NameplateListPresenterModule nameplateListPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder nameplateListPresenterModule(NameplateListPresenterModule module) {
      // A null module fails here with a NullPointerException.
      this.nameplateListPresenterModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public NameplateListComponent build() {
      // build throws an IllegalStateException if either part was never set.
      Preconditions.checkBuilderRequirement(nameplateListPresenterModule, NameplateListPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerNameplateListComponent(nameplateListPresenterModule, appComponent);
    }
  }
}
