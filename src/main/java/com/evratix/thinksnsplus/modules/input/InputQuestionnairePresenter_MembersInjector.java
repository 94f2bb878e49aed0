/*
 * Fills the injectable members of an InputQuestionnairePresenter that already exists, drawing each
 * value from a provider. injectMembers sets the context, runs setup, then sets the dynamic
 * repository and the circle repository. This is the same sequence that
 * InputQuestionnairePresenter_Factory.get and the questionnaire component follow. The static
 * injectCircleRepository handles the presenter's own field and is called directly by both of them.
 */
package com.evratix.thinksnsplus.modules.input;

import android.app.Application;

import com.evratix.common.mvp.BasePresenter_MembersInjector;
import com.evratix.thinksnsplus.base.AppBasePresenter_MembersInjector;
import com.evratix.thinksnsplus.data.source.repository.BaseCircleRepository;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@DaggerGenerated
public final class InputQuestionnairePresenter_MembersInjector implements MembersInjector<InputQuestionnairePresenter> {
    private final Provider<Application> contextProvider;

    private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

    private final Provider<BaseCircleRepository> circleRepositoryProvider;

    public InputQuestionnairePresenter_MembersInjector(Provider<Application> mContextProvider, Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider, Provider<BaseCircleRepository> mCircleRepositoryProvider) {

        this.contextProvider = mContextProvider;
        this.baseDynamicRepositoryProvider = mBaseDynamicRepositoryProvider;
        this.circleRepositoryProvider = mCircleRepositoryProvider;
    }

    @Override
    public void injectMembers(InputQuestionnairePresenter instance) {
        // Each provider is asked once per call, so calling injectMembers again may replace the
        // context and repositories with other instances, depending on the providers.
        BasePresenter_MembersInjector.injectMContext(instance, contextProvider.get());
        BasePresenter_MembersInjector.injectSetup(instance);
        AppBasePresenter_MembersInjector.injectMBaseDynamicRepository(instance, baseDynamicRepositoryProvider.get());
        injectCircleRepository(instance, circleRepositoryProvider.get());
    }

    public static MembersInjector<InputQuestionnairePresenter> create(Provider<Application> mContextProvider, Provider<BaseDynamicRepository> mBaseDynamicRepositoryProvider, Provider<BaseCircleRepository> mCircleRepositoryProvider) {
        return new InputQuestionnairePresenter_MembersInjector(mContextProvider, mBaseDynamicRepositoryProvider, mCircleRepositoryProvider);
    }

    @InjectedFieldSignature("com.evratix.thinksnsplus.modules.input.InputQuestionnairePresenter.mCircleRepository")
    public static void injectCircleRepository(InputQuestionnairePresenter instance, BaseCircleRepository mCircleRepository) {
        // Writes mCircleRepository directly, so that field must be non-private and reachable from
        // this package; the InjectedFieldSignature annotation names the field being set.
        instance.mCircleRepository = mCircleRepository;
    }
}
