/*
 * Hosts FillInviteCodeFragment and gives it a presenter. componentInject builds the component from
 * the app component and a module wrapping the container fragment, then injects this activity.
 * mContanierFragment must already exist then, or the module's view check fails.
 */
package com.evratix.thinksnsplus.modules.home.mine.invite.filinvitecode;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

public class FillInviteCodeActivity extends TSActivity<FillInviteCodePresenter, FillInviteCodeFragment> {

    @Override
    protected FillInviteCodeFragment getFragment() {
        return new FillInviteCodeFragment();
    }

    @Override
    protected void componentInject() {
        DaggerFillInviteCodeComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .fillInviteCodePresenterModule(new FillInviteCodePresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
