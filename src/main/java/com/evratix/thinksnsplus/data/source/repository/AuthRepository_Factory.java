/*
 * Builds AuthRepository objects through Dagger's Factory interface by keeping one Provider per
 * constructor argument. On each get() it asks every provider for a value and passes the fifteen
 * results to newInstance in the constructor's order. Nothing is cached here, so every get() yields
 * a new repository; the account itself stays shared because AuthRepository keeps it in static
 * fields. create does the same as the constructor, and newInstance lets a caller that already
 * holds the objects skip providers entirely.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.local.CircleListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.CommentedBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DigedBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicCommentBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicToolBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.FeedTypeGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.HotExcluedIdGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.RechargeSuccessBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.SystemConversationBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.TopDynamicBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserTagBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds no state beyond its final providers, so one factory can serve any number of get() calls.
 */
@DaggerGenerated
public final class AuthRepository_Factory implements Factory<AuthRepository> {
  /**
   * Providers are held, not their values, so each get() sees whatever the providers give at that
   * moment.
   */
  private final Provider<ServiceManager> serviceManagerProvider;
  private final Provider<Application> contextProvider;
  /**
   * Its value ends up twice in the repository: as the DAO that stores the signed-in user, and as
   * the first entry of the cache list that is cleared on an account change.
   */
  private final Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoProvider;
  /**
   * This and the following DAO providers feed only the repository's cache list; their order
   * follows the constructor parameters, which is also the order the tables are cleared in.
   */
  private final Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoProvider;
  private final Provider<TopDynamicBeanGreenDaoImpl> topDynamicBeanGreenDaoProvider;
  private final Provider<DynamicToolBeanGreenDaoImpl> dynamicToolBeanGreenDaoProvider;
  private final Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoProvider;
  private final Provider<HotExcluedIdGreenDaoImpl> hotExcluedIdGreenDaoProvider;
  private final Provider<FeedTypeGreenDaoImpl> feedTypeGreenDaoProvider;
  private final Provider<DigedBeanGreenDaoImpl> digedBeanGreenDaoProvider;
  private final Provider<CommentedBeanGreenDaoImpl> commentedBeanGreenDaoProvider;
  private final Provider<SystemConversationBeanGreenDaoImpl> systemConversationBeanGreenDaoProvider;
  private final Provider<RechargeSuccessBeanGreenDaoImpl> rechargeSuccessBeanGreenDaoProvider;
  private final Provider<CircleListBeanGreenDaoImpl> circleListBeanGreenDaoProvider;
  private final Provider<UserTagBeanGreenDaoImpl> userTagBeanGreenDaoProvider;

  /**
   * Stores the providers without calling them, so building the factory creates no objects. The
   * parameters are positional but each has its own type, so a swapped argument fails to compile.
   */
  public AuthRepository_Factory(Provider<ServiceManager> serviceManagerProvider,
      Provider<Application> contextProvider,
      Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoProvider,
      Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoProvider,
      Provider<TopDynamicBeanGreenDaoImpl> topDynamicBeanGreenDaoProvider,
      Provider<DynamicToolBeanGreenDaoImpl> dynamicToolBeanGreenDaoProvider,
      Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoProvider,
      Provider<HotExcluedIdGreenDaoImpl> hotExcluedIdGreenDaoProvider,
      Provider<FeedTypeGreenDaoImpl> feedTypeGreenDaoProvider,
      Provider<DigedBeanGreenDaoImpl> digedBeanGreenDaoProvider,
      Provider<CommentedBeanGreenDaoImpl> commentedBeanGreenDaoProvider,
      Provider<SystemConversationBeanGreenDaoImpl> systemConversationBeanGreenDaoProvider,
      Provider<RechargeSuccessBeanGreenDaoImpl> rechargeSuccessBeanGreenDaoProvider,
      Provider<CircleListBeanGreenDaoImpl> circleListBeanGreenDaoProvider,
      Provider<UserTagBeanGreenDaoImpl> userTagBeanGreenDaoProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
    this.contextProvider = contextProvider;
    this.userInfoBeanGreenDaoProvider = userInfoBeanGreenDaoProvider;
    this.dynamicDetailBeanGreenDaoProvider = dynamicDetailBeanGreenDaoProvider;
    this.topDynamicBeanGreenDaoProvider = topDynamicBeanGreenDaoProvider;
    this.dynamicToolBeanGreenDaoProvider = dynamicToolBeanGreenDaoProvider;
    this.dynamicCommentBeanGreenDaoProvider = dynamicCommentBeanGreenDaoProvider;
    this.hotExcluedIdGreenDaoProvider = hotExcluedIdGreenDaoProvider;
    this.feedTypeGreenDaoProvider = feedTypeGreenDaoProvider;
    this.digedBeanGreenDaoProvider = digedBeanGreenDaoProvider;
    this.commentedBeanGreenDaoProvider = commentedBeanGreenDaoProvider;
    this.systemConversationBeanGreenDaoProvider = systemConversationBeanGreenDaoProvider;
    this.rechargeSuccessBeanGreenDaoProvider = rechargeSuccessBeanGreenDaoProvider;
    this.circleListBeanGreenDaoProvider = circleListBeanGreenDaoProvider;
    this.userTagBeanGreenDaoProvider = userTagBeanGreenDaoProvider;
  }

