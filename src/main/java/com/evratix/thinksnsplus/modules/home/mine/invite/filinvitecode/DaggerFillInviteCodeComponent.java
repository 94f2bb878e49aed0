/*
 * Wires the fill-invite-code screen. The builder takes the presenter module, which supplies the
 * view, and the app component, which supplies the application and the service manager. inject then
 * makes a FillInviteCodePresenter and sets it as the activity's presenter through the base
 * activity's injector.
 */
package com.evratix.thinksnsplus.modules.home.mine.invite.filinvitecode;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * Component of the invite code screen: builds the presenter with the module's view and
 * sets it on the activity.
 */
@DaggerGenerated
public final class DaggerFillInviteCodeComponent implements FillInviteCodeComponent {
  private final FillInviteCodePresenterModule fillInviteCodePresenterModule;

  private final AppComponent appComponent;

  private DaggerFillInviteCodeComponent(FillInviteCodePresenterModule fillInviteCodePresenterModule, AppComponent appComponent) {
    this.fillInviteCodePresenterModule = fillInviteCodePresenterModule;
    this.appComponent = appComponent;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each call makes a fresh presenter and keeps no reference to it. The steps run in this order:
   * construct with the view, then the application context, then injectSetup, then the dynamic
   * repository. The constructor therefore cannot rely on any of the later parts.
   */
  private FillInviteCodePresenter fillInviteCodePresenter() {
    // checkNotNullFromProvides throws a NullPointerException if provideView returns null.
    FillInviteCodePresenter instance = new FillInviteCodePresenter(Preconditions.checkNotNullFromProvides(fillInviteCodePresenterModule.provideView()));
    BasePresenter_MembersInjector.injectMContext(instance,
        Preconditions.checkNotNullFromComponent(appComponent.Application()));
    BasePresenter_MembersInjector.injectSetup(instance);
    // A new repository is made for each presenter, all over the shared service manager.
    AppBasePresenter_MembersInjector.injectMBaseDynamicRepository(instance,
        new BaseDynamicRepository(appComponent.serviceManager()));
    return instance;
  }

  @Override
  public void inject(FillInviteCodeActivity activity) {
    BaseActivity_MembersInjector.injectMPresenter(activity, fillInviteCodePresenter());
  }

  public static final class Builder {
    private FillInviteCodePresenterModule fillInviteCodePresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder fillInviteCodePresenterModule(FillInviteCodePresenterModule fillInviteCodePresenterModule) {
      // A null module is refused right here with a NullPointerException, not later at build.
      this.fillInviteCodePresenterModule = Preconditions.checkNotNull(fillInviteCodePresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public FillInviteCodeComponent build() {
      // build throws an IllegalStateException naming the missing class if either setter was never
      // called.
      Preconditions.checkBuilderRequirement(fillInviteCodePresenterModule, FillInviteCodePresenterModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerFillInviteCodeComponent(fillInviteCodePresenterModule, appComponent);
    }
  }
}
