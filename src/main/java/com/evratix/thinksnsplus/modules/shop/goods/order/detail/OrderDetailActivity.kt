package com.evratix.thinksnsplus.modules.shop.goods.order.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean

/**
 * 订单详情: here only the screen the order rows open (the order in [BUNDLE_ORDER], whether the
 * seller looks at it in [BUNDLE_IS_SELLER]).
 */
class OrderDetailActivity : Activity() {

    companion object {
        const val BUNDLE_ORDER = "bundle_goods_order"
        const val BUNDLE_IS_SELLER = "bundle_is_seller"

        fun start(context: Context, order: GoodsOrderBean, isSeller: Boolean) {
            context.startActivity(Intent(context, OrderDetailActivity::class.java)
                    .putExtra(BUNDLE_ORDER, order as java.io.Serializable).putExtra(BUNDLE_IS_SELLER, isSeller))
        }
    }
}
