/*
 * Drives a shopping-cart checkout screen: it loads shipping addresses, changes cart item
 * quantities, checks the cart against per-item quantity limits and remote-area rules, and then
 * submits the cart as one order. goPay runs the two local checks in order and only calls
 * createOrder when both pass. Each check and each failed request tells the view to show a message
 * and to call updatePayButtonState. Order results from both createOrder and the Alipay chain go
 * through buildOrderSubscriber, which adjusts the balance stored in AppApplication on success and
 * maps server error types to view popups. A WeChat payment outcome is handled separately by the
 * event-bus method wxPayResult.
 */
package com.evratix.thinksnsplus.modules.shop.shopping_cart.order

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
import com.evratix.thinksnsplus.data.beans.WXPayInfo
import com.evratix.thinksnsplus.data.beans.WXPayResult
import com.evratix.thinksnsplus.data.beans.shop.BuyGoodsFailBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsRequestBean
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartOrderBean
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartRequestBean
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartUpdateRequestBean
import com.evratix.thinksnsplus.data.source.repository.ShopRepository

import javax.inject.Inject

import org.simple.eventbus.Subscriber

import retrofit2.HttpException

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@FragmentScoped
class ShoppingCartOrderPresenter @Inject constructor(rootView: ShoppingCartOrderContract.View) : AppBasePresenter<ShoppingCartOrderContract.View>(rootView), ShoppingCartOrderContract.Presenter {

    @Inject
    lateinit var mShopRepository: ShopRepository

    /**
     * Always returns true, so this presenter never reports itself as unavailable.
     */
    override fun isAvailable(): Boolean {
        return true
    }

    override fun getAddress() {
        // Passes the whole address list to the view, which chooses the default address. No error
        // handling is added here beyond what BaseSubscribeForV2 supplies.
        addSubscrebe(getAddressRepository().goodsAddress
                .subscribe(object : BaseSubscribeForV2<List<GoodsAddressBean>>() {
                    override fun onSuccess(data: List<GoodsAddressBean>) {
                        mRootView.updateDefaultAddress(data)
                    }
                }))
    }

    override fun goPay(mPayType: String?, mShoppingCartOrderBeans: ArrayList<ShoppingCartOrderBean>
                       , mGoodsAddressBean: GoodsAddressBean, userRemark: String?) {
        // The checks run in this order and each one stops at the first bad item. If a quantity
        // limit fails, the remote-area check is never reached and no request is sent.
        if (!checkQuantityLimits(mShoppingCartOrderBeans)) {
            return
        }

        if (!checkRemoteAreas(mShoppingCartOrderBeans, mGoodsAddressBean)) {
            return
        }

        // mPayType is passed along, but createOrder does not read it, so every order takes the
        // same request path whatever the pay type.
        createOrder(mShoppingCartOrderBeans, mGoodsAddressBean, userRemark, mPayType)
    }

    override fun updateGoodsNum(quantity: Int, position: Int) {
        // position indexes the view's cart list. It must still point at the same item when the
        // response arrives, because onSuccess writes back through the same index.
        addSubscrebe(mShopRepository.updateShoppingCartGoodsNum(
                mRootView.getShoppingCartData()[position].getId()
                , ShoppingCartUpdateRequestBean(quantity))
                .subscribe(object : BaseSubscribeForV2<Any>() {

                    override fun onException(throwable: Throwable?) {
                        handleError(throwable)
                    }

                    override fun onFailure(message: String?, code: Int) {
                        mRootView.showSnackErrorMessage(message)
                    }


                    override fun onSuccess(data: Any?) {
                        // The local quantity changes only after the server accepts the update. A
                        // quantity of zero or less then removes the row, so later positions shift
                        // down by one.
                        mRootView.getShoppingCartData()[position].setQuantity(quantity)
                        if (quantity <= 0) {
                            mRootView.getShoppingCartData().removeAt(position)
                        }
                        mRootView.updateGoodsNumSuccess()
                    }
                }))
    }

