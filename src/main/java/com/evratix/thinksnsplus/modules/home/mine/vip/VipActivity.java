/*
 * Hosts VipFragment and injects its presenter. The component is built from the app component and a
 * module wrapping the container fragment, so the fragment must exist before componentInject runs.
 */
package com.evratix.thinksnsplus.modules.home.mine.vip;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

public class VipActivity extends TSActivity<VipPresenter, VipFragment> {

    @Override
    protected VipFragment getFragment() {
        return new VipFragment();
    }

    @Override
    protected void componentInject() {
        DaggerVipComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .vipPresenterModule(new VipPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
