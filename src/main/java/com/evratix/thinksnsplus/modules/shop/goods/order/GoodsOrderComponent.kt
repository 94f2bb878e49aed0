/*
 * Builds the goods order presenter. The module holds the contract view, and the builder collects
 * the app component and that module. inject then makes a GoodsOrderPresenter around the view and
 * lets ShopInjector fill its mShopRepository from the app component. The result is set as the
 * activity's mPresenter.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order

import com.evratix.common.base.BaseActivity_MembersInjector
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import com.evratix.thinksnsplus.modules.shop.ShopInjector
import dagger.Module
import dagger.Provides

@Module
class GoodsOrderPresenterModule(private val view: GoodsOrderContract.View) {
    @Provides
    fun provideGoodsOrderContractView(): GoodsOrderContract.View = view
}

interface GoodsOrderComponent : InjectComponent<GoodsOrderActivity>

/** Makes the goods order's presenter with the activity's fragment as its view. */
@FragmentScoped
class DaggerGoodsOrderComponent private constructor(private val app: AppComponent, private val module: GoodsOrderPresenterModule) : GoodsOrderComponent {

    override fun inject(t: GoodsOrderActivity) {
        val presenter = GoodsOrderPresenter(module.provideGoodsOrderContractView())
        // Whatever ShopInjector.inject returns becomes the activity's presenter; the lambda is how
        // the repository reaches the presenter's field.
        BaseActivity_MembersInjector.injectMPresenter(t, ShopInjector.inject(app, presenter) { presenter.mShopRepository = it })
    }

    class Builder {
        private var app: AppComponent? = null
        private var module: GoodsOrderPresenterModule? = null

        fun appComponent(appComponent: AppComponent) = apply { app = appComponent }

        fun goodsOrderPresenterModule(m: GoodsOrderPresenterModule) = apply { module = m }

        /**
         * Both setters must be called first: a missing app component or module throws
         * NullPointerException at the !! here.
         */
        fun build(): GoodsOrderComponent = DaggerGoodsOrderComponent(app!!, module!!)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
