/*
 * Shows one goods order as a single formatted text. start puts the order, as Serializable, and the
 * seller flag into the intent. The fragment is a TSTextFragment titled order_detail, and initData
 * reads the order back and fills the text from order_detail_format. No component is injected,
 * which is why the presenter type is Any.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.detail

import android.content.Context
import android.content.Intent
import com.evratix.baseproject.base.TSActivity
import com.evratix.baseproject.base.TSTextFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean

/**
 * 订单详情: the fields of the order in [BUNDLE_ORDER] (whether the seller looks at it is in
 * [BUNDLE_IS_SELLER]).
 */
class OrderDetailActivity : TSActivity<Any, TSTextFragment>() {

    override fun getFragment(): TSTextFragment = TSTextFragment.newInstance(getString(R.string.order_detail))

    override fun componentInject() {
    }

    override fun initData() {
        // If the extra is missing or is not a GoodsOrderBean, initData returns without setting any
        // text.
        val order = intent.getSerializableExtra(BUNDLE_ORDER) as? GoodsOrderBean ?: return
        // As the order rows: category_id 2 pays in stamps, any other in score.
        mContanierFragment.setText(getString(R.string.order_detail_format, order.trade_no, order.commodity?.title ?: "",
                order.commodity_option ?: "", order.quantity, order.total_amount,
                getString(if (order.commodity?.category_id == 2) R.string.stamps else R.string.score), order.created_at ?: ""))
    }

    companion object {
        const val BUNDLE_ORDER = "bundle_goods_order"
        const val BUNDLE_IS_SELLER = "bundle_is_seller"

        /**
         * The cast to Serializable selects that putExtra overload, which matches the
         * getSerializableExtra read in initData.
         */
        fun start(context: Context, order: GoodsOrderBean, isSeller: Boolean) {
            context.startActivity(Intent(context, OrderDetailActivity::class.java)
                    .putExtra(BUNDLE_ORDER, order as java.io.Serializable).putExtra(BUNDLE_IS_SELLER, isSeller))
        }
    }
}
