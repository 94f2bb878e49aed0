/*
 * Dagger component for the event list. The constructor wires providers over the AppComponent's
 * service manager and application, and inject hands the fragment the presenter. DoubleCheck wraps
 * the presenter provider, so one component builds the presenter once and gives that same instance
 * to every fragment it injects. It can only be made through the Builder, which demands both the
 * module and the AppComponent.
 */
package com.evratix.thinksnsplus.modules.activities.list;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the event list's presenter from its module and AppComponent and injects it into the
 * list fragment.
 */
@DaggerGenerated
public final class DaggerActivitiesListComponent implements ActivitiesListComponent {
  private Provider<ActivitiesListPresenter> presenterProvider;

  private DaggerActivitiesListComponent(ActivitiesListPresenterModule moduleParam, AppComponent appComponentParam) {
    // Each get() asks the AppComponent again; a null from it fails with a NullPointerException at
    // that point.
    Provider<ServiceManager> serviceManagerProvider =
        () -> Preconditions.checkNotNullFromComponent(appComponentParam.serviceManager());
    Provider<Application> applicationProvider =
        () -> Preconditions.checkNotNullFromComponent(appComponentParam.Application());
    Provider<BaseDynamicRepository> baseDynamicRepositoryProvider = BaseDynamicRepository_Factory.create(serviceManagerProvider);
    // Unscoped, so every call builds a new repository, though the cached presenter means it is
    // asked for once per component.
    Provider<ActivitiesRepository> activitiesRepositoryProvider = () -> new ActivitiesRepository(serviceManagerProvider.get());
    // DoubleCheck keeps the first presenter built, so the providers above are pulled only on the
    // first inject.
    this.presenterProvider = DoubleCheck.provider(ActivitiesListPresenter_Factory.create(
        ActivitiesListPresenterModule_ProvideActivitiesListContractViewFactory.create(moduleParam),
        applicationProvider, baseDynamicRepositoryProvider, activitiesRepositoryProvider));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(ActivitiesListFragment fragment) {
    fragment.mActivitiesListPresenter = presenterProvider.get();
  }

  public static final class Builder {
    private ActivitiesListPresenterModule activitiesListPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder activitiesListPresenterModule(ActivitiesListPresenterModule activitiesListPresenterModule) {
      this.activitiesListPresenterModule = Preconditions.checkNotNull(activitiesListPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public ActivitiesListComponent build() {
      // If either part was never set, build throws IllegalStateException naming the missing class.
      Preconditions.checkBuilderRequirement(activitiesListPresenterModule, ActivitiesListPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerActivitiesListComponent(activitiesListPresenterModule, appComponent);
    }
  }
}
