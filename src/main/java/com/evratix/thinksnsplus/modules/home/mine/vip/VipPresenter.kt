/*
 * Loads VIP plans, places VIP orders through Alipay or WeChat Pay, and upgrades the VIP level,
 * reporting each outcome to the view as snack messages. Every request is registered through
 * addSubscrebe. The Alipay path pays in a single chain and treats a matching SDK status as final,
 * with no server verification step. The WeChat path only launches the WeChat app and learns the
 * outcome later from the event_wx_pay_result event that wxPayResult handles.
 */
package com.evratix.thinksnsplus.modules.home.mine.vip

import androidx.fragment.app.Fragment

import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evratix.baseproject.config.UmengConfig
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.WXPayResult
import com.evratix.thinksnsplus.data.beans.vip.VipAlipayPayOrderBean
import com.evratix.thinksnsplus.data.beans.vip.VipConfigBean
import com.evratix.thinksnsplus.data.beans.vip.VipWechatPayOrderBean

import javax.inject.Inject

import org.simple.eventbus.Subscriber

import rx.Observable
import rx.android.schedulers.AndroidSchedulers

@FragmentScoped
class VipPresenter @Inject constructor(rootView: VipContract.View) : AppBasePresenter<VipContract.View>(rootView), VipContract.Presenter {

    /**
     * Only onSuccess is overridden, so errors get the default BaseSubscribeForV2 handling.
     */
    override fun getVipConfig() {
        val sub = mBaseRepository.vipConfig.subscribe(object : BaseSubscribeForV2<VipConfigBean>() {
            override fun onSuccess(data: VipConfigBean) {
                rootView.getVipConfigSuccess(data)
            }
        })
        addSubscrebe(sub)
    }

    override fun goPayWithAlipay(vipType: String, costType: Int) {
        // The order is requested with a fixed first argument of 1 plus the chosen costType and
        // vipType. startAliPay runs before observeOn, so only the subscriber callbacks are moved
        // to the main thread.
        val alipaySub = mBaseRepository.getAlipayVipPayOrder(1, costType, vipType)
                .flatMap { bean -> startAliPay(bean) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSubscribeForV2<String>() {
                    // A payment the SDK did not accept arrives here with the SDK memo as its
                    // message. A null throwable, or one with a null or empty message, goes to
                    // handleError.
                    override fun onException(throwable: Throwable?) {
                        if (throwable != null) {
                            val errorMessage = throwable.message
                            if (!errorMessage.isNullOrEmpty()) {
                                rootView.showSnackErrorMessage(throwable.message)
                                return
                            }
                        }
                        handleError(throwable)
                    }

                    override fun onFailure(message: String?, code: Int) {
                        rootView.showSnackErrorMessage(message)
                    }

                    // The data is the empty string that startAliPay emits, so it carries nothing
                    // and only the success snack is shown.
                    override fun onSuccess(data: String) {
                        rootView.showSnackSuccessMessage(mApplication.getString(R.string.pay_success))
                    }
                })

        addSubscrebe(alipaySub)
    }

    override fun goPayWithWechat(vipType: String, costType: Int) {
        val sub = mBaseRepository.getWechatVipPayOrder(1, costType, vipType)
                .subscribe(object : BaseSubscribeForV2<VipWechatPayOrderBean>() {
                    override fun onException(throwable: Throwable?) {
                        handleError(throwable)
                    }

                    override fun onFailure(message: String?, code: Int) {
                        rootView.showSnackErrorMessage(message)
                    }

                    // The null-safe reads leave the PayReq fields null when the order or its
                    // pay_data is missing. Otherwise the request is filled from pay_data and sent
                    // to the WeChat app, whose result arrives through wxPayResult.
                    override fun onSuccess(data: VipWechatPayOrderBean?) {
                        val payInfo = data?.pay_data
                        val wxapi = WXAPIFactory.createWXAPI(mApplication, UmengConfig.WEIXIN_APPID, true)
                        wxapi.registerApp(UmengConfig.WEIXIN_APPID)
                        val req = PayReq()
                        req.appId = UmengConfig.WEIXIN_APPID
                        req.partnerId = payInfo?.partnerid
                        req.prepayId = payInfo?.prepayid
                        req.packageValue = payInfo?.packagestr
                        req.nonceStr = payInfo?.noncestr
                        req.timeStamp = payInfo?.timestamp
                        req.sign = payInfo?.sign
                        wxapi.sendReq(req)
                    }
                })
        addSubscrebe(sub)
    }

    /**
     * Requires rootView to be a Fragment, or the cast throws. payV2 blocks until the SDK returns.
     * Only a resultStatus of "9000" emits success; any other status becomes an error whose message
     * is the memo.
     */
    private fun startAliPay(bean: VipAlipayPayOrderBean): Observable<String?> {
        val payTask = PayTask((rootView as Fragment).activity)
        val resultMap = payTask.payV2(bean.pay_data, true)
        return if ("9000" == resultMap["resultStatus"]) {
            Observable.just("")
        } else Observable.error(IllegalArgumentException(resultMap["memo"]))
    }

    override fun upgradeVip() {
        // The requested level is always the fixed string "middle". Success shows the upgrade
        // snack, and a failure shows the server message.
        val sub = mBaseRepository.vipUpgrade("middle")
                .subscribe(object : BaseSubscribeForV2<Any>() {
                    override fun onException(throwable: Throwable?) {
                        handleError(throwable)
                    }

                    override fun onFailure(message: String?, code: Int) {
                        rootView.showSnackErrorMessage(message)
                    }

                    override fun onSuccess(data: Any?) {
                        rootView.showSnackSuccessMessage(mApplication.getString(R.string.vip_upgrade_success))
                    }
                })
        addSubscrebe(sub)
    }

    /**
     * Only snack messages are shown, and no user data is reloaded. Code 0 shows the recharge
     * success text, -2 shows the cancel text, and any other code dismisses the snack.
     */
    @Subscriber(tag = "event_wx_pay_result")
    fun wxPayResult(wxPayResult: WXPayResult) {
        if (wxPayResult.code == 0) {
            rootView.showSnackSuccessMessage(mApplication.getString(R.string.recharge_success))
        } else if (wxPayResult.code == -2) {
            rootView.showSnackSuccessMessage(mApplication.getString(R.string.recharge_cancle))
        } else {
            rootView.dismissSnackBar()
        }
    }

    override fun useEventBus(): Boolean {
        return true
    }
}
