/*
 * Declares the seller's shipping-input screen and how it is opened. start puts only the order, as
 * Serializable, under BUNDLE_ORDER. The express argument does not go into the intent.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean

/**
 * 填写发货信息: here only the screen the seller's order rows open (the order in [BUNDLE_ORDER]).
 */
class ExpressInputActivity : Activity() {

    companion object {
        const val BUNDLE_ORDER = "bundle_goods_order"

        fun start(context: Context, express: Any?, order: GoodsOrderBean) {
            context.startActivity(Intent(context, ExpressInputActivity::class.java).putExtra(BUNDLE_ORDER, order as java.io.Serializable))
        }
    }
}
