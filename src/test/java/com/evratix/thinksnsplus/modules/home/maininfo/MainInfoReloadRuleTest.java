/*
 * Checks when MainInfoPresenter reloads categories after an add or remove. The repository subclass
 * counts category loads and can be made to fail add and remove. The view counts category updates.
 * The repository is handed in through the generated members injector instead of the app's
 * dependency graph, so the counters are read straight after each presenter call.
 */
package com.evratix.thinksnsplus.modules.home.maininfo;

import static org.junit.Assert.assertEquals;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.infomation.InfoCategoriesBean;
import com.evratix.thinksnsplus.data.source.repository.InfoRepository;
import com.trycatch.mysnackbar.Prompt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;

/**
 * Adding or removing a category reloads the categories on success and on an
 * IllegalArgumentException, and not on other errors.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class MainInfoReloadRuleTest {

    /**
     * Every getInfoCategories call bumps loads and answers an empty list; removeCategory reuses
     * addCategory, so one failure field drives both.
     */
    static class Repository extends InfoRepository {
        /**
         * When set, add and remove emit this error instead of a value.
         */
        Throwable failure;
        int loads;

        Repository() {
            // The parent constructor needs the service manager, which the AppApplication set in
            // the test's config supplies.
            super(AppApplication.getAppComponent().serviceManager());
        }

        @Override
        public Observable<List<InfoCategoriesBean>> getInfoCategories() {
            loads++;
            return Observable.just(new ArrayList<>());
        }

        @Override
        public Observable<Object> addCategory(List<String> ids) {
            return failure == null ? Observable.just(new Object()) : Observable.error(failure);
        }

        @Override
        public Observable<Object> removeCategory(List<String> ids) {
            return addCategory(ids);
        }
    }

    /**
     * Only updateInfoCategores is counted; every other contract callback does nothing.
     */
    static class View implements MainInfoContract.InfoContainerView {
        int updates;

        public void updateInfoCategores(List<? extends InfoCategoriesBean> list) {
            updates++;
        }

        public void onGainCategoriesRecommend(List<? extends InfoCategoriesBean> list) {
        }

        public void setPresenter(MainInfoContract.Presenter presenter) {
        }

        public void showMessage(String message) {
        }

        public void showSnackMessage(String message, Prompt prompt) {
        }

        public void showSnackSuccessMessage(String message) {
        }

        public void showSnackErrorMessage(String message) {
        }

        public void showSnackWarningMessage(String message) {
        }

        public void showSnackLoadingMessage(String message) {
        }

        public void dismissSnackBar() {
        }
    }

    @Test
    public void reloadsOnSuccessAndOnIllegalArgumentOnly() {
        View view = new View();
        Repository repository = new Repository();
        MainInfoPresenter presenter = new MainInfoPresenter(view);
        // Puts the counting repository into the presenter's injected field directly.
        MainInfoPresenter_MembersInjector.injectInfoRepository(presenter, repository);
        List<String> ids = Collections.singletonList("2");

        // One successful add and one successful remove: two reloads and two view updates.
        presenter.addCategory(ids);
        presenter.removeCategory(ids);
        assertEquals(2, repository.loads);
        assertEquals(2, view.updates);

        // An IllegalArgumentException still triggers a reload, so the two calls raise loads from 2
        // to 4.
        repository.failure = new IllegalArgumentException("bad category");
        presenter.addCategory(ids);
        presenter.removeCategory(ids);
        assertEquals(4, repository.loads);

        // Any other error, here an IOException, must not reload: loads stay at 4.
        repository.failure = new IOException("offline");
        presenter.addCategory(ids);
        presenter.removeCategory(ids);
        assertEquals(4, repository.loads);
    }
}