  @Override
  public AuthRepository get() {
    // Calls each provider exactly once per get(), left to right; whether two calls return the same
    // DAO depends on the providers' scopes, not on this class.
    return newInstance(serviceManagerProvider.get(), contextProvider.get(), userInfoBeanGreenDaoProvider.get(), dynamicDetailBeanGreenDaoProvider.get(), topDynamicBeanGreenDaoProvider.get(), dynamicToolBeanGreenDaoProvider.get(), dynamicCommentBeanGreenDaoProvider.get(), hotExcluedIdGreenDaoProvider.get(), feedTypeGreenDaoProvider.get(), digedBeanGreenDaoProvider.get(), commentedBeanGreenDaoProvider.get(), systemConversationBeanGreenDaoProvider.get(), rechargeSuccessBeanGreenDaoProvider.get(), circleListBeanGreenDaoProvider.get(), userTagBeanGreenDaoProvider.get());
  }

  /**
   * Static equivalent of the constructor, returning a fresh factory over the same providers.
   */
  public static AuthRepository_Factory create(Provider<ServiceManager> serviceManagerProvider,
      Provider<Application> contextProvider,
      Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoProvider,
      Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoProvider,
      Provider<TopDynamicBeanGreenDaoImpl> topDynamicBeanGreenDaoProvider,
      Provider<DynamicToolBeanGreenDaoImpl> dynamicToolBeanGreenDaoProvider,
      Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoProvider,
      Provider<HotExcluedIdGreenDaoImpl> hotExcluedIdGreenDaoProvider,
      Provider<FeedTypeGreenDaoImpl> feedTypeGreenDaoProvider,
      Provider<DigedBeanGreenDaoImpl> digedBeanGreenDaoProvider,
      Provider<CommentedBeanGreenDaoImpl> commentedBeanGreenDaoProvider,
      Provider<SystemConversationBeanGreenDaoImpl> systemConversationBeanGreenDaoProvider,
      Provider<RechargeSuccessBeanGreenDaoImpl> rechargeSuccessBeanGreenDaoProvider,
      Provider<CircleListBeanGreenDaoImpl> circleListBeanGreenDaoProvider,
      Provider<UserTagBeanGreenDaoImpl> userTagBeanGreenDaoProvider) {
    return new AuthRepository_Factory(serviceManagerProvider, contextProvider, userInfoBeanGreenDaoProvider, dynamicDetailBeanGreenDaoProvider, topDynamicBeanGreenDaoProvider, dynamicToolBeanGreenDaoProvider, dynamicCommentBeanGreenDaoProvider, hotExcluedIdGreenDaoProvider, feedTypeGreenDaoProvider, digedBeanGreenDaoProvider, commentedBeanGreenDaoProvider, systemConversationBeanGreenDaoProvider, rechargeSuccessBeanGreenDaoProvider, circleListBeanGreenDaoProvider, userTagBeanGreenDaoProvider);
  }

  /**
   * Builds the repository directly from ready values, in the AuthRepository constructor's order:
   * ServiceManager, then the application, then the user info DAO, then the twelve other caches.
   */
  public static AuthRepository newInstance(ServiceManager serviceManager, Application context,
      UserInfoBeanGreenDaoImpl userInfoBeanGreenDao,
      DynamicDetailBeanGreenDaoImpl dynamicDetailBeanGreenDao,
      TopDynamicBeanGreenDaoImpl topDynamicBeanGreenDao,
      DynamicToolBeanGreenDaoImpl dynamicToolBeanGreenDao,
      DynamicCommentBeanGreenDaoImpl dynamicCommentBeanGreenDao,
      HotExcluedIdGreenDaoImpl hotExcluedIdGreenDao, FeedTypeGreenDaoImpl feedTypeGreenDao,
      DigedBeanGreenDaoImpl digedBeanGreenDao, CommentedBeanGreenDaoImpl commentedBeanGreenDao,
      SystemConversationBeanGreenDaoImpl systemConversationBeanGreenDao,
      RechargeSuccessBeanGreenDaoImpl rechargeSuccessBeanGreenDao,
      CircleListBeanGreenDaoImpl circleListBeanGreenDao,
      UserTagBeanGreenDaoImpl userTagBeanGreenDao) {
    return new AuthRepository(serviceManager, context, userInfoBeanGreenDao, dynamicDetailBeanGreenDao, topDynamicBeanGreenDao, dynamicToolBeanGreenDao, dynamicCommentBeanGreenDao, hotExcluedIdGreenDao, feedTypeGreenDao, digedBeanGreenDao, commentedBeanGreenDao, systemConversationBeanGreenDao, rechargeSuccessBeanGreenDao, circleListBeanGreenDao, userTagBeanGreenDao);
  }
}
