/*
 * Hosts InfoPostFragment and builds its presenter by hand through the presenter factory. The
 * factory gets the container fragment as view, the application, and repositories made from the app
 * component's service manager; the presenter it returns is then injected into the activity.
 */
package com.evratix.thinksnsplus.modules.dynamic.post;

import android.content.Context;
import android.content.Intent;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.common.base.BaseActivity_MembersInjector;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.data.source.repository.BaseDynamicRepository;
import com.evratix.thinksnsplus.data.source.repository.InfoRepository;

/**
 * The publish-info screen.
 */
public class InfoPostActivity extends TSActivity<InfoPostContract.Presenter, InfoPostFragment> {

    public static void startInfoPostActivity(Context context) {
        context.startActivity(new Intent(context, InfoPostActivity.class));
    }

    @Override
    protected InfoPostFragment getFragment() {
        return new InfoPostFragment();
    }

    @Override
    protected void componentInject() {
        AppComponent appComponent = AppApplication.getAppComponent();
        // The suppliers are lambdas, so mContanierFragment is read when the factory asks for the
        // view, not when the lambda is created.
        InfoPostPresenter presenter = InfoPostPresenter_Factory.create(() -> mContanierFragment,
                appComponent::Application,
                () -> new BaseDynamicRepository(appComponent.serviceManager()),
                () -> new InfoRepository(appComponent.serviceManager())).get();
        BaseActivity_MembersInjector.injectMPresenter(this, presenter);
    }
}
