/*
 * Hosts the order list fragment and passes it the intent extras. componentInject is empty because
 * the fragment gets its presenter from DaggerGoodsOrderMsgListPresenterComponent itself.
 */
package com.evratix.thinksnsplus.modules.shop.goods.paied

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.modules.shop.goods.order.msg.GoodsOrderMsgListFragment
import com.evratix.thinksnsplus.modules.shop.goods.order.msg.GoodsOrderMsgListPresenter

/**
 * 我的订单: the signed-in user's goods orders (the fragment injects its own presenter).
 */
class MineOrderContainerActivity : TSActivity<GoodsOrderMsgListPresenter, GoodsOrderMsgListFragment>() {

    override fun getFragment(): GoodsOrderMsgListFragment = GoodsOrderMsgListFragment.newInstance(intent.extras)

    override fun componentInject() {
    }
}
