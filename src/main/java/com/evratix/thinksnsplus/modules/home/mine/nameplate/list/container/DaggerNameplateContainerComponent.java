/*
 * Wires the nameplate container fragment to its presenter by building a graph of providers once,
 * in the constructor, and reading from it on each inject call. The Builder collects a presenter
 * module and an AppComponent, rejects nulls, and passes both to initialize. initialize turns the
 * module and component methods into providers and chains them through factories into DAO objects,
 * repositories and finally the presenter. Only the presenter provider caches its result, so every
 * fragment injected through one component instance receives the same presenter. The repositories
 * and DAO objects it needs are obtained only when that presenter is first built.
 */
package com.evratix.thinksnsplus.modules.home.mine.nameplate.list.container;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.CircleListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.CircleListBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.CommentedBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.CommentedBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.DigedBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DigedBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.DynamicCommentBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicCommentBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicDetailBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.DynamicToolBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.DynamicToolBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.FeedTypeGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.FeedTypeGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.HotExcluedIdGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.HotExcluedIdGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.RechargeSuccessBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.RechargeSuccessBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.SystemConversationBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.SystemConversationBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.TopDynamicBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.TopDynamicBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserInfoBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.local.UserTagBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.local.UserTagBeanGreenDaoImpl_Factory;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository;
import com.evratix.thinksnsplus.data.source.repository.AuthRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerNameplateContainerComponent implements NameplateContainerComponent {
  /**
   * Yields the view from the presenter module; it is the only input the presenter receives through
   * its constructor.
   */
  private Provider<NameplateContainerContract.ContainerView> containerViewProvider;

  /**
   * Feeds every DAO factory, the auth repository factory and the presenter factory, which sets it
   * as the presenter's context.
   */
  private Provider<Application> applicationProvider;

  /**
   * Shared by the base dynamic, auth and user info repository factories, so all three obtain their
   * ServiceManager from the AppComponent.
   */
  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  /**
   * This and the twelve DAO providers that follow are built from the application provider alone,
   * and they are passed on only to the auth repository factory.
   */
  private Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoProvider;

  private Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoProvider;

  private Provider<TopDynamicBeanGreenDaoImpl> topDynamicBeanGreenDaoProvider;

  private Provider<DynamicToolBeanGreenDaoImpl> dynamicToolBeanGreenDaoProvider;

  private Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoProvider;

  private Provider<HotExcluedIdGreenDaoImpl> hotExcluedIdGreenDaoProvider;

  private Provider<FeedTypeGreenDaoImpl> feedTypeGreenDaoProvider;

  private Provider<DigedBeanGreenDaoImpl> digedBeanGreenDaoProvider;

  private Provider<CommentedBeanGreenDaoImpl> commentedBeanGreenDaoProvider;

  private Provider<SystemConversationBeanGreenDaoImpl> systemConversationBeanGreenDaoProvider;

  private Provider<RechargeSuccessBeanGreenDaoImpl> rechargeSuccessBeanGreenDaoProvider;

  private Provider<CircleListBeanGreenDaoImpl> circleListBeanGreenDaoProvider;

  private Provider<UserTagBeanGreenDaoImpl> userTagBeanGreenDaoProvider;

  private Provider<AuthRepository> authRepositoryProvider;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  /**
   * Wrapped in DoubleCheck, so it builds the presenter on the first get() and returns that same
   * object afterwards; it is the only provider field read outside initialize.
   */
  private Provider<NameplateContainerPresenter> presenterProvider;

  /**
   * Private: instances come only from Builder.build, which has already checked that both arguments
   * are set.
   */
  private DaggerNameplateContainerComponent(
      NameplateContainerPresenterModule presenterModuleParam,
      AppComponent appComponentParam) {
    initialize(presenterModuleParam, appComponentParam);
  }

  /**
   * A fresh Builder has neither input set, so both setters must be called before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each create call receives the provider fields' current
   * values. If, say, userInfoRepositoryProvider were assigned after presenterProvider, the
   * presenter factory would hold null and fail on its first get(). No presenter is built here;
   * that waits for the first inject call.
   */
  private void initialize(
      final NameplateContainerPresenterModule presenterModuleParam,
      final AppComponent appComponentParam) {
    // Wraps the module without calling it; provideContainerView runs only when the presenter is
    // built.
    this.containerViewProvider =
        NameplateContainerPresenterModule_ProvideContainerViewFactory.create(presenterModuleParam);

    // Adapts AppComponent.Application() to a Provider; the component is asked on each get(), not
    // here.
    this.applicationProvider = new com_evratix_thinksnsplus_base_AppComponent_Application(appComponentParam);

    this.serviceManagerProvider = new com_evratix_thinksnsplus_base_AppComponent_serviceManager(appComponentParam);

    // Goes straight to the presenter, not through the auth or user info repositories.
    this.baseDynamicRepositoryProvider =
        BaseDynamicRepository_Factory.create(serviceManagerProvider);

    this.userInfoBeanGreenDaoProvider =
        UserInfoBeanGreenDaoImpl_Factory.create(applicationProvider);

    this.dynamicDetailBeanGreenDaoProvider =
        DynamicDetailBeanGreenDaoImpl_Factory.create(applicationProvider);

    this.topDynamicBeanGreenDaoProvider =
        TopDynamicBeanGreenDaoImpl_Factory.create(applicationProvider);

    this.dynamicToolBeanGreenDaoProvider =
        DynamicToolBeanGreenDaoImpl_Factory.create(applicationProvider);

    this.dynamicCommentBeanGreenDaoProvider =
        DynamicCommentBeanGreenDaoImpl_Factory.create(applicationProvider);

    this.hotExcluedIdGreenDaoProvider =
        HotExcluedIdGreenDaoImpl_Factory.create(applicationProvider);

    this.feedTypeGreenDaoProvider =
        FeedTypeGreenDaoImpl_Factory.create(applicationProvider);

    this.digedBeanGreenDaoProvider =
        DigedBeanGreenDaoImpl_Factory.create(applicationProvider);

    this.commentedBeanGreenDaoProvider =
        CommentedBeanGreenDaoImpl_Factory.create(applicationProvider);

    this.systemConversationBeanGreenDaoProvider =
        SystemConversationBeanGreenDaoImpl_Factory.create(applicationProvider);

    this.rechargeSuccessBeanGreenDaoProvider =
        RechargeSuccessBeanGreenDaoImpl_Factory.create(applicationProvider);

    this.circleListBeanGreenDaoProvider =
        CircleListBeanGreenDaoImpl_Factory.create(applicationProvider);

    this.userTagBeanGreenDaoProvider =
        UserTagBeanGreenDaoImpl_Factory.create(applicationProvider);

    // Reaches the presenter only through userInfoRepositoryProvider, so an AuthRepository and its
    // DAO objects are obtained only when a user info repository is.
    this.authRepositoryProvider =
        AuthRepository_Factory.create(serviceManagerProvider, applicationProvider, userInfoBeanGreenDaoProvider, dynamicDetailBeanGreenDaoProvider, topDynamicBeanGreenDaoProvider, dynamicToolBeanGreenDaoProvider, dynamicCommentBeanGreenDaoProvider, hotExcluedIdGreenDaoProvider, feedTypeGreenDaoProvider, digedBeanGreenDaoProvider, commentedBeanGreenDaoProvider, systemConversationBeanGreenDaoProvider, rechargeSuccessBeanGreenDaoProvider, circleListBeanGreenDaoProvider, userTagBeanGreenDaoProvider);

    // Chains onto authRepositoryProvider, which is why that field has to be assigned first.
    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(serviceManagerProvider, authRepositoryProvider);

    // Assigned last because it consumes the view, application, base dynamic and user info
    // providers. It is the only provider here passed through DoubleCheck.provider; the others are handed
    // on as plain factories.
    this.presenterProvider =
        DoubleCheck.provider(NameplateContainerPresenter_Factory.create(containerViewProvider, applicationProvider, baseDynamicRepositoryProvider, userInfoRepositoryProvider));
  }

  /**
   * Reads presenterProvider, so the first call builds the presenter and later calls reuse it. For
   * example, injecting two fragments through one component gives both the same presenter, still
   * bound to the one view the module supplied.
   */
  @CanIgnoreReturnValue
  private NameplateContainerFragment injectFragment(NameplateContainerFragment instance) {
    NameplateContainerFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  /**
   * The only public entry point after build; it returns nothing and leaves the fragment's
   * presenter field set.
   */
  @Override
  public void inject(NameplateContainerFragment fragmentParam) {
    injectFragment(fragmentParam);
  }

  /**
   * Calling a setter twice keeps the last non-null value; build reads whatever is held at that
   * moment.
   */
  public static final class Builder {
    private NameplateContainerPresenterModule presenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Rejects null at once with a NullPointerException, so a null module never reaches build.
     */
    public Builder nameplateContainerPresenterModule(NameplateContainerPresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    /**
     * Same null rejection as the module setter.
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing type when either setter was skipped,
     * checking the module first.
     */
    public NameplateContainerComponent build() {
      Preconditions.checkBuilderRequirement(presenterModule, NameplateContainerPresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerNameplateContainerComponent(presenterModule, appComponent);
    }
  }

  /**
   * Each get() calls AppComponent.Application() again and throws if it returns null, so no
   * Application is cached at this level.
   */
  public static final class com_evratix_thinksnsplus_base_AppComponent_Application implements Provider<Application> {
    private final AppComponent appComponent;

    public com_evratix_thinksnsplus_base_AppComponent_Application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNullFromComponent(appComponent.Application());
    }
  }

  /**
   * Same pattern for serviceManager(): every get() asks the AppComponent anew and rejects a null
   * result.
   */
  public static final class com_evratix_thinksnsplus_base_AppComponent_serviceManager implements Provider<ServiceManager> {
    private final AppComponent appComponent;

    public com_evratix_thinksnsplus_base_AppComponent_serviceManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ServiceManager get() {
      return Preconditions.checkNotNullFromComponent(appComponent.serviceManager());
    }
  }
}
