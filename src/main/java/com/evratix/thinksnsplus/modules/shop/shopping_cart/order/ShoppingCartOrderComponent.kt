/*
 * Builds the cart checkout's presenter. The module holds the contract view, and the builder
 * collects the app component and that module. inject makes a ShoppingCartOrderPresenter around the
 * view and lets ShopInjector set its mShopRepository. The returned presenter is stored in the
 * activity through BaseActivity_MembersInjector.injectMPresenter.
 */
package com.evratix.thinksnsplus.modules.shop.shopping_cart.order

import com.evratix.common.base.BaseActivity_MembersInjector
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import com.evratix.thinksnsplus.modules.shop.ShopInjector
import dagger.Module
import dagger.Provides

@Module
class ShoppingCartOrderPresenterModule(private val view: ShoppingCartOrderContract.View) {
    @Provides
    fun provideShoppingCartOrderContractView(): ShoppingCartOrderContract.View = view
}

interface ShoppingCartOrderComponent : InjectComponent<ShoppingCartOrderActivity>

/** Makes the cart checkout's presenter with the activity's fragment as its view. */
@FragmentScoped
class DaggerShoppingCartOrderComponent private constructor(private val app: AppComponent, private val module: ShoppingCartOrderPresenterModule) : ShoppingCartOrderComponent {

    override fun inject(t: ShoppingCartOrderActivity) {
        val presenter = ShoppingCartOrderPresenter(module.provideShoppingCartOrderContractView())
        // The activity's mPresenter becomes whatever ShopInjector.inject returns; the lambda
        // assigns the repository field.
        BaseActivity_MembersInjector.injectMPresenter(t, ShopInjector.inject(app, presenter) { presenter.mShopRepository = it })
    }

    class Builder {
        private var app: AppComponent? = null
        private var module: ShoppingCartOrderPresenterModule? = null

        fun appComponent(appComponent: AppComponent) = apply { app = appComponent }

        fun shoppingCartOrderPresenterModule(m: ShoppingCartOrderPresenterModule) = apply { module = m }

        /**
         * Throws NullPointerException unless appComponent and shoppingCartOrderPresenterModule
         * were both called before build.
         */
        fun build(): ShoppingCartOrderComponent = DaggerShoppingCartOrderComponent(app!!, module!!)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
