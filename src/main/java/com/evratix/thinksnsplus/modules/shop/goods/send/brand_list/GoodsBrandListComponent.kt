/*
 * Builds the brand picker's presenter. The module holds the contract view, and the builder
 * collects the app component and that module. inject makes a GoodsBrandListPresenter around the
 * view and lets ShopInjector set its mShopRepository. Whatever inject returns is set as the
 * activity's mPresenter through BaseActivity_MembersInjector.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.brand_list

import com.evratix.common.base.BaseActivity_MembersInjector
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import com.evratix.thinksnsplus.modules.shop.ShopInjector
import dagger.Module
import dagger.Provides

@Module
class GoodsBrandListPresenterModule(private val view: GoodsBrandListContract.View) {
    @Provides
    fun provideGoodsBrandListContractView(): GoodsBrandListContract.View = view
}

interface GoodsBrandListComponent : InjectComponent<GoodsBrandListActivity>

/** Makes the brand picker's presenter with the activity's fragment as its view. */
@FragmentScoped
class DaggerGoodsBrandListComponent private constructor(private val app: AppComponent, private val module: GoodsBrandListPresenterModule) : GoodsBrandListComponent {

    override fun inject(t: GoodsBrandListActivity) {
        val presenter = GoodsBrandListPresenter(module.provideGoodsBrandListContractView())
        // The lambda is how the repository reaches the presenter's field; the activity receives
        // ShopInjector.inject's return value.
        BaseActivity_MembersInjector.injectMPresenter(t, ShopInjector.inject(app, presenter) { presenter.mShopRepository = it })
    }

    class Builder {
        private var app: AppComponent? = null
        private var module: GoodsBrandListPresenterModule? = null

        fun appComponent(appComponent: AppComponent) = apply { app = appComponent }

        fun goodsBrandListPresenterModule(m: GoodsBrandListPresenterModule) = apply { module = m }

        /**
         * Throws NullPointerException unless appComponent and goodsBrandListPresenterModule were
         * both set first.
         */
        fun build(): GoodsBrandListComponent = DaggerGoodsBrandListComponent(app!!, module!!)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
