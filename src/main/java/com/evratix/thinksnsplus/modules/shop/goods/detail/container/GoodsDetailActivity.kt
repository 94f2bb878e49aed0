/*
 * Shows a goods item's details as formatted text in a text fragment. When the goods passed in
 * already has a title, it is shown at once; otherwise the goods is fetched by its id. Either way,
 * one line is built from the title, the score or stamps price and the freight.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail.container

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.evratix.baseproject.base.TSActivity
import com.evratix.baseproject.base.TSTextFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.utils.ShopUtils
import rx.Observable

/**
 * 商品详情: the fields of the goods in the extra [BUNDLE_GOODS].
 */
class GoodsDetailActivity : TSActivity<Any, TSTextFragment>() {

    override fun getFragment(): TSTextFragment = TSTextFragment.newInstance(getString(R.string.goods_detail))

    override fun componentInject() {
    }

    override fun initData() {
        // Without the extra, initData returns before any request is made.
        val goods = intent.getParcelableExtra<GoodsBean>(BUNDLE_GOODS) ?: return
        // An advert link hands over the goods' id only: then the goods is asked for.
        mContanierFragment.show(if (goods.title != null) Observable.just(goods)
        else AppApplication.getAppComponent().serviceManager().shopClient.getGoods(goods.id)) {
            // category_id 1 means score; any other value means stamps.
            getString(R.string.goods_detail_format, it.title, if (it.category_id == 1) getString(R.string.num_with_score, it.score)
            else getString(R.string.num_with_stamps, it.stamps), ShopUtils.convertPriceToStr(this, it.freight))
        }
    }

    companion object {
        const val BUNDLE_GOODS = "bundle_goods"

        fun start(context: Context, goodsBean: GoodsBean) {
            // The cast picks the Parcelable overload of putExtra, matching the getParcelableExtra
            // read in initData.
            val intent = Intent(context, GoodsDetailActivity::class.java).putExtra(BUNDLE_GOODS, goodsBean as Parcelable)
            // Starting from a context that is not an Activity requires a new task.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
