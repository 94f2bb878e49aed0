/*
 * Dagger factory for the event list presenter. Every get() builds a fresh instance and pulls each
 * of the four providers once. The view goes in through the constructor, and the rest is set on the
 * finished object in a fixed order. The component wraps this factory in DoubleCheck, so only one
 * presenter is built per component.
 */
package com.evratix.thinksnsplus.modules.activities.list;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.ActivitiesRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the event list's presenter, then fills its injected members: the context, setup (which
 * hands the presenter to its view), the repositories.
 */
@DaggerGenerated
public final class ActivitiesListPresenter_Factory implements Factory<ActivitiesListPresenter> {
  private final Provider<ActivitiesListContract.View> rootViewProvider;

  private final Provider<Application> contextProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  private final Provider<ActivitiesRepository> activitiesRepositoryProvider;

  public ActivitiesListPresenter_Factory(Provider<ActivitiesListContract.View> rootViewProvider,
      Provider<Application> contextProvider, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<ActivitiesRepository> activitiesRepositoryProvider) {
    this.rootViewProvider = rootViewProvider;
    this.contextProvider = contextProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
    this.activitiesRepositoryProvider = activitiesRepositoryProvider;
  }

  @Override
  public ActivitiesListPresenter get() {
    // Construction needs the view first; everything after it is set on the finished object.
    ActivitiesListPresenter instance = new ActivitiesListPresenter(rootViewProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, contextProvider.get());
    // Setup runs after the context is set and before either repository is assigned, so at that
    // moment the presenter holds only its view and context.
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectMBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
    // Assigned directly rather than through an injector, so mActivitiesRepository must stay
    // visible to this package.
    instance.mActivitiesRepository = activitiesRepositoryProvider.get();
    return instance;
  }

  public static ActivitiesListPresenter_Factory create(Provider<ActivitiesListContract.View> rootViewProvider,
      Provider<Application> contextProvider, Provider<BaseDynamicRepository> baseDynamicRepositoryProvider,
      Provider<ActivitiesRepository> activitiesRepositoryProvider) {
    return new ActivitiesListPresenter_Factory(rootViewProvider, contextProvider, baseDynamicRepositoryProvider,
        activitiesRepositoryProvider);
  }
}
