/*
 * Sets the calls between the cart screen and its presenter. The presenter reads the view's live
 * line list and default address, and reports back loaded lines, finished deletions, quantity
 * changes and the address to show.
 */
package com.evratix.thinksnsplus.modules.shop.shopping_cart

import android.graphics.Bitmap
import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartOrderBean
import com.evratix.thinksnsplus.widget.popwindow.OnlySharePopWindwow

/**
 * MVP contract of the shopping cart: its lines (in the header) and recommended goods (the list).
 */
interface ShoppingCartContract {

    interface View : ITSListView<GoodsBean, Presenter> {

        fun isShowChooseBox(): Boolean

        fun updateShoppingCardData(data: List<ShoppingCartOrderBean>)

        fun deleteChoosedSuccess()

        fun updateGoodsNumSuccess()

        fun getDefaultAddress(): GoodsAddressBean?

        /** The lines the cart shows (the live list). */
        fun getShoppingCartListData(): ArrayList<ShoppingCartOrderBean>

        /**
         * showUI defaults to true. The presenter passes the default address, else the first one,
         * and null when the user has none.
         */
        fun updateAddressUI(mDefaultAddress: GoodsAddressBean?, showUI: Boolean = true)
    }

    interface Presenter : ITSListPresenter<GoodsBean> {

        fun requestShoppingCartData()

        /** Deletes the chosen lines. */
        fun deleteChoosed()

        /**
         * quantity is the new count to store, not a change; position indexes
         * getShoppingCartListData().
         */
        fun updateGoodsNum(quantity: Int, position: Int)

        fun shareGoods(goodsBean: GoodsBean, bitmap: Bitmap, shareType: OnlySharePopWindwow.ShareType)
    }
}
