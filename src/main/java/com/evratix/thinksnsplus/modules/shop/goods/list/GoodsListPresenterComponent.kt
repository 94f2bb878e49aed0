/*
 * Supplies the goods-list fragment's presenter. The builder must get both the app component and
 * the module. On each inject, the module's view is passed to a new presenter. ShopInjector then
 * fills that presenter, setting the shop repository through its callback, and the result is
 * assigned to the fragment.
 */
package com.evratix.thinksnsplus.modules.shop.goods.list

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import com.evratix.thinksnsplus.modules.shop.ShopInjector
import dagger.Module
import dagger.Provides

@Module
class GoodsListPresenterModule(private val view: GoodsListContract.View) {
    @Provides
    fun provideGoodsListContractView(): GoodsListContract.View = view
}

interface GoodsListPresenterComponent : InjectComponent<GoodsListFragment>

/** Makes the goods list's presenter with the fragment as its view. */
@FragmentScoped
class DaggerGoodsListPresenterComponent private constructor(private val app: AppComponent, private val module: GoodsListPresenterModule) : GoodsListPresenterComponent {

    override fun inject(t: GoodsListFragment) {
        val presenter = GoodsListPresenter(module.provideGoodsListContractView())
        // The callback is where the shop repository reaches the presenter, since nothing else in
        // this component sets it.
        t.mGoodsListPresenter = ShopInjector.inject(app, presenter) { presenter.mShopRepository = it }
    }

    class Builder {
        private var app: AppComponent? = null
        private var module: GoodsListPresenterModule? = null

        fun appComponent(appComponent: AppComponent) = apply { app = appComponent }

        fun goodsListPresenterModule(goodsListPresenterModule: GoodsListPresenterModule) = apply { module = goodsListPresenterModule }

        /**
         * Building without calling both setters throws at the !! checks.
         */
        fun build(): GoodsListPresenterComponent = DaggerGoodsListPresenterComponent(app!!, module!!)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
