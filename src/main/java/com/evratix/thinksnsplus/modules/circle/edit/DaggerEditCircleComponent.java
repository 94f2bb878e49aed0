/*
 * Creates the edit-circle presenter for the view held by the presenter module and injects it into
 * the edit-circle activity. After the constructor, the presenter gets the app context and setup, a
 * dynamic repository, an upload repository, a local circle store and a circle repository. All of
 * these are new for each inject call and are drawn from the app component's application and
 * service manager. Both the presenter module and the app component must be set before build.
 */
package com.evratix.thinksnsplus.modules.circle.edit;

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
 * Component for the edit-circle screen, in the form of the checked-in generated components.
 */
@DaggerGenerated
public final class DaggerEditCircleComponent implements EditCircleComponent {
    private final EditCirclePresenterModule editCirclePresenterModule;

    private final AppComponent appComponent;

    private DaggerEditCircleComponent(EditCirclePresenterModule editCirclePresenterModuleParam,
                                      AppComponent appComponentParam) {
        this.editCirclePresenterModule = editCirclePresenterModuleParam;
        this.appComponent = appComponentParam;
    }

    public static Builder builder() {
        return new Builder();
    }

    private EditCirclePresenter editCirclePresenter() {
        // The provided view is null-checked here, unlike in the circle-detail component, so a
        // module holding a null view fails at injection.
        EditCirclePresenter instance = new EditCirclePresenter(
                Preconditions.checkNotNullFromProvides(editCirclePresenterModule.provideEditCircleContractView()));
        BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.Application()));
        BasePresenter_MembersInjector.injectSetup(instance);
        AppBasePresenter_MembersInjector.injectMBaseDynamicRepository(instance,
                new BaseDynamicRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager())));
        instance.uploadRepository = new UpLoadRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager()));
        // The local store is built on the Application; the remote repositories are built on the
        // service manager.
        instance.circleListBeanDao = new CircleListBeanGreenDaoImpl(Preconditions.checkNotNullFromComponent(appComponent.Application()));
        instance.circleRepository = new BaseCircleRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager()));
        return instance;
    }

    @Override
    public void inject(EditCircleActivity activity) {
        // Called from the activity's componentInject; the presenter lands in the activity's
        // mPresenter field.
        BaseActivity_MembersInjector.injectMPresenter(activity, editCirclePresenter());
    }

    public static final class Builder {
        private EditCirclePresenterModule editCirclePresenterModule;

        private AppComponent appComponent;

        private Builder() {
        }

        public Builder editCirclePresenterModule(EditCirclePresenterModule editCirclePresenterModule) {
            this.editCirclePresenterModule = Preconditions.checkNotNull(editCirclePresenterModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Throws IllegalStateException naming the missing part if either setter was never called.
         */
        public EditCircleComponent build() {
            Preconditions.checkBuilderRequirement(editCirclePresenterModule, EditCirclePresenterModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerEditCircleComponent(editCirclePresenterModule, appComponent);
        }
    }
}
