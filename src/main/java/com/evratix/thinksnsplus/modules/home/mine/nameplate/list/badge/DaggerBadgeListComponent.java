/*
 * Wires the badge grid. build requires both the presenter module and the app component. inject
 * writes a newly built BadgeListPresenter straight into the fragment's mBadgeListPresenter field,
 * not through a base-class injector.
 */
package com.evratix.thinksnsplus.modules.home.mine.nameplate.list.badge;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.QARepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * Component of the badge grid: each inject builds a presenter with the module's view, the
 * application and the Q&A repository, and sets it on the fragment.
 */
@DaggerGenerated
public final class DaggerBadgeListComponent implements BadgeListComponent {
  private final BadgeListPresenterModule badgeListPresenterModule;

  private final AppComponent appComponent;

  private DaggerBadgeListComponent(BadgeListPresenterModule badgeListPresenterModule,
      AppComponent appComponent) {
    this.badgeListPresenterModule = badgeListPresenterModule;
    this.appComponent = appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call gives a fresh presenter. Its context, setup and repositories are set only after the
   * constructor returns, so the constructor cannot use them.
   */
  private BadgeListPresenter badgeListPresenter() {
    BadgeListPresenter instance = new BadgeListPresenter(
        Preconditions.checkNotNullFromProvides(badgeListPresenterModule.provideContract()));
    BasePresenter_MembersInjector.injectMContext(instance,
        Preconditions.checkNotNullFromComponent(appComponent.Application()));
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectMBaseDynamicRepository(instance,
        new BaseDynamicRepository(appComponent.serviceManager()));
    // The field is assigned directly, so mQARepository must not be private. The repository is a
    // new one over the shared service manager.
    instance.mQARepository = new QARepository(appComponent.serviceManager());
    return instance;
  }

  @Override
  public void inject(BadgeListFragment fragment) {
    // Each inject replaces any presenter the fragment held before, so the field must not be
    // private.
    fragment.mBadgeListPresenter = badgeListPresenter();
  }

  public static final class Builder {
    private BadgeListPresenterModule badgeListPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder badgeListPresenterModule(BadgeListPresenterModule module) {
      // A null module is refused at once with a NullPointerException.
      this.badgeListPresenterModule = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public BadgeListComponent build() {
      // build throws an IllegalStateException naming whichever part was never set.
      Preconditions.checkBuilderRequirement(badgeListPresenterModule, BadgeListPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerBadgeListComponent(badgeListPresenterModule, appComponent);
    }
  }
}
