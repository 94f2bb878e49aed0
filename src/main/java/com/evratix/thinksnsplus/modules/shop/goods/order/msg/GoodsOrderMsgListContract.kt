/*
 * Sets what the order list's presenter and fragment call on each other. Paging and list state come
 * from the ITSList base interfaces.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.msg

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean

/**
 * MVP contract of the signed-in user's goods orders.
 */
interface GoodsOrderMsgListContract {

    interface View : ITSListView<GoodsOrderBean, Presenter> {
        fun confirmOrderSuccess(position: Int)
    }

    interface Presenter : ITSListPresenter<GoodsOrderBean> {
        /**
         * position indexes the view's getListDatas(), which the presenter reads before it sends
         * the request.
         */
        fun deleteOrder(position: Int)
    }
}
