/*
 * Sets the calls between the brand picker's list and its presenter. The view adds only the keyword
 * to the base paging calls.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.brand_list

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.shop.BrandBean

/**
 * MVP contract of the brand picker: a paged brand list searched by keyword.
 */
interface GoodsBrandListContract {

    interface View : ITSListView<BrandBean, Presenter> {
        /**
         * Null means no keyword; the fragment maps empty input to null.
         */
        fun getKeyWords(): String?
    }

    interface Presenter : ITSListPresenter<BrandBean>
}
