/*
 * Defines the contract between the goods order screen and its presenter. The presenter loads
 * addresses and submits payments. The view supplies the goods, total price, origin-price choice
 * and current activity, and in return receives addresses, result pop-ups, buy-limit tips and a
 * reading pop-up.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order

import android.app.Activity

import com.evratix.baseproject.base.IBaseTouristPresenter
import com.evratix.common.mvp.i.IBaseView
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsOptionBean
import com.evratix.thinksnsplus.widget.popwindow.PayReadingPopWindow

interface GoodsOrderContract {

    interface View : IBaseView<Presenter> {

        fun showExchangeResultPop(payTag: Int, categoryId: Int)

        /**
         * errorTipStr defaults to null for callers that have no error text.
         */
        fun showPayResultPop(payTag: Int, errorTipStr: String? = null)

        fun updateDefaultAddress(goodsAddressBeans: List<GoodsAddressBean>)

        fun showGoodsBuyLimitPop(tipStr: String)

        /**
         * The listener passed in receives the clicks on the reading pop-up.
         */
        fun showBuyingReadingPop(des: String, l: PayReadingPopWindow.CenterPopWindowItemClickListener)

        /**
         * 更新支付按钮状态
         */
        fun updatePayButtonState()

        /**
         * get current goods information
         */
        fun getGoodsBean(): GoodsBean

        /**
         * get current goods all price
         */
        fun getGoodAllPrice(): Long

        /**
         * 检查是否购买的是原价
         */
        fun checkIsBuyOrigin(): Boolean

        /**
         * current activity
         */
        fun getCurrentActivity(): Activity
    }

    interface Presenter : IBaseTouristPresenter {

        fun getAddress()

        /**
         * mPayType may be null, and userRemark and commodityOption default to null. is_orig_price
         * has no default, so callers must pass it by name after skipping the optional arguments.
         */
        fun goPay(mPayType: String?, mGoodsBean: GoodsBean, mChooseNum: Int, mGoodsAddressBean: GoodsAddressBean, userRemark: String? = null, commodityOption: GoodsOptionBean? = null, is_orig_price: Boolean)
    }
}
