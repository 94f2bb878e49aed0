/*
 * Builds InputQuestionnairePresenter instances from four providers, one per dependency. get
 * constructs the presenter through newInstance with the view. It then fills context, setup, the
 * dynamic repository and the circle repository in that order, asking each provider once per call.
 * newInstance runs only the constructor, which lets DaggerInputQuestionnaireComponent create the
 * presenter and inject its own dependencies without providers.
 */
package com.evratix.thinksnsplus.modules.input;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import javax.inject.Provider;

@DaggerGenerated
public final class InputQuestionnairePresenter_Factory implements Factory<InputQuestionnairePresenter> {
    private final Provider<InputQuestionnaireContract.View> rootViewProvider;

    private final Provider<Application> contextProvider;

    private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

    private final Provider<BaseCircleRepository> circleRepositoryProvider;

    public InputQuestionnairePresenter_Factory(Provider<InputQuestionnaireContract.View> rootViewProvider, Provider<Application> mContextProvider, Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider, Provider<BaseCircleRepository> mCircleRepositoryProvider) {

        this.rootViewProvider = rootViewProvider;
        this.contextProvider = mContextProvider;
        this.baseDynamicRepositoryProvider = mBaseDynamicRepositoryProvider;
        this.circleRepositoryProvider = mCircleRepositoryProvider;
    }

    @Override
    public InputQuestionnairePresenter get() {
        // Each get yields a new presenter; the providers decide whether the view and repositories
        // inside it are shared between calls.
        InputQuestionnairePresenter instance = newInstance(rootViewProvider.get());
        BasePresenter_MembersInjector.injectMContext(instance, contextProvider.get());
        // injectSetup takes only the instance and runs after the context has been set.
        BasePresenter_MembersInjector.injectSetup(instance);
        AppBasePresenter_MembersInjector.injectMBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
        InputQuestionnairePresenter_MembersInjector.injectCircleRepository(instance, circleRepositoryProvider.get());
        return instance;
    }

    public static InputQuestionnairePresenter_Factory create(Provider<InputQuestionnaireContract.View> rootViewProvider, Provider<Application> mContextProvider, Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider, Provider<BaseCircleRepository> mCircleRepositoryProvider) {
        return new InputQuestionnairePresenter_Factory(rootViewProvider, mContextProvider, mBaseDynamicRepositoryProvider, mCircleRepositoryProvider);
    }

    /**
     * Constructor only: none of the member injection steps from get are applied here.
     */
    public static InputQuestionnairePresenter newInstance(InputQuestionnaireContract.View rootView) {
        return new InputQuestionnairePresenter(rootView);
    }
}
