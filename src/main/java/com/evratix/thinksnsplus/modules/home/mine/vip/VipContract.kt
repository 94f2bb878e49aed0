/*
 * Pairs the VIP view, which is told when the level config arrives, with a presenter. The presenter
 * loads that config, pays for a level type with a cost type by either payment channel, and
 * upgrades.
 */
package com.evratix.thinksnsplus.modules.home.mine.vip

import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.vip.VipConfigBean

interface VipContract {
    /**
     * VipPresenter casts it to a Fragment to start Alipay from its activity.
     */
    interface View : IBaseView<Presenter> {
        fun getVipConfigSuccess(data: VipConfigBean)
    }

    interface Presenter {
        fun getVipConfig()
        fun goPayWithAlipay(vipType: String, costType: Int)
        fun goPayWithWechat(vipType: String, costType: Int)
        fun upgradeVip()
    }
}
