/*
 * Builds the cart presenter for ShoppingCartFragment. The module holds the contract view, and the
 * builder collects the app component and that module. inject makes a ShoppingCartPresenter around
 * the view and lets ShopInjector fill its mShopRepository. The result goes straight into the
 * fragment's shoppingCartPresenter field.
 */
package com.evratix.thinksnsplus.modules.shop.shopping_cart

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import com.evratix.thinksnsplus.modules.shop.ShopInjector
import dagger.Module
import dagger.Provides

@Module
class ShoppingCartModule(private val view: ShoppingCartContract.View) {
    @Provides
    fun provideShoppingCartContractView(): ShoppingCartContract.View = view
}

interface ShoppingCartComponent : InjectComponent<ShoppingCartFragment>

/** Makes the cart's presenter with the fragment as its view. */
@FragmentScoped
class DaggerShoppingCartComponent private constructor(private val app: AppComponent, private val module: ShoppingCartModule) : ShoppingCartComponent {

    override fun inject(t: ShoppingCartFragment) {
        val presenter = ShoppingCartPresenter(module.provideShoppingCartContractView())
        // The fragment's field receives ShopInjector.inject's return value; the lambda is how the
        // repository reaches the presenter.
        t.shoppingCartPresenter = ShopInjector.inject(app, presenter) { presenter.mShopRepository = it }
    }

    class Builder {
        private var app: AppComponent? = null
        private var module: ShoppingCartModule? = null

        fun appComponent(appComponent: AppComponent) = apply { app = appComponent }

        fun shoppingCartModule(m: ShoppingCartModule) = apply { module = m }

        /**
         * Throws NullPointerException if appComponent or shoppingCartModule was not called first.
         */
        fun build(): ShoppingCartComponent = DaggerShoppingCartComponent(app!!, module!!)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
