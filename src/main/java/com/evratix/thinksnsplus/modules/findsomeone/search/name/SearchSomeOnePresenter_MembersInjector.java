/*
 * Fills the injectable members of a SearchSomeOnePresenter that already exists. injectMembers
 * takes the context, the dynamic repository and the search-history DAO from its providers. It
 * applies the first two through the base-class helpers and the DAO through its own static setter,
 * calling setup between the context and the repository. These are the same steps, in the same
 * order, that the factory runs after construction.
 */
package com.evratix.thinksnsplus.modules.findsomeone.search.name;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.local.SearchHistoryBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class SearchSomeOnePresenter_MembersInjector implements MembersInjector<SearchSomeOnePresenter> {
  private final Provider<Application> mContextProvider;

  private final Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider;

  private final Provider<SearchHistoryBeanGreenDaoImpl> mSearchHistoryBeanGreenDaoProvider;

  public SearchSomeOnePresenter_MembersInjector(Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider,
      Provider<SearchHistoryBeanGreenDaoImpl> mSearchHistoryBeanGreenDaoProvider) {
    this.mContextProvider = mContextProvider;
    this.mBaseDynamicRepositoryProvider = mBaseDynamicRepositoryProvider;
    this.mSearchHistoryBeanGreenDaoProvider = mSearchHistoryBeanGreenDaoProvider;
  }

  public static MembersInjector<SearchSomeOnePresenter> create(
      Provider<Application> mContextProvider,
      Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider,
      Provider<SearchHistoryBeanGreenDaoImpl> mSearchHistoryBeanGreenDaoProvider) {
    return new SearchSomeOnePresenter_MembersInjector(mContextProvider, mBaseDynamicRepositoryProvider, mSearchHistoryBeanGreenDaoProvider);
  }

  /**
   * The order is context, setup, repository, then DAO, which matches the factory. A presenter ends
   * up in the same state whichever path builds it.
   */
  @Override
  public void injectMembers(SearchSomeOnePresenter instance) {
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider.get());
    BasePresenter_MembersInjector.injectSetup(instance);
    AppBasePresenter_MembersInjector.injectMBaseDynamicRepository(instance, mBaseDynamicRepositoryProvider.get());
    injectSearchHistoryBeanGreenDao(instance, mSearchHistoryBeanGreenDaoProvider.get());
  }

  /**
   * The setter is static so the factory can reuse it. It assigns the field directly, so the field
   * must be visible within this package, and a null argument is stored as is.
   */
  @InjectedFieldSignature("com.evratix.thinksnsplus.modules.findsomeone.search.name.SearchSomeOnePresenter.mSearchHistoryBeanGreenDao")
  public static void injectSearchHistoryBeanGreenDao(SearchSomeOnePresenter instance,
      SearchHistoryBeanGreenDaoImpl mSearchHistoryBeanGreenDao) {
    instance.mSearchHistoryBeanGreenDao = mSearchHistoryBeanGreenDao;
  }
}
