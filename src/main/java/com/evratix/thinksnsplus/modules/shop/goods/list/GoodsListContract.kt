/*
 * The list view supplies every filter that the presenter reads when it builds a goods request. The
 * optional update methods receive the home's categories, brands, advert and cart count. Methods
 * with default bodies let a plain list view ignore what only the home uses.
 */
package com.evratix.thinksnsplus.modules.shop.goods.list

import android.graphics.Bitmap
import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.RealAdvertListBean
import com.evratix.thinksnsplus.data.beans.shop.BrandBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartCountBean
import com.evratix.thinksnsplus.widget.popwindow.OnlySharePopWindwow

/**
 * MVP contract of the goods lists and the mall home: what the list asks for (mall, category,
 * brand, collection, keyword, seller) and what the home shows besides the goods.
 */
interface GoodsListContract {

    interface View : ITSListView<GoodsBean, Presenter> {

        /** The category page's category (its id filters the goods; 0 or null: all). */
        var categories: GoodsCategoriesBean?

        fun getBrandId(): Int? = null

        /**
         * Passed straight into the goods request; null by default.
         */
        fun getCollect(): String? = null

        /** The home's tab: 0 categories, 1 brands. */
        fun getCurrentTabType(): Int = 0

        fun getKeyWords(): String?

        /** The mall the goods belong to (1 points, 2 point coupons, 3 limited); null: any. */
        fun getCurrenCategoryId(): Long?

        fun getType(): Int

        /**
         * Passed as the user filter of the goods request; null when the list is not one user's.
         */
        fun getUserId(): Long?

        fun doSearch(str: String)

        fun updateGoodsCategories(list: List<GoodsCategoriesBean>) {}

        fun updateGoodsBrands(list: MutableList<BrandBean>) {}

        fun showTopAdvert(data: RealAdvertListBean?) {}

        fun updateShoppingCartCount(data: ShoppingCartCountBean) {}
    }

    interface Presenter : ITSListPresenter<GoodsBean> {

        /**
         * The presenter only asks for the count when someone is signed in.
         */
        fun getShoppingCartCount()

        fun getGoodsCategories()

        fun getGoodsBrands()

        /** Drops the list request in flight. */
        fun releaseRequst()

        /**
         * Shares through the current activity; nothing happens when there is none.
         */
        fun shareGoods(goodsBean: GoodsBean, bitmap: Bitmap, shareType: OnlySharePopWindwow.ShareType)
    }
}
