/*
 * Drives buying point coupons through Alipay or WeChat Pay and reports the outcome to the view.
 * getPayStr picks a flow from the order type. The Alipay flow is one Rx chain: it fetches an order
 * string, runs the Alipay SDK, has the server verify the result, and then reloads the current user
 * for the view. The WeChat flow only fetches pay parameters and hands them to the WeChat app. Its
 * outcome comes back later as an event tagged event_wx_pay_result, which wxPayResult handles. Both
 * flows disable the confirm button and show a loading snack on subscribe, and re-enable the button
 * when the order stream ends.
 */
package com.evratix.thinksnsplus.modules.home.mine.pointcoupon

import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evratix.baseproject.config.UmengConfig
import com.evratix.common.base.BaseJsonV2
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.WXPayInfo
import com.evratix.thinksnsplus.data.beans.WXPayResult
import com.evratix.thinksnsplus.data.source.repository.BillRepository
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository

import javax.inject.Inject

import org.simple.eventbus.Subscriber

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@FragmentScoped
class MinePointCouponPresenter @Inject constructor(rootView: MinePointCouponContract.View) : AppBasePresenter<MinePointCouponContract.View>(rootView), MinePointCouponContract.Presenter {

    @Inject
    lateinit var mBillRepository: BillRepository

    @Inject
    lateinit var mUserInfoRepository: UserInfoRepository

    /**
     * Only these two exact strings start a payment; any other type does nothing and gives the view
     * no feedback.
     */
    override fun getPayStr(type: String, amount: Long) {
        when (type) {
            "AlipayOrder" -> rechargeWithAlipay(type, amount)
            "WechatOrder" -> rechargeWithWechat(type, amount)
        }
    }

    fun rechargeWithAlipay(type: String, amount: Long) {
        // doOnSubscribe sits above subscribeOn(mainThread), so the button change and loading snack
        // are made on the UI thread. doAfterTerminate re-enables the button after both success and
        // error.
        addSubscrebe(mBillRepository.getPointCouponAliPayStr(type, amount)
                .doOnSubscribe { showRechargeLoading() }
                .subscribeOn(AndroidSchedulers.mainThread())
                .flatMap { startAliPay(it) }
                .flatMap { verifyAliPayResult(it) }
                .flatMap { fetchUserInfo(it) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate { restoreSureBtn() }
                .subscribe(object : BaseSubscribeForV2<UserInfoBean>() {
                    // A non-empty message is shown as is. For a payment that the SDK did not
                    // accept, this is the memo set by verifyAliPayResult. A null throwable, or one
                    // with a null or empty message, falls back to handleError.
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

                    override fun onFailure(message: String, code: Int) {
                        super.onFailure(message, code)
                        try {
                            rootView.showSnackErrorMessage(message)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    override fun onSuccess(data: UserInfoBean) {
                        try {
                            rootView.rechargeSuccess(data)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }))
    }

    private fun showRechargeLoading() {
        rootView.configSureBtn(false)
        rootView.showSnackLoadingMessage(mApplication.getString(R.string.recharge_credentials_ing))
    }

    /**
     * payV2 blocks until the Alipay SDK returns its result map. The order string passed in is the
     * response's data field, and the map is wrapped so the chain can go on with flatMap.
     */
    private fun startAliPay(baseJsonV2: BaseJsonV2<*>?): Observable<MutableMap<String, String>>? {
        val payTask = PayTask(rootView.getCurrentActivity())
        val resultMap = payTask.payV2(baseJsonV2!!.data as String?, true)
        return Observable.just(resultMap)
    }

    /**
     * Only a resultStatus of "9000" is sent to the server for verification, along with memo,
     * result and status. Any other or missing status ends the chain with an
     * IllegalArgumentException whose message is the memo, which onException then shows.
     */
    private fun verifyAliPayResult(resultMap: MutableMap<String, String>): Observable<out BaseJsonV2<*>>? {
        return if ("9000" == resultMap["resultStatus"]) {
            mBillRepository.aliPayIntegrationVerify(resultMap["memo"], resultMap["result"], resultMap["resultStatus"])
        } else Observable.error(IllegalArgumentException(resultMap["memo"]))
    }

    /**
     * Once verification emits, the chain switches to the current user's info, so onSuccess can
     * pass the refreshed bean to rechargeSuccess.
     */
    private fun fetchUserInfo(verifyResult: BaseJsonV2<*>?): Observable<UserInfoBean> {
        return mUserInfoRepository.currentLoginUserInfo
    }

    private fun restoreSureBtn() {
        rootView.configSureBtn(true)
    }


    fun rechargeWithWechat(type: String, amount: Long) {
        // Success here only means the pay parameters arrived. The button is re-enabled when this
        // request ends, which is before the user finishes paying in WeChat.
        addSubscrebe(mBillRepository.getPointCouponWXPayStr(type, amount)
                .doOnSubscribe { showWxRechargeLoading() }
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate { restoreWxSureBtn() }
                .subscribe(object : BaseSubscribeForV2<BaseJsonV2<WXPayInfo>>() {
                    // After the base handling in super, every exception shows the same fixed
                    // network-error snack, whatever its cause.
                    override fun onException(throwable: Throwable) {
                        super.onException(throwable)
                        try {
                            rootView.showSnackErrorMessage(mApplication.resources.getString(R.string.err_net_not_work))
                        } catch (e1: Exception) {
                            e1.printStackTrace()
                        }

                    }

                    override fun onFailure(message: String, code: Int) {
                        super.onFailure(message, code)
                        try {
                            rootView.showSnackErrorMessage(message)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }

                    // Copies the server's pay parameters into a PayReq under the app id from
                    // UmengConfig and sends it to the WeChat app. The payment result is not
                    // returned here; it arrives later through wxPayResult.
                    override fun onSuccess(data: BaseJsonV2<WXPayInfo>) {
                        val payInfo = data.data
                        val wxapi = WXAPIFactory.createWXAPI(mApplication, UmengConfig.WEIXIN_APPID, true)
                        wxapi.registerApp(UmengConfig.WEIXIN_APPID)
                        val req = PayReq()
                        req.appId = UmengConfig.WEIXIN_APPID
                        req.partnerId = payInfo.partnerid
                        req.prepayId = payInfo.prepayid
                        req.packageValue = payInfo.packagestr
                        req.nonceStr = payInfo.noncestr
                        req.timeStamp = payInfo.timestamp
                        req.sign = payInfo.sign
                        wxapi.sendReq(req)
                    }
                }))
    }

    private fun showWxRechargeLoading() {
        rootView.configSureBtn(false)
        rootView.showSnackLoadingMessage(mApplication.getString(R.string.recharge_credentials_ing))
    }

    private fun restoreWxSureBtn() {
        rootView.configSureBtn(true)
    }

    /**
     * Code 0 reloads the current user for rechargeSuccess but shows the success snack at once, so
     * the snack can appear before the user data arrives. Code -2 shows the cancel text, and any
     * other code only dismisses the snack.
     */
    @Subscriber(tag = "event_wx_pay_result")
    fun wxPayResult(wxPayResult: WXPayResult) {
        if (wxPayResult.code == 0) {
            mUserInfoRepository.currentLoginUserInfo.subscribe(object : BaseSubscribeForV2<UserInfoBean>() {
                override fun onSuccess(data: UserInfoBean) {
                    try {
                        rootView.rechargeSuccess(data)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            })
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
