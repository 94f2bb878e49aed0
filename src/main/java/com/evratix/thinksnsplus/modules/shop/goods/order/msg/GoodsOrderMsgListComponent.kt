/*
 * Builds the order list presenter for GoodsOrderMsgListFragment. The module holds the contract
 * view, and the builder collects the app component and that module. inject makes a
 * GoodsOrderMsgListPresenter around the view and lets ShopInjector set its mShopRepository. The
 * fragment's own field then gets the result, so the hosting activity needs no injection of its
 * own.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.msg

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import com.evratix.thinksnsplus.modules.shop.ShopInjector
import dagger.Module
import dagger.Provides

@Module
class GoodsOrderMsgListPresenterModule(private val view: GoodsOrderMsgListContract.View) {
    @Provides
    fun provideGoodsOrderMsgListContractView(): GoodsOrderMsgListContract.View = view
}

interface GoodsOrderMsgListPresenterComponent : InjectComponent<GoodsOrderMsgListFragment>

/** Makes the order list's presenter with the fragment as its view. */
@FragmentScoped
class DaggerGoodsOrderMsgListPresenterComponent private constructor(private val app: AppComponent, private val module: GoodsOrderMsgListPresenterModule) : GoodsOrderMsgListPresenterComponent {

    override fun inject(t: GoodsOrderMsgListFragment) {
        val presenter = GoodsOrderMsgListPresenter(module.provideGoodsOrderMsgListContractView())
        // Sets the fragment's mGoodsOrderMsgListPresenter directly, instead of going through
        // BaseActivity_MembersInjector as the activity components do.
        t.mGoodsOrderMsgListPresenter = ShopInjector.inject(app, presenter) { presenter.mShopRepository = it }
    }

    class Builder {
        private var app: AppComponent? = null
        private var module: GoodsOrderMsgListPresenterModule? = null

        fun appComponent(appComponent: AppComponent) = apply { app = appComponent }

        fun goodsOrderMsgListPresenterModule(m: GoodsOrderMsgListPresenterModule) = apply { module = m }

        /**
         * Throws NullPointerException unless appComponent and goodsOrderMsgListPresenterModule
         * were both called before build.
         */
        fun build(): GoodsOrderMsgListPresenterComponent = DaggerGoodsOrderMsgListPresenterComponent(app!!, module!!)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
