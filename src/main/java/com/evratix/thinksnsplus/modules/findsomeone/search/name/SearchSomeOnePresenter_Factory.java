/*
 * Builds fully wired SearchSomeOnePresenter objects. get() first constructs the presenter from the
 * view and user-info repository providers, then fills in the application context, runs the setup
 * hook, and sets the dynamic repository and the search-history DAO, in that fixed order. The
 * static create and newInstance methods let callers build the factory, or a bare presenter,
 * directly.
 */
package com.evratix.thinksnsplus.modules.findsomeone.search.name;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.SearchHistoryBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class SearchSomeOnePresenter_Factory implements Factory<SearchSomeOnePresenter> {
  /**
   * Each provider is asked exactly once per get() call, so a provider that returns new objects
   * gives every presenter its own dependencies.
   */
  private final Provider<SearchSomeOneContract.View> rootViewProvider;

  private final Provider<UserInfoRepository> userInfoRepositoryProvider;

  private final Provider<Application> mContextProvider;

  private final Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider;

  private final Provider<SearchHistoryBeanGreenDaoImpl> mSearchHistoryBeanGreenDaoProvider;

  public SearchSomeOnePresenter_Factory(
      Provider<SearchSomeOneContract.View> rootViewProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider,
      Provider<SearchHistoryBeanGreenDaoImpl> mSearchHistoryBeanGreenDaoProvider) {
    this.rootViewProvider = rootViewProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.mContextProvider = mContextProvider;
    this.mBaseDynamicRepositoryProvider = mBaseDynamicRepositoryProvider;
    this.mSearchHistoryBeanGreenDaoProvider = mSearchHistoryBeanGreenDaoProvider;
  }

  @Override
  public SearchSomeOnePresenter get() {
    // Only the view and the user-info repository go through the constructor; the other three
    // dependencies are set on the instance afterwards.
    SearchSomeOnePresenter instance = newInstance(
        rootViewProvider.get(), userInfoRepositoryProvider.get());
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    // Setup runs after the context is set but before this method assigns the dynamic repository
    // and the search-history DAO.
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectMBaseDynamicRepository(instance, mBaseDynamicRepositoryProvider.get());
    // The DAO goes through the members injector's static helper, which writes the field directly
    // on the instance.
    SearchSomeOnePresenter_MembersInjector.injectSearchHistoryBeanGreenDao(instance, mSearchHistoryBeanGreenDaoProvider.get());
    return instance;
  }

  public static SearchSomeOnePresenter_Factory create(
      Provider<SearchSomeOneContract.View> rootViewProvider,
      Provider<UserInfoRepository> userInfoRepositoryProvider,
      Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider,
      Provider<SearchHistoryBeanGreenDaoImpl> mSearchHistoryBeanGreenDaoProvider) {
    return new SearchSomeOnePresenter_Factory(rootViewProvider, userInfoRepositoryProvider, mContextProvider, mBaseDynamicRepositoryProvider, mSearchHistoryBeanGreenDaoProvider);
  }

  /**
   * A presenter made here has no context, no setup call, no dynamic repository and no DAO until
   * injectMembers is applied to it.
   */
  public static SearchSomeOnePresenter newInstance(SearchSomeOneContract.View rootView,
      UserInfoRepository userInfoRepository) {
    return new SearchSomeOnePresenter(rootView, userInfoRepository);
  }
}
