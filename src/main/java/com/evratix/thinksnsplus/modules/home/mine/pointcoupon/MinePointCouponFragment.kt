/*
 * Runs the recharge screen, where the user picks a preset amount taken from the system config's
 * comma-separated recharge options or types one, and picks WeChat or Alipay as the order type. The
 * two amount inputs exclude each other: typing clears the preset choice, and choosing a preset
 * clears the text field. Both paths update money and refresh the confirm button, which is enabled
 * only while money is above zero. Confirm disables the button and hands the order type and the
 * converted amount to the presenter.
 */
package com.evratix.thinksnsplus.modules.home.mine.pointcoupon

import android.app.Activity
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.jakewharton.rxbinding.view.RxView
import com.jakewharton.rxbinding.widget.RxTextView
import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.config.PayConfig
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.modules.register.rule.UserRuleActivity
import com.evratix.thinksnsplus.modules.register.ruletext.RuleTextActivity
import com.evratix.thinksnsplus.widget.chooseview.ChooseDataBean
import com.evratix.thinksnsplus.widget.chooseview.SingleChooseView
import kotlinx.android.synthetic.main.fragment_mine_point_coupon.*
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class MinePointCouponFragment : TSFragment<MinePointCouponContract.Presenter>(), MinePointCouponContract.View, SingleChooseView.OnItemChooseChangeListener {

    /**
     * Holds the amount that was typed or chosen, in the units shown on screen; refreshSureButton
     * reads it.
     */
    var money = 0.0
    val WECHAT_ORDER_TYPE = "WechatOrder"
    val ALIPAY_ORDER_TYPE = "AlipayOrder"
    /**
     * Sent with the next payment request; it starts as the WeChat type and only updatePayTypeIcons
     * changes it.
     */
    var type = WECHAT_ORDER_TYPE

    companion object {
        fun newInstance(bundle: Bundle?): MinePointCouponFragment {
            val fragment = MinePointCouponFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_mine_point_coupon
    }

    override fun initView(rootView: View) {
        addListener()
    }

    override fun setUseSatusbar(): Boolean {
        return false
    }

    override fun setUseStatusView(): Boolean {
        return false
    }

    override fun configSureBtn(enabled: Boolean) {
        bt_sure.isEnabled = enabled
    }

    private fun addListener() {
        // Each click stream passes only the first click in every second, so a quick double tap
        // opens one page or sends one request.
        RxView.clicks(tv_agreement)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    UserRuleActivity.startUserRuleActivity(mActivity, "recharge_agreement")
                }
        RxView.clicks(tv_rule)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    RuleTextActivity.startRuleTextActivity(mActivity, mSystemConfigBean.fictitious.rule)
                }
        RxView.clicks(bt_sure)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    // The button is turned off before the request is made, and configSureBtn is
                    // how the presenter can turn it back on.
                    bt_sure.isEnabled = false
                    // The amount goes through PayConfig.realCurrencyYuan2Fen and is then cut to a
                    // Long, so any fraction left after conversion is dropped.
                    mPresenter.getPayStr(type, PayConfig.realCurrencyYuan2Fen(money).toLong())
                }
        RxView.clicks(layout_wechat)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    updatePayTypeIcons(iv_wechat, iv_alipay, WECHAT_ORDER_TYPE)
                }

        RxView.clicks(layout_alipay)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    updatePayTypeIcons(iv_wechat, iv_alipay, ALIPAY_ORDER_TYPE)
                }
        RxTextView.textChanges(et_input)
                .subscribe({
                    val content = it.toString()
                    // Only plain spaces are removed here, so text made of spaces alone counts as
                    // empty and sets money to 0.
                    if (content.replace(" ".toRegex(), "").isNotEmpty()) {
                        // Text that is no number (a lone ".") is cleared as invalid, and typing goes on.
                        money = content.toDoubleOrNull() ?: run { clearInput(); 0.0 }
                        // A typed amount takes over from any preset choice, so money has one
                        // source at a time.
                        choose_view.clearChoose()
                    } else {
                        money = 0.0
                    }
                    refreshSureButton()
                }, {
                    it.printStackTrace()
                    clearInput()
                    money = 0.0
                    refreshSureButton()
                })
    }

    override fun getCurrentActivity(): Activity? {
        return mActivity
    }

    override fun rechargeSuccess(user: UserInfoBean) {
        showSnackSuccessMessage("充值成功")
        showBalance(user)
    }

    override fun setCenterTitle(): String {
        return getString(R.string.mine_point_coupon)
    }

    override fun showToolbar(): Boolean {
        return true
    }

    override fun setRightTitle(): String {
        return "细则"
    }

    override fun initData() {
        mSystemConfigBean = mPresenter.systemConfigBean
        if (!TextUtils.isEmpty(mSystemConfigBean.currency.settings.rechargeoptions)) {
            val list = ArrayList<ChooseDataBean>()
            val options = mSystemConfigBean.currency.settings.rechargeoptions
            // For example "100,500," gives the two options 100 and 500, because empty pieces are
            // dropped.
            val results = options.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                    .filter { !TextUtils.isEmpty(it) }

            for (option in results) {
                try {
                    val dataBean = ChooseDataBean()
                    // Each option is shown through the money_format resource; an option that is
                    // not a number throws, and it is skipped without notice.
                    dataBean.text = getString(R.string.money_format, PayConfig.realCurrencyFen2Yuan(option.toDouble())).toString()
                    list.add(dataBean)
                } catch (e: Exception) {
                }

            }
            choose_view.updateData(list)
            choose_view.setOnItemChooseChangeListener(this)
        } else {
            choose_view.visibility = View.GONE
        }
        choose_view.getmTvTip().visibility = View.GONE
        // Shows the logged-in user's balance at start; rechargeSuccess later replaces it with the
        // returned user's balance.
        showBalance(AppApplication.getmCurrentLoginAuth().user)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onItemChooseChanged(position: Int, dataBean: ChooseDataBean?) {
        // Position -1 is skipped, so money is left as it is.
        if (position != -1) {
            // The input is cleared first because clearing fires the text listener, which sets
            // money to 0; assigning money afterwards keeps the chosen amount.
            clearInput()
            try {
                if (dataBean != null) {
                    // The option's display text is parsed back into money; if parsing fails, the
                    // exception is caught, and money stays at the 0 set by clearing.
                    money = dataBean.text.toDouble()
                }
                refreshSureButton()
            } catch (e: Exception) {
                e.printStackTrace()

            }

        }
    }

    /**
     * 刷新确定按钮状态
     */
    private fun refreshSureButton() {
        bt_sure.isEnabled = money > 0
    }

    fun updatePayTypeIcons(ivWechat: ImageView, ivAlipay: ImageView, type: String) {
        this.type = type
        // One selected mark goes on the chosen method's icon and the other icon is blanked, so
        // only one mark shows.
        val drawable = resources.getDrawable(R.mipmap.ic_type_selected)
        ivWechat.setImageDrawable(if (type == WECHAT_ORDER_TYPE) drawable else null)
        ivAlipay.setImageDrawable(if (type == ALIPAY_ORDER_TYPE) drawable else null)
    }

    /**
     * 清空输入框的值
     */
    private fun clearInput() {
        et_input.setText("")
    }

    private fun showBalance(user: UserInfoBean) {
        tv_value.text = "" + user.formatCurrencyStampNum
    }
}
