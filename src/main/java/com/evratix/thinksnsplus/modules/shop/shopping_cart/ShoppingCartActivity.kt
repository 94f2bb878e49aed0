/*
 * Hosts the cart fragment with the intent's extras. componentInject is empty because the fragment
 * gets its presenter from DaggerShoppingCartComponent; start opens the cart with no extras.
 */
package com.evratix.thinksnsplus.modules.shop.shopping_cart

import android.app.Activity
import android.content.Intent
import com.evratix.baseproject.base.TSActivity

/**
 * 购物车: the fragment injects its own presenter.
 */
class ShoppingCartActivity : TSActivity<ShoppingCartPresenter, ShoppingCartFragment>() {

    override fun getFragment(): ShoppingCartFragment = ShoppingCartFragment.newInstance(intent.extras)

    override fun componentInject() {
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, ShoppingCartActivity::class.java))
        }
    }
}
