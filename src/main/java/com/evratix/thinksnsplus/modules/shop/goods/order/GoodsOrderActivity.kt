/*
 * Hosts the goods order screen. getFragment passes the intent's extras to the fragment as its
 * arguments. componentInject then wraps that fragment, mContanierFragment, in the module, so the
 * presenter it builds uses the fragment as its view.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication

/**
 * 确认订单 of one goods: extras goods_data (the goods) and is_origin (bought at the original price).
 */
class GoodsOrderActivity : TSActivity<GoodsOrderPresenter, GoodsOrderFragment>() {

    override fun getFragment(): GoodsOrderFragment = GoodsOrderFragment.newInstance(intent.extras)

    override fun componentInject() {
        DaggerGoodsOrderComponent.builder().appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .goodsOrderPresenterModule(GoodsOrderPresenterModule(mContanierFragment)).build().inject(this)
    }
}
