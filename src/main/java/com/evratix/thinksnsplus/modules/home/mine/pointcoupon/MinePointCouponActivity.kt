/*
 * Hosts the point coupon recharge screen: the activity hands its intent extras to a new
 * MinePointCouponFragment and injects its presenter through a Dagger component that combines the
 * app-wide component with a module built from that fragment.
 */
package com.evratix.thinksnsplus.modules.home.mine.pointcoupon

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication

class MinePointCouponActivity : TSActivity<MinePointCouponPresenter, MinePointCouponFragment>() {

    override fun getFragment(): MinePointCouponFragment {
        return MinePointCouponFragment.newInstance(intent.extras)
    }

    override fun componentInject() {
        DaggerMinePointCouponComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .minePointCouponPresenterModule(MinePointCouponPresenterModule(mContanierFragment))
                .build()
                .inject(this)
    }
}
