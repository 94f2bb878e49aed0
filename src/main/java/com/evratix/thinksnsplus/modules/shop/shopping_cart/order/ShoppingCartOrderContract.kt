/*
 * Declares the contract between the shopping-cart order presenter and its screen. The presenter
 * handles payment, quantity changes and address loading. The view supplies the cart items, the
 * total price and the category id, and shows the limit, payment-result and exchange-result
 * pop-ups.
 */
package com.evratix.thinksnsplus.modules.shop.shopping_cart.order

import android.app.Activity

import com.evratix.baseproject.base.IBaseTouristPresenter
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartOrderBean
import com.evratix.thinksnsplus.widget.popwindow.PayReadingPopWindow

interface ShoppingCartOrderContract {
    interface Presenter : IBaseTouristPresenter {
        /**
         * userRemark defaults to null, so callers may leave out the buyer's note.
         */
        fun goPay(mPayType: String?, mShoppingCartOrderBeans: ArrayList<ShoppingCartOrderBean>, mGoodsAddressBean: GoodsAddressBean, userRemark: String? = null)

        /**
         * After a successful change the view is told through updateGoodsNumSuccess.
         */
        fun updateGoodsNum(num: Int, dataPosition: Int)

        fun getAddress()
    }

    interface View : IBaseView<Presenter> {

        fun getCurrentActivity(): Activity

        /**
         * 更新支付按钮的状态
         */
        fun updatePayButtonState()

        fun updateGoodsNumSuccess()

        /**
         * 显示购买限制
         *
         * @param tipStr 信息
         */
        fun showGoodsBuyLimitPop(tipStr: String)

        /**
         * @param payTag      支付结果
         * @param errorTipStr 错误信息，支付失败时多用
         */
        fun showPayResultPop(payTag: Int, errorTipStr: String? = null)

        /**
         * @param payTag     支付结果
         * @param categoryId 兑换类型，
         */
        fun showExchangeResultPop(payTag: Int, categoryId: Int)

        /**
         * Together with getAllPrice and getCategoryId, lets the presenter read the screen's
         * current order state.
         */
        fun getShoppingCartData(): ArrayList<ShoppingCartOrderBean>

        fun getAllPrice(): Long

        fun getCategoryId(): Int

        fun showBuyingReadingPop(des: String, l: PayReadingPopWindow.CenterPopWindowItemClickListener)

        /**
         * Receives the loaded address list that getAddress requests.
         */
        fun updateDefaultAddress(goodsAddressBeans: List<GoodsAddressBean>)
    }
}
