package com.evratix.thinksnsplus.modules.shop.goods.detail.container

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean

/**
 * 商品详情: here only the screen the goods lists and advert links open (the goods in the extra
 * [BUNDLE_GOODS]).
 */
class GoodsDetailActivity : Activity() {

    companion object {
        const val BUNDLE_GOODS = "bundle_goods"

        fun start(context: Context, goodsBean: GoodsBean) {
            val intent = Intent(context, GoodsDetailActivity::class.java).putExtra(BUNDLE_GOODS, goodsBean as Parcelable)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
