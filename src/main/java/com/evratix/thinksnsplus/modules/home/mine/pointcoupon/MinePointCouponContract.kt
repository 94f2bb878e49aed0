/*
 * Defines the MVP contract for the recharge screen: the presenter builds a payment request from an
 * order type and an amount, and the view offers callbacks for a finished recharge, for turning the
 * confirm button on or off and for the hosting activity.
 */
package com.evratix.thinksnsplus.modules.home.mine.pointcoupon

import android.app.Activity
import com.evratix.baseproject.base.IBaseTouristPresenter
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.UserInfoBean

interface MinePointCouponContract {
    interface View: IBaseView<Presenter> {
        public fun getCurrentActivity(): Activity?
        public fun rechargeSuccess(user: UserInfoBean): Unit
        public fun configSureBtn(enabled: Boolean): Unit
    }
    interface Presenter: IBaseTouristPresenter {
        public fun getPayStr(type: String, amount: Long): Unit
    }
}