    /**
     * 检查数量限制
     */
    private fun checkQuantityLimits(datas: ArrayList<ShoppingCartOrderBean>): Boolean {
        // A commodity of null skips the item. A limit of 0 means no limit on that side. For
        // example, with order_min_qty 2 and quantity 1 the check fails, while order_max_qty 0
        // never rejects anything.
        for (shoppingCartOrderBean in datas) {
            val goodsBean = shoppingCartOrderBean.commodity
            val quantity = shoppingCartOrderBean.quantity
            if (goodsBean == null) {
                continue
            }

            if (goodsBean.order_min_qty != 0 && quantity < goodsBean.order_min_qty) {
                mRootView.showGoodsBuyLimitPop(mContext.getString(R.string.goods_order_once_min_num_format2, goodsBean.title, goodsBean.order_min_qty))
                mRootView.updatePayButtonState()
                return false
            }
            if (goodsBean.order_max_qty != 0 && quantity > goodsBean.order_max_qty) {
                mRootView.showGoodsBuyLimitPop(mContext.getString(R.string.goods_order_once_max_num_format2, goodsBean.title, goodsBean.order_max_qty))
                mRootView.updatePayButtonState()
                return false
            }
        }
        return true
    }

    /**
     * 检查商品的寄件偏远地区
     */
    private fun checkRemoteAreas(datas: ArrayList<ShoppingCartOrderBean>, goodsAddressBean: GoodsAddressBean): Boolean {
        // The match is a substring test against the address province. If remote_areas contains "X"
        // and the province is "X Province", the item is rejected. A null province never matches,
        // so it never blocks an order.
        for (shoppingCartOrderBean in datas) {
            val goodsBean = shoppingCartOrderBean.commodity
            if (goodsBean == null) {
                continue
            }

            val remoteAreas = goodsBean.remote_areas
            if (remoteAreas == null || remoteAreas.isEmpty()) {
                continue
            }

            for (area in remoteAreas) {
                if (goodsAddressBean.province != null && goodsAddressBean.province!!.contains(area)) {
                    mRootView.showGoodsBuyLimitPop(mContext.getString(R.string.not_support_address2, goodsBean.title))
                    mRootView.updatePayButtonState()
                    return false
                }
            }

        }
        return true
    }

    /**
     * Each cart row becomes one GoodsRequestBean. A null commodity_option is sent as an empty
     * string rather than null. All rows share the single address_id and user_remark.
     */
    private fun createOrder(datas: ArrayList<ShoppingCartOrderBean>, mGoodsAddressBean: GoodsAddressBean, userRemark: String?, mPayType: String?) {
        val shoppingCartRequestBean = ShoppingCartRequestBean()
        for (shoppingCartOrderBean in datas) {
            val goodsRequestBean = GoodsRequestBean()
            goodsRequestBean.commodity_id = shoppingCartOrderBean.commodity_id
            goodsRequestBean.quantity = shoppingCartOrderBean.quantity
            goodsRequestBean.commodity_option = shoppingCartOrderBean.commodity_option ?: ""
            shoppingCartRequestBean.commodities.add(goodsRequestBean)
        }
        shoppingCartRequestBean.address_id = mGoodsAddressBean.id
        shoppingCartRequestBean.user_remark = userRemark

        addSubscrebe(mShopRepository.createShoppingCartOrder(shoppingCartRequestBean)
                .subscribe(buildOrderSubscriber()))
    }

