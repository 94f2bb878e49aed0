/*
 * Holds the module and the AppComponent. On inject, it assembles the create-circle presenter and
 * sets it as the activity's presenter. The view comes through the constructor. The context, setup,
 * the dynamic repository, the upload repository, the circle DAO and the circle repository follow
 * in that order. The Builder rejects a null argument at once and a missing one at build.
 */
package com.evratix.thinksnsplus.modules.circle.create;

import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.local.CircleListBeanGreenDaoImpl;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.UpLoadRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

/**
 * Component for the create-circle screen, in the form of the checked-in generated components:
 * each inject builds a presenter with its own repositories over the app's service manager.
 */
@DaggerGenerated
public final class DaggerCreateCircleComponent implements CreateCircleComponent {
    private final CreateCirclePresenterModule createCirclePresenterModule;

    private final AppComponent appComponent;

    private DaggerCreateCircleComponent(CreateCirclePresenterModule createCirclePresenterModuleParam,
                                        AppComponent appComponentParam) {
        this.createCirclePresenterModule = createCirclePresenterModuleParam;
        this.appComponent = appComponentParam;
    }

    public static Builder builder() {
        return new Builder();
    }

    private CreateCirclePresenter createCirclePresenter() {
        // A null view from the module throws NullPointerException here, before any other
        // dependency is fetched.
        CreateCirclePresenter instance = new CreateCirclePresenter(
                Preconditions.checkNotNullFromProvides(createCirclePresenterModule.provideCreateCircleContractView()));
        // Each AppComponent call is checked on its own, so a null application or service manager
        // fails at the first member that needs it.
        BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.Application()));
        // Setup runs before the repositories below are assigned, so at that point the presenter
        // has only its view and context.
        BasePresenter_MembersInjector.injectSetup(instance);
        AppBasePresenter_MembersInjector.injectMBaseDynamicRepository(instance,
                new BaseDynamicRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager())));
        // These three fields are assigned directly, so they must stay visible to this package. The
        // service manager is fetched anew for each repository.
        instance.uploadRepository = new UpLoadRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager()));
        instance.circleListBeanDao = new CircleListBeanGreenDaoImpl(Preconditions.checkNotNullFromComponent(appComponent.Application()));
        instance.circleRepository = new BaseCircleRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager()));
        return instance;
    }

    @Override
    public void inject(CreateCircleActivity activity) {
        // Every call builds a new presenter, so injecting the same activity twice replaces its
        // presenter with a new one.
        BaseActivity_MembersInjector.injectMPresenter(activity, createCirclePresenter());
    }

    public static final class Builder {
        private CreateCirclePresenterModule createCirclePresenterModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder createCirclePresenterModule(CreateCirclePresenterModule createCirclePresenterModule) {
            this.createCirclePresenterModule = Preconditions.checkNotNull(createCirclePresenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        public CreateCircleComponent build() {
            // A part that was never set makes build throw IllegalStateException; the setters
            // already threw NullPointerException for a null argument.
            Preconditions.checkBuilderRequirement(createCirclePresenterModule, CreateCirclePresenterModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerCreateCircleComponent(createCirclePresenterModule, appComponent);
        }
    }
}
