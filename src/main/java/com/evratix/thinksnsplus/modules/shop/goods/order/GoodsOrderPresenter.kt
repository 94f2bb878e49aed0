/*
 * Drives buying a shop item: goPay checks quantity limits and remote-area rules, may show the
 * buying notice, then createOrder builds the order request on an IO thread and sends it through
 * the repository. Results from both order creation and the Alipay chain in handlePayment go to a
 * fresh subscriber from createOrderSubscriber, which on success deducts points or balance locally
 * and on error maps server error types to popups. WeChat Pay is different: handleWxPay only
 * launches the WeChat app, and its outcome comes back later through the event bus to wxPayResult.
 * Each error path and each rejected check ends with updatePayButtonState, so the view can restore
 * its pay button.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order

import android.text.TextUtils
import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evratix.baseproject.config.UmengConfig
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.common.utils.ConvertUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.UserInfoBean
import com.evratix.thinksnsplus.data.beans.WXPayResult
import com.evratix.thinksnsplus.data.beans.shop.BuyGoodsFailBean
import com.evratix.thinksnsplus.data.beans.shop.CreatOrderRequestBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsOptionBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean
import com.evratix.thinksnsplus.data.source.repository.ShopRepository
import com.evratix.thinksnsplus.widget.popwindow.PayReadingPopWindow
import org.simple.eventbus.Subscriber
import retrofit2.HttpException
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import javax.inject.Inject

@FragmentScoped
class GoodsOrderPresenter @Inject
constructor(rootView: GoodsOrderContract.View) : AppBasePresenter<GoodsOrderContract.View>(rootView), GoodsOrderContract.Presenter {


    // Field-injected after construction, so any order or payment call made before injection would
    // throw UninitializedPropertyAccessException.
    @Inject
    lateinit var mShopRepository: ShopRepository

    // True only when the message is exactly "integration_check"; a null throwable or a null or
    // empty message gives false.
    override fun isIntegrationCheckError(throwable: Throwable?): Boolean {
        return throwable != null && !TextUtils.isEmpty(throwable.message) && "integration_check" == throwable.message
    }

    /**
     * 检查选择的商品数量
     */
    private fun checkChooseNum(mChooseNum: Int, mGoodsBean: GoodsBean): Boolean {
        // A limit of 0 means no limit on that side, and the minimum is checked first. Example: min
        // 2, max 5. Choosing 1 shows the min popup and returns false, choosing 6 shows the max
        // popup, and choosing 3 returns true.
        when {
            mGoodsBean.order_min_qty != 0 && mChooseNum < mGoodsBean.order_min_qty -> {
                mRootView.showGoodsBuyLimitPop(mContext.getString(R.string.goods_order_once_min_num_format, mGoodsBean.order_min_qty))
                mRootView.updatePayButtonState()
                return false
            }
            mGoodsBean.order_max_qty != 0 && mChooseNum > mGoodsBean.order_max_qty -> {
                mRootView.showGoodsBuyLimitPop(mContext.getString(R.string.goods_order_once_max_num_format, mGoodsBean.order_max_qty))
                mRootView.updatePayButtonState()
                return false
            }
            else -> return true
        }
    }

    /**
     * 检查是否支持偏远地区
     */
    private fun checkRemoteArea(goodsBean: GoodsBean, goodsAddressBean: GoodsAddressBean): Boolean {
        // Matching is by substring: the address fails if its province contains any listed area
        // name, and the loop stops at the first match. A null or empty area list, or a null
        // province, always passes.
        if (goodsBean.remote_areas != null && !goodsBean.remote_areas.isEmpty()) {
            for (remoteArea in goodsBean.remote_areas) {
                if (goodsAddressBean.province != null && goodsAddressBean.province.contains(remoteArea)) {
                    mRootView.showGoodsBuyLimitPop(mContext.getString(R.string.not_support_address))
                    mRootView.updatePayButtonState()
                    return false
                }
            }
        }
        return true
    }

    /**
     * 创建订单
     *
     * @param commodityOption      商品可选属性名称
     * @param isOrigPrice          是否原价购买
     * @param mPayType 支付类型，目前有alipay和wxpay
     */
    private fun createOrder(mGoodsBean: GoodsBean, mGoodsAddressBean: GoodsAddressBean, mChooseNum: Int, userRemark: String?, commodityOption: String?, isOrigPrice: Boolean, mPayType: String?) {
        // The flatMap after observeOn(io) builds and starts the repository request off the main
        // thread, and the result is delivered back on the main thread for the view calls in the
        // subscriber.
        addSubscription(Observable.just(AppApplication.getmCurrentLoginAuth().user)
                .observeOn(Schedulers.io())
                .flatMap { userInfo -> buildCreateOrderObservable(mGoodsBean, mGoodsAddressBean, mChooseNum, userRemark, commodityOption, this, userInfo) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createOrderSubscriber()))
    }

    override fun isBuyLimitSkipped(): Boolean {
        return true
    }

    /**
     * 支付宝支付，完成后刷新订单
     */
    private fun handlePayment(observable: Observable<GoodsOrderBean>) {
        // PayTask.payV2 blocks until Alipay returns, so the switch to io must come before it. Any
        // error thrown in the chain, including the IllegalArgumentException from
        // fetchOrderAfterPay, reaches the shared subscriber's onError.
        addSubscription(observable
                .observeOn(Schedulers.io())
                .flatMap { bean -> payByAlipay(this, bean) }
                .flatMap { map -> fetchOrderAfterPay(this, map) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(createOrderSubscriber()))
    }


    override fun getAddress() {
        // On success the full address list is handed to the view; errors are left to
        // BaseSubscribeForV2's own handling.
        addSubscription(repository.goodsAddress.subscribe(object : BaseSubscribeForV2<List<GoodsAddressBean>>() {
            override fun onSuccess(data: List<GoodsAddressBean>) {
                mRootView.updateDefaultAddress(data)
            }
        }))
    }

    override fun goPay(payType: String?, mGoodsBean: GoodsBean, chooseNum: Int, mGoodsAddressBean: GoodsAddressBean, userRemark: String?, goodsOption: GoodsOptionBean?, buyOrig: Boolean) {
        // 不是原价购买时检查购买数量限制
        if (!mRootView.checkIsBuyOrigin() && !checkChooseNum(chooseNum, mGoodsBean)) {
            return
        }

        // The checks have already shown their popups and reset the button when they fail, so goPay
        // just returns.
        if (!checkRemoteArea(mGoodsBean, mGoodsAddressBean)) {
            return
        }

        // 有购买须知时先弹窗确认
        if (!mGoodsBean.buying_read.isNullOrEmpty()) {
            mRootView.showBuyingReadingPop(mGoodsBean.buying_read, object : PayReadingPopWindow.CenterPopWindowItemClickListener {
                // Declining the notice only restores the button; no order is created.
                override fun onLeftClicked() {
                    mRootView.updatePayButtonState()
                }

                override fun onRightClicked() {
                    createOrder(mGoodsBean, mGoodsAddressBean, chooseNum, userRemark, goodsOption?.name, buyOrig, payType)
                }
            })
        } else {
            createOrder(mGoodsBean, mGoodsAddressBean, chooseNum, userRemark, goodsOption?.name, buyOrig, payType)
        }
    }

    // Receives WeChat Pay results posted on the EventBus under this tag, which happens only while
    // this presenter is registered with the bus.
    @Subscriber(tag = "event_wx_pay_result")
    fun wxPayResult(wxPayResult: WXPayResult) {
        // Code 0 shows success, and -2 shows failure. Any other code only dismisses the
        // snackbar.
        when (wxPayResult.code) {
            0 -> mRootView.showPayResultPop(GoodsOrderFragment.TAG_SUCCESS)
            -2 -> mRootView.showPayResultPop(GoodsOrderFragment.TAG_FAILURE)
            else -> mRootView.dismissSnackBar()
        }
        // 无论结果如何都恢复支付按钮状态
        mRootView.updatePayButtonState()
    }



    // These helpers reach presenter state through the presenter argument, since companion members
    // have no instance of their own.
    companion object {
        /**
         * 创建购买信息请求
         */
        private fun buildCreateOrderObservable(mGoodsBean: GoodsBean, mGoodsAddressBean: GoodsAddressBean, mChooseNum: Int, userRemark: String?, commodityOption: String?, presenter: GoodsOrderPresenter, userInfo: UserInfoBean): Observable<GoodsOrderBean> {
            // Example: goods id 7, address id 3 and quantity 2 give a request with commodity_id 7,
            // address_id 3L and quantity 2; the remark and option name pass through even when
            // null.
            val creatOrderRequestBean = CreatOrderRequestBean()
            creatOrderRequestBean.commodity_id = mGoodsBean.id
            creatOrderRequestBean.address_id = mGoodsAddressBean.id.toLong()
            creatOrderRequestBean.quantity = mChooseNum
            creatOrderRequestBean.user_remark = userRemark
            creatOrderRequestBean.commodity_option = commodityOption
            return presenter.mShopRepository.createGoodsOrder(creatOrderRequestBean)
        }


        /**
         * 支付宝支付
         */
        private fun payByAlipay(presenter: GoodsOrderPresenter, bean: GoodsOrderBean): Observable<Map<String, String>> {
            // The order id is added to Alipay's result map so that fetchOrderAfterPay knows which
            // order to reload.
            val result = PayTask(presenter.mRootView.getCurrentActivity()).payV2(bean.pay_data.sign, true)
            result["orderId"] = bean.id.toString()
            return Observable.just(result)
        }

        /**
         * 支付完成后刷新订单
         */
        private fun fetchOrderAfterPay(presenter: GoodsOrderPresenter, map: Map<String, String>): Observable<GoodsOrderBean> {
            // Statuses "9000" and "8000" both reload the order by id. Any other status throws with
            // the status and memo joined, and a missing status makes that text start with "null".
            when (map["resultStatus"]) {
                "9000" -> // 支付成功获取订单状态
                    return presenter.mShopRepository.getGoddsOrderById(map["orderId"]!!.toLong())
                "8000" -> // 支付处理中-直接去查询后台的支付订单状态，等后台接口处理完成
                    return presenter.mShopRepository.getGoddsOrderById(map["orderId"]!!.toLong())
                else -> throw IllegalArgumentException(map["resultStatus"] + map["memo"])
            }
        }

    }

    private fun handleWxPay(observable: Observable<GoodsOrderBean>) {
        // Only the order request is observed here. The payment result arrives separately through
        // wxPayResult, so onSuccess does not reset the button.
        addSubscription(observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSubscribeForV2<GoodsOrderBean>() {
                    override fun onSuccess(data: GoodsOrderBean) {

                        val bean = data.pay_data

                        // 启动微信支付
                        val msgApi = WXAPIFactory.createWXAPI(mRootView.getCurrentActivity().applicationContext, UmengConfig.WEIXIN_APPID, true)
                        // The app is registered with the WeChat API before sendReq so that the
                        // request is accepted for this app id.
                        msgApi.registerApp(UmengConfig.WEIXIN_APPID)
                        val req = PayReq()
                        req.appId = UmengConfig.WEIXIN_APPID
                        req.partnerId = bean.partnerid
                        req.prepayId = bean.prepayid
                        req.packageValue = bean.packagestr
                        req.nonceStr = bean.noncestr
                        req.timeStamp = bean.timestamp
                        req.sign = bean.sign
                        msgApi.sendReq(req)
                    }

                    // onFailure shows the server's message. onException shows a fixed
                    // network-error text instead.
                    override fun onFailure(message: String?, code: Int) {
                        super.onFailure(message, code)
                        mRootView.showSnackErrorMessage(message)
                        mRootView.updatePayButtonState()
                    }

                    override fun onException(throwable: Throwable?) {
                        super.onException(throwable)
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
                        mRootView.updatePayButtonState()
                    }
                }))
    }

    // A new subscriber is built for each subscription because an RxJava 1 Subscriber is
    // unsubscribed after it terminates and cannot be reused.
    private fun createOrderSubscriber(): BaseSubscribeForV2<GoodsOrderBean> {
        return object : BaseSubscribeForV2<GoodsOrderBean>() {
            override fun onException(throwable: Throwable?) {
                super.onException(throwable)
                // A throwable with a message gets a snackbar. Otherwise the limit popup shows the
                // fallback text.
                if (throwable != null && !throwable.message.isNullOrEmpty()) {
                    mRootView.showSnackErrorMessage(throwable.message)
                } else {
                    mRootView.showGoodsBuyLimitPop(throwable?.message ?: "数据处理异常，请稍后再试！")
                }
                mRootView.updatePayButtonState()
            }

            override fun onFailure(message: String?, code: Int) {
                super.onFailure(message, code)
                mRootView.showGoodsBuyLimitPop(message ?: "数据处理异常，请稍后再试！")
                mRootView.updatePayButtonState()
            }

            override fun onSuccess(data: GoodsOrderBean) {
                // The view's total is converted to Int and negated. Category 1 deducts
                // integration, and any other category deducts balance.
                if (mRootView.getGoodsBean().category_id == 1) {//积分商品
                    AppApplication.deductIntegration(-mRootView.getGoodAllPrice().toInt())
                } else {//鸣钻商品
                    AppApplication.deductBalance(-mRootView.getGoodAllPrice().toInt())
                }
                mRootView.showExchangeResultPop(GoodsOrderFragment.TAG_SUCCESS, mRootView.getGoodsBean().category_id)
            }

            /**
             * Overrides the base error routing. HTTP errors with a body are decoded here, HTTP
             * errors without a body go to onFailure with an empty message, and all other errors go
             * to onException.
             */
            override fun onError(e: Throwable) {
                when (e) {
                    is HttpException -> {
                        val response = e.response()
                        try {
                            if (response?.errorBody() != null) {
                                // handleErrorBody is inherited and gets the first chance at the
                                // body; when it returns true the button is reset and nothing else
                                // is shown.
                                val errorBody = ConvertUtils.getResponseBodyString(response)
                                // When handleErrorBody returns true, the error counts as handled:
                                // only the pay button state is restored and the rest of this
                                // branch is skipped.
                                if (handleErrorBody(e.code(), errorBody)) {
                                    mRootView.updatePayButtonState()
                                    return
                                }
                                // If the body cannot be parsed, or parses to null, the exception
                                // is caught below and the original HttpException goes to
                                // onException, which shows its message.
                                val error = Gson().fromJson(errorBody, BuyGoodsFailBean::class.java)
                                // "score_not_enough" opens the insufficient-result popup, four
                                // known types show the server's message in the limit popup, and
                                // unknown types open the failure popup.
                                when (error.error_type) {
                                    "score_not_enough" -> mRootView.showExchangeResultPop(GoodsOrderFragment.TAG_INSUFFICIENT,mRootView.getGoodsBean().category_id)
                                    "buy_limit_qty_and_days" -> mRootView.showGoodsBuyLimitPop(error.message)
                                    "order_min_qty" -> mRootView.showGoodsBuyLimitPop(error.message)
                                    "balance_not_enough" -> mRootView.showGoodsBuyLimitPop(error.message)
                                    "unsupported_area" -> mRootView.showGoodsBuyLimitPop(error.message)
                                    else -> mRootView.showExchangeResultPop(GoodsOrderFragment.TAG_FAILURE,mRootView.getGoodsBean().category_id)
                                }
                                mRootView.updatePayButtonState()
                            } else {
                                onFailure("", e.code())
                            }
                        } catch (e2: Exception) {
                            // Passes the original HttpException rather than the parsing error, so
                            // the user sees the HTTP error message.
                            onException(e)
                        }

                    }
                    else -> onException(e)
                }

            }
        }
    }
}