    /**
     * This subscriber is shared by createOrder and processAlipayPayment. Every failure branch ends
     * with updatePayButtonState, so the view can re-enable its pay button.
     */
    private fun buildOrderSubscriber(): BaseSubscribeForV2<GoodsOrderBean> {
        return object : BaseSubscribeForV2<GoodsOrderBean>() {

            override fun onException(throwable: Throwable?) {
                super.onException(throwable)
                // A null or empty exception message leads to the limit popup. A non-empty message
                // is shown in a snackbar instead.
                if (throwable?.message.isNullOrEmpty()) {
                    mRootView.showGoodsBuyLimitPop(throwable?.message
                            ?: "数据处理异常，请稍后再试！")
                    mRootView.updatePayButtonState()
                } else {
                    mRootView.showSnackErrorMessage(throwable?.message)
                    mRootView.updatePayButtonState()
                }
            }

            override fun onFailure(message: String?, code: Int) {
                super.onFailure(message, code)
                mRootView.showGoodsBuyLimitPop(message
                        ?: "数据处理异常，请稍后再试！")
                mRootView.updatePayButtonState()
            }

            override fun onSuccess(data: GoodsOrderBean) {
                // On success the balance is reduced locally by the view's total price, truncated
                // by toInt. For example, 12.9 becomes a deduction of 12. Category 1 updates a
                // separate balance from every other category, and result code 0 is shown.
                if (mRootView.getCategoryId() == 1) {
                    AppApplication.updateCategoryOneBalance(-mRootView.getAllPrice().toInt())
                } else {
                    AppApplication.updateOtherCategoryBalance(-mRootView.getAllPrice().toInt())
                }
                mRootView.showExchangeResultPop(0, mRootView.getCategoryId())
            }

            /**
             * This replaces the base onError, so HTTP errors are sorted here before the onFailure
             * and onException callbacks are reached.
             */
            override fun onError(e: Throwable) {
                if (e is HttpException) {
                    val response = e.response()
                    try {
                        if (response?.errorBody() != null) {
                            val errorMessage = ConvertUtils.getResponseBodyString(response)
                            // 处理通用的错误信息
                            if (handleCommonError(e.code(), errorMessage)) {
                                mRootView.updatePayButtonState()
                                return
                            }

                            // If this parse throws, or the body is otherwise unusable, the catch
                            // below sends the original HttpException to onException.
                            val buyGoodsFailBean = Gson().fromJson<BuyGoodsFailBean>(errorMessage, BuyGoodsFailBean::class.java)

                            val errorType = buyGoodsFailBean.error_type
                            if (errorType != null) {
                                // Four error types show the server's own message in the limit
                                // popup. score_not_enough shows result code 2, and any other type,
                                // or a missing type, shows result code 1.
                                when (errorType) {
                                    "unsupported_area" -> mRootView.showGoodsBuyLimitPop(buyGoodsFailBean.message)
                                    "order_min_qty" -> mRootView.showGoodsBuyLimitPop(buyGoodsFailBean.message)
                                    "buy_limit_qty_and_days" -> mRootView.showGoodsBuyLimitPop(buyGoodsFailBean.message)
                                    "balance_not_enough" -> mRootView.showGoodsBuyLimitPop(buyGoodsFailBean.message)
                                    "score_not_enough" -> mRootView.showExchangeResultPop(2, mRootView.getCategoryId())
                                    else -> mRootView.showExchangeResultPop(1, mRootView.getCategoryId())
                                }
                            } else {
                                mRootView.showExchangeResultPop(1, mRootView.getCategoryId())
                            }
                            mRootView.updatePayButtonState()
                        } else {
                            // When there is no error body, onFailure receives an empty message
                            // together with the HTTP status code.
                            onFailure("", e.code())
                        }
                    } catch (exception: Exception) {
                        onException(e)
                    }
                } else {
                    onException(e)
                }
            }
        }
    }

