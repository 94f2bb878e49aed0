/*
 * initData asks the presenter for the VIP config. getVipConfigSuccess keeps it and lists each
 * level's name and price. The two pay buttons send the first level's type with COST_TYPE_MONEY.
 * The upgrade button calls the presenter with no level.
 */
package com.evratix.thinksnsplus.modules.home.mine.vip

import android.view.View
import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.config.PayConfig
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.vip.VipConfigBean
import kotlinx.android.synthetic.main.fragment_vip.*

/**
 * VIP: the levels on sale with their prices; buys the first level with WeChat or Alipay, or
 * upgrades the membership.
 */
class VipFragment : TSFragment<VipContract.Presenter>(), VipContract.View {

    // Null until the presenter delivers the config. The pay buttons read it through
    // currentVipType.
    private var mVipConfig: VipConfigBean? = null

    companion object {
        /** Cost type of an order: paid in money. */
        const val COST_TYPE_MONEY = 1
    }

    override fun getBodyLayoutId(): Int = R.layout.fragment_vip

    override fun setCenterTitle(): String = getString(R.string.mine_vip)

    override fun initView(rootView: View) {
        // Until a config with a level has arrived, currentVipType is null and a tap on either pay
        // button does nothing.
        bt_wechat.setOnClickListener { currentVipType()?.let { mPresenter.goPayWithWechat(it, COST_TYPE_MONEY) } }
        bt_alipay.setOnClickListener { currentVipType()?.let { mPresenter.goPayWithAlipay(it, COST_TYPE_MONEY) } }
        bt_upgrade.setOnClickListener { mPresenter.upgradeVip() }
    }

    override fun initData() {
        mPresenter.getVipConfig()
    }

    // Null when there is no config, no level list, an empty list or a level without a type. Only
    // the first level can be bought here.
    private fun currentVipType(): String? = mVipConfig?.levels?.firstOrNull()?.level

    override fun getVipConfigSuccess(data: VipConfigBean) {
        mVipConfig = data
        // A missing level list shows as empty text rather than failing.
        tv_vip_config.text = data.levels.orEmpty().joinToString("\n") {
            it.name + "  " + getString(R.string.money_format, PayConfig.realCurrencyFen2Yuan(it.price.toDouble()))
        }
    }
}
