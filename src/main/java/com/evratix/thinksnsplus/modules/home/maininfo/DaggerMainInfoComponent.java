/*
 * Wires the main info screen. A builder collects the presenter module and the app-wide component,
 * and build creates a component whose providers chain the container view, application, service
 * manager and two repositories into one presenter provider. The application and service manager
 * come from the app component through small adapter providers that reject null. The presenter
 * provider is wrapped in DoubleCheck, so the presenter is created on first use and every fragment
 * injected through the same component receives that same instance. Both module and app component
 * must be set before build, or build throws.
 */
package com.evratix.thinksnsplus.modules.home.maininfo;

import android.app.Application;

import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository_Factory;
import com.evratix.thinksnsplus.data.source.repository.InfoRepository;
import com.evratix.thinksnsplus.data.source.repository.InfoRepository_Factory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings("unchecked")
public final class DaggerMainInfoComponent implements MainInfoComponent {
    private Provider<Application> applicationProvider;

    private Provider<ServiceManager> serviceManagerProvider;

    private Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

    private Provider<InfoRepository> infoRepositoryProvider;

    private Provider<MainInfoContract.InfoContainerView> infoContainerViewProvider;

    private Provider<MainInfoPresenter> mainInfoPresenterProvider;

    /**
     * Private, so instances come only from the builder, which has already checked both inputs.
     */
    private DaggerMainInfoComponent(MainInfoPresenterModule mainInfoPresenterModuleParam,
            AppComponent appComponentParam) {
        initialize(mainInfoPresenterModuleParam, appComponentParam);
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final MainInfoPresenterModule mainInfoPresenterModuleParam,
            final AppComponent appComponentParam) {

        // Providers are created in dependency order, because each factory receives providers
        // assigned just before it.
        this.infoContainerViewProvider =
                MainInfoPresenterModule_ProvideInfoContainerViewFactory.create(
                        mainInfoPresenterModuleParam);

        this.applicationProvider =
                new com_evratix_thinksnsplus_base_AppComponent_Application(appComponentParam);

        this.serviceManagerProvider =
                new com_evratix_thinksnsplus_base_AppComponent_serviceManager(appComponentParam);

        // Neither repository provider is wrapped in DoubleCheck, so this component does not cache
        // them.
        this.baseDynamicRepositoryProvider =
                BaseDynamicRepository_Factory.create(serviceManagerProvider);

        this.infoRepositoryProvider = InfoRepository_Factory.create(serviceManagerProvider);

        // DoubleCheck keeps the first presenter built and returns it on every later get, which
        // makes the presenter one per component.
        this.mainInfoPresenterProvider =
                DoubleCheck.provider(
                        MainInfoPresenter_Factory.create(
                                infoContainerViewProvider,
                                applicationProvider,
                                baseDynamicRepositoryProvider,
                                infoRepositoryProvider));
    }

    @Override
    public void inject(MainInfoFragment mainInfoFragment) {
        injectMainInfoFragment(mainInfoFragment);
    }

    @CanIgnoreReturnValue
    private MainInfoFragment injectMainInfoFragment(MainInfoFragment instance) {
        // The first injection triggers creation of the presenter, and later injections reuse it.
        MainInfoFragment_MembersInjector.injectMainInfoPresenter(
                instance, mainInfoPresenterProvider.get());
        return instance;
    }

    public static final class Builder {
        private MainInfoPresenterModule module;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException naming the missing type if either setter was skipped.
         */
        public MainInfoComponent build() {
            Preconditions.checkBuilderRequirement(module, MainInfoPresenterModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerMainInfoComponent(module, appComponent);
        }

        public Builder setMainInfoPresenterModule(MainInfoPresenterModule module) {
            // A null module is rejected at once with a NullPointerException instead of failing
            // later in build.
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

        public Builder setAppComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }

    /**
     * Adapts the app component's Application accessor to a Provider. Each get asks the component
     * again.
     */
    public static final class com_evratix_thinksnsplus_base_AppComponent_Application
            implements Provider<Application> {
        private final AppComponent appComponent;

        public com_evratix_thinksnsplus_base_AppComponent_Application(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Application get() {
            // Fails if the app component returns null, since a null Application cannot be
            // injected.
            return Preconditions.checkNotNullFromComponent(appComponent.Application());
        }
    }

    public static final class com_evratix_thinksnsplus_base_AppComponent_serviceManager
            implements Provider<ServiceManager> {
        private final AppComponent appComponent;

        public com_evratix_thinksnsplus_base_AppComponent_serviceManager(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public ServiceManager get() {
            // Same null rule as the Application adapter: a null service manager from the app
            // component is an error.
            return Preconditions.checkNotNullFromComponent(appComponent.serviceManager());
        }
    }
}
