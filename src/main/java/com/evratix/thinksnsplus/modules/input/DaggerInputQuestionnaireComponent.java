/*
 * Wires an InputQuestionnaireActivity by building its presenter from an
 * InputQuestionnairePresenterModule and an AppComponent. The Builder needs both before build;
 * inject then creates a presenter whose view comes from the module. It fills in the application
 * context, setup, a BaseDynamicRepository and a BaseCircleRepository, and stores the presenter as
 * the activity's mPresenter. Nothing is cached: each inject call yields a new presenter and new
 * repositories, each built over appComponent.serviceManager().
 */
package com.evratix.thinksnsplus.modules.input;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DaggerInputQuestionnaireComponent implements InputQuestionnaireComponent {
    private final AppComponent appComponent;

    private final InputQuestionnairePresenterModule inputQuestionnairePresenterModule;

    /**
     * Every call builds a new presenter, whose view comes from the module's
     * provideView.
     */
    private InputQuestionnairePresenter getInputQuestionnairePresenter() {
        return injectInputQuestionnairePresenter(InputQuestionnairePresenter_Factory.newInstance(InputQuestionnairePresenterModule_ProvideViewFactory.proxyProvideView(inputQuestionnairePresenterModule)));
    }

    private BaseCircleRepository getBaseCircleRepository() {
        // checkNotNullFromComponent throws a NullPointerException if the app component's
        // serviceManager returns null, so the failure surfaces here at injection time.
        return new BaseCircleRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager()));
    }

    private BaseDynamicRepository getBaseDynamicRepository() {
        return new BaseDynamicRepository(Preconditions.checkNotNullFromComponent(appComponent.serviceManager()));
    }

    @CanIgnoreReturnValue
    private InputQuestionnairePresenter injectInputQuestionnairePresenter(InputQuestionnairePresenter instance) {
        // Same sequence as InputQuestionnairePresenter_Factory.get and the members injector:
        // context, then setup, then the base dynamic repository, then the circle repository.
        BasePresenter_MembersInjector.injectMContext(instance, Preconditions.checkNotNullFromComponent(appComponent.Application()));
        BasePresenter_MembersInjector.injectSetup(instance);
        AppBasePresenter_MembersInjector.injectMBaseDynamicRepository(instance, getBaseDynamicRepository());
        InputQuestionnairePresenter_MembersInjector.injectCircleRepository(instance, getBaseCircleRepository());
        return instance;
    }

    @CanIgnoreReturnValue
    private InputQuestionnaireActivity injectInputQuestionnaireActivity(InputQuestionnaireActivity instance) {
        // mPresenter is the only member set on the activity.
        BaseActivity_MembersInjector.injectMPresenter(instance, getInputQuestionnairePresenter());
        return instance;
    }

    private DaggerInputQuestionnaireComponent(InputQuestionnairePresenterModule inputQuestionnairePresenterModuleParam, AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
        this.inputQuestionnairePresenterModule = inputQuestionnairePresenterModuleParam;
    }

    @Override
    public void inject(InputQuestionnaireActivity activity) {
        injectInputQuestionnaireActivity(activity);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private AppComponent appComponent;

        private InputQuestionnairePresenterModule inputQuestionnairePresenterModule;

        private Builder() {
        }

        public Builder appComponent(AppComponent appComponentParam) {
            // A null argument is rejected at once with a NullPointerException rather than at build
            // time.
            this.appComponent = Preconditions.checkNotNull(appComponentParam);
            return this;
        }

        public Builder inputQuestionnairePresenterModule(InputQuestionnairePresenterModule inputQuestionnairePresenterModuleParam) {
            this.inputQuestionnairePresenterModule = Preconditions.checkNotNull(inputQuestionnairePresenterModuleParam);
            return this;
        }

        /**
         * Both fields start null and are set only by the two setters above. Both are handed to
         * Preconditions.checkBuilderRequirement with their class before the component is constructed.
         */
        public InputQuestionnaireComponent build() {
            // If either setter was skipped, checkBuilderRequirement throws IllegalStateException
            // naming the missing class, so no component is built with a null module or app
            // component.
            Preconditions.checkBuilderRequirement(inputQuestionnairePresenterModule, InputQuestionnairePresenterModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerInputQuestionnaireComponent(inputQuestionnairePresenterModule, appComponent);
        }
    }
}