    /**
     * 调起支付宝
     */
    private fun processAlipayPayment(observable: Observable<GoodsOrderBean>) {
        // Switching to the io scheduler before the flatMaps keeps the blocking PayTask call off
        // the main thread. Results return to the main thread before buildOrderSubscriber sees
        // them.
        addSubscrebe(observable.observeOn(Schedulers.io())
                .flatMap { orderBean -> payWithAlipay(orderBean) }
                .flatMap { alipayParams -> fetchOrderAfterPay(alipayParams) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(buildOrderSubscriber()))
    }

    /**
     * 调起支付宝获取信息
     */
    private fun payWithAlipay(createOrder: GoodsOrderBean): Observable<Map<String, String>> {
        // payV2 blocks until the Alipay flow ends. The order id is put into the returned map so
        // that the next step can look the order up again.
        val result = PayTask(mRootView.getCurrentActivity()).payV2(createOrder.pay_data.sign, true)
        result["orderId"] = createOrder.id.toString()
        return Observable.just(result)
    }

    /**
     * 请求支付结果
     *
     * @param alipayResult 支付结果
     */
    private fun fetchOrderAfterPay(alipayResult: Map<String, String>): Observable<GoodsOrderBean> {
        // Both 9000 and 8000 re-fetch the order by the stored id. Any other status throws, with
        // the status and memo joined into one message, and that reaches buildOrderSubscriber as an
        // error.
        with(alipayResult) {
            return when {
                get("resultStatus") == "9000" -> mShopRepository.getGoddsOrderById(get("orderId")!!.toLong())
                get("resultStatus") == "8000" -> mShopRepository.getGoddsOrderById(get("orderId")!!.toLong()) // 正在处理中，支付结果未知（有可能已经支付成功），请查询商户订单列表中订单的支付状态
                else -> throw IllegalArgumentException("${get("resultStatus")}${get("memo")}")
            }
        }
    }

    /**
     * 调起微信
     */
    private fun startWeixinPay(observable: Observable<WXPayInfo>) {
        // This only starts the WeChat client. The payment outcome is not handled in this
        // subscriber but in wxPayResult, when an event with its tag is delivered.
        addSubscrebe(observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSubscribeForV2<WXPayInfo>() {

                    override fun onException(throwable: Throwable?) {
                        super.onException(throwable)
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.err_net_not_work))
                        mRootView.updatePayButtonState()
                    }

                    override fun onFailure(message: String?, code: Int) {
                        super.onFailure(message, code)
                        mRootView.showSnackErrorMessage(message)
                        mRootView.updatePayButtonState()
                    }

                    override fun onSuccess(wxPayInfo: WXPayInfo) {
                        // The app is registered with the same UmengConfig app id that is set on
                        // the request. Every other PayReq field is copied unchanged from the
                        // server's WXPayInfo.
                        val api = WXAPIFactory.createWXAPI(mRootView.getCurrentActivity().applicationContext,
                                UmengConfig.WEIXIN_APPID, true)
                        api.registerApp(UmengConfig.WEIXIN_APPID)
                        val request = PayReq()
                        request.appId = UmengConfig.WEIXIN_APPID
                        request.partnerId = wxPayInfo.partnerid
                        request.prepayId = wxPayInfo.prepayid
                        request.packageValue = wxPayInfo.packagestr
                        request.nonceStr = wxPayInfo.noncestr
                        request.timeStamp = wxPayInfo.timestamp
                        request.sign = wxPayInfo.sign
                        api.sendReq(request)
                    }
                }))
    }

    private val integrationCheckError = "integration_check"

    /**
     * This is true only when the exception message exactly equals integration_check. A null or
     * empty message gives false.
     */
    override fun isIntegrationCheckError(throwable: Throwable?): Boolean {
        return throwable != null && !TextUtils.isEmpty(throwable.message)
                && integrationCheckError == throwable.message
    }


    @Subscriber(tag = "event_wx_pay_result")
    fun wxPayResult(wxPayResult: WXPayResult) {
        // Code 0 shows pay result 0 and code -2 shows pay result 1. Any other code only dismisses
        // the snackbar. The pay button state is refreshed in all three cases.
        if (wxPayResult.code == 0) {
            mRootView.showPayResultPop(0)
        } else if (wxPayResult.code == -2) {
            mRootView.showPayResultPop(1)
        } else {
            mRootView.dismissSnackBar()
        }
        mRootView.updatePayButtonState()
    }
}
