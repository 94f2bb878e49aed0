/*
 * Wires the point-coupon screen's dependencies with Dagger. A Builder collects a
 * MinePointCouponPresenterModule and an AppComponent, and initialize chains Provider objects from
 * the Application and ServiceManager that AppComponent exposes, through DAO and repository
 * factories, up to a single cached presenter provider. inject then hands that presenter to a
 * MinePointCouponActivity through BaseActivity_MembersInjector. Nothing is built while the
 * component is constructed: the provider chain is first walked on the first inject call.
 */
package com.evratix.thinksnsplus.modules.home.mine.pointcoupon;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evratix.common.base.BaseActivity_MembersInjector;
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
import com.evratix.thinksnsplus.data.source.repository.BillRepository;
import com.evratix.thinksnsplus.data.source.repository.BillRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerMinePointCouponComponent implements MinePointCouponComponent {
  /**
   * Each Provider field is assigned once in initialize and never reassigned. It holds a way to
   * obtain a value, and nothing is created until get() is called on it.
   */
  private Provider<Application> application;
  
  private Provider<ServiceManager> serviceManager;
  
  private Provider<BaseDynamicRepository> baseDynamicRepository;
  
  private Provider<BillRepository> billRepository;
  
  private Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImpl;
  
  private Provider<DynamicDetailBeanGreenDaoImpl> dynamicDetailBeanGreenDaoImpl;
  
  private Provider<TopDynamicBeanGreenDaoImpl> topDynamicBeanGreenDaoImpl;
  
  private Provider<DynamicToolBeanGreenDaoImpl> dynamicToolBeanGreenDaoImpl;
  
  private Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoImpl;
  
  private Provider<HotExcluedIdGreenDaoImpl> hotExcluedIdGreenDaoImpl;
  
  private Provider<FeedTypeGreenDaoImpl> feedTypeGreenDaoImpl;
  
  private Provider<DigedBeanGreenDaoImpl> digedBeanGreenDaoImpl;
  
  private Provider<CommentedBeanGreenDaoImpl> commentedBeanGreenDaoImpl;
  
  private Provider<SystemConversationBeanGreenDaoImpl> systemConversationBeanGreenDaoImpl;
  
  private Provider<RechargeSuccessBeanGreenDaoImpl> rechargeSuccessBeanGreenDaoImpl;
  
  private Provider<CircleListBeanGreenDaoImpl> circleListBeanGreenDaoImpl;
  
  private Provider<UserTagBeanGreenDaoImpl> userTagBeanGreenDaoImpl;
  
  private Provider<AuthRepository> authRepository;
  
  private Provider<UserInfoRepository> userInfoRepository;
  
  /**
   * Holds the DoubleCheck-wrapped presenter provider, so this is the one field whose get() returns
   * the same object on every call.
   */
  private Provider<MinePointCouponPresenter> minePointCouponPresenter;
  
  /**
   * Supplies the screen's view from the module. It is passed only to the presenter factory.
   */
  private Provider<MinePointCouponContract.View> view;
  
  /**
   * Private, so the only way in is Builder.build, which has already rejected a missing module or
   * AppComponent before this runs.
   */
  private DaggerMinePointCouponComponent(MinePointCouponPresenterModule module, AppComponent appComponent) {
    initialize(module, appComponent);
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  /**
   * Assignment order matters here. Each create call stores the provider reference it is given at
   * that moment, so a provider has to be assigned before any line that passes it on. For example,
   * authRepository must exist before userInfoRepository, or the factory would keep a null.
   */
  private void initialize(final MinePointCouponPresenterModule module, final AppComponent appComponent) {
    // The view provider asks the module again on each get(). Because only the cached presenter
    // provider consumes it, it is in practice asked once per component.
    this.view = MinePointCouponPresenterModule_ProvideContractViewFactory.create(module);
    // These adapters keep the AppComponent and query it on every get() instead of reading the
    // Application or ServiceManager now.
    this.application = new com_evratix_thinksnsplus_base_AppComponent_Application(appComponent);
    this.serviceManager = new com_evratix_thinksnsplus_base_AppComponent_serviceManager(appComponent);
    // BaseDynamicRepository and BillRepository depend only on ServiceManager.
    this.baseDynamicRepository = BaseDynamicRepository_Factory.create(this.serviceManager);
    this.billRepository = BillRepository_Factory.create(this.serviceManager);
    // Each of the thirteen DAO factories that follow takes only the Application provider.
    this.userInfoBeanGreenDaoImpl = UserInfoBeanGreenDaoImpl_Factory.create(this.application);
    this.dynamicDetailBeanGreenDaoImpl = DynamicDetailBeanGreenDaoImpl_Factory.create(this.application);
    this.topDynamicBeanGreenDaoImpl = TopDynamicBeanGreenDaoImpl_Factory.create(this.application);
    this.dynamicToolBeanGreenDaoImpl = DynamicToolBeanGreenDaoImpl_Factory.create(this.application);
    this.dynamicCommentBeanGreenDaoImpl = DynamicCommentBeanGreenDaoImpl_Factory.create(this.application);
    this.hotExcluedIdGreenDaoImpl = HotExcluedIdGreenDaoImpl_Factory.create(this.application);
    this.feedTypeGreenDaoImpl = FeedTypeGreenDaoImpl_Factory.create(this.application);
    this.digedBeanGreenDaoImpl = DigedBeanGreenDaoImpl_Factory.create(this.application);
    this.commentedBeanGreenDaoImpl = CommentedBeanGreenDaoImpl_Factory.create(this.application);
    this.systemConversationBeanGreenDaoImpl = SystemConversationBeanGreenDaoImpl_Factory.create(this.application);
    this.rechargeSuccessBeanGreenDaoImpl = RechargeSuccessBeanGreenDaoImpl_Factory.create(this.application);
    this.circleListBeanGreenDaoImpl = CircleListBeanGreenDaoImpl_Factory.create(this.application);
    this.userTagBeanGreenDaoImpl = UserTagBeanGreenDaoImpl_Factory.create(this.application);
    // The arguments are positional: ServiceManager, then Application, then the thirteen DAO
    // providers in the order AuthRepository_Factory.create declares them.
    this.authRepository = AuthRepository_Factory.create(this.serviceManager, this.application, this.userInfoBeanGreenDaoImpl, this.dynamicDetailBeanGreenDaoImpl, this.topDynamicBeanGreenDaoImpl, this.dynamicToolBeanGreenDaoImpl, this.dynamicCommentBeanGreenDaoImpl, this.hotExcluedIdGreenDaoImpl, this.feedTypeGreenDaoImpl, this.digedBeanGreenDaoImpl, this.commentedBeanGreenDaoImpl, this.systemConversationBeanGreenDaoImpl, this.rechargeSuccessBeanGreenDaoImpl, this.circleListBeanGreenDaoImpl, this.userTagBeanGreenDaoImpl);
    // UserInfoRepository is built on top of authRepository, which is why that provider is assigned
    // first.
    this.userInfoRepository = UserInfoRepository_Factory.create(this.serviceManager, this.authRepository);
    // Only the presenter provider is wrapped in DoubleCheck.provider. The repository and DAO providers
    // above are passed through unwrapped.
    this.minePointCouponPresenter = DoubleCheck.provider(MinePointCouponPresenter_Factory.create(this.view, this.application, this.baseDynamicRepository, this.billRepository, this.userInfoRepository));
  }
  
  @CanIgnoreReturnValue
  private MinePointCouponActivity injectMinePointCouponActivity(MinePointCouponActivity instance) {
    // The first call here builds the whole chain behind the presenter. A later injection through
    // the same component receives that same instance, still tied to the view the module returned
    // the first time.
    BaseActivity_MembersInjector.injectMPresenter(instance, this.minePointCouponPresenter.get());
    return instance;
  }
  
  @Override
  public void inject(MinePointCouponActivity activity) {
    // The returned instance is not needed here, which @CanIgnoreReturnValue permits.
    injectMinePointCouponActivity(activity);
  }
  
  /**
   * Adapts AppComponent.serviceManager() to Provider so the factories above can depend on it like
   * any other provider.
   */
  public static final class com_evratix_thinksnsplus_base_AppComponent_serviceManager implements Provider<ServiceManager> {
    private final AppComponent appComponent;
    
    public com_evratix_thinksnsplus_base_AppComponent_serviceManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    
    @Override
    public ServiceManager get() {
      // Preconditions.checkNotNullFromComponent throws a NullPointerException if AppComponent
      // returns null, so a missing ServiceManager fails here rather than inside a repository.
      return Preconditions.checkNotNullFromComponent(appComponent.serviceManager());
    }
  }
  
  public static final class com_evratix_thinksnsplus_base_AppComponent_Application implements Provider<Application> {
    private final AppComponent appComponent;
    
    public com_evratix_thinksnsplus_base_AppComponent_Application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }
    
    @Override
    public Application get() {
      // Same null check as above, applied to the Application that every DAO and the presenter's
      // context depend on.
      return Preconditions.checkNotNullFromComponent(appComponent.Application());
    }
  }
  
  /**
   * Both setters can be called in either order and return the Builder for chaining. Calling one
   * twice keeps the last value.
   */
  public static final class Builder {
    private MinePointCouponPresenterModule module;
    
    private AppComponent appComponent;
    
    private Builder() {
    }
    
    public Builder appComponent(AppComponent appComponent) {
      // A null AppComponent is rejected immediately with a NullPointerException, not later at
      // build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
    
    public MinePointCouponComponent build() {
      // checkBuilderRequirement throws an IllegalStateException naming the class if its setter was
      // never called. This means build() fails unless both the module and the AppComponent have
      // been supplied.
      Preconditions.checkBuilderRequirement(this.module, MinePointCouponPresenterModule.class);
      Preconditions.checkBuilderRequirement(this.appComponent, AppComponent.class);
      return new DaggerMinePointCouponComponent(this.module, this.appComponent);
    }
    
    public Builder minePointCouponPresenterModule(MinePointCouponPresenterModule minePointCouponPresenterModule) {
      // As with appComponent, a null module fails here with a NullPointerException.
      this.module = Preconditions.checkNotNull(minePointCouponPresenterModule);
      return this;
    }
  }
}
