/*
 * Opens the cart checkout with the chosen lines and an optional address, put into a bundle under
 * the fragment's argument keys. getFragment hands the extras to the fragment as arguments, and
 * componentInject builds the presenter with that fragment as its view.
 */
package com.evratix.thinksnsplus.modules.shop.shopping_cart.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartOrderBean

/**
 * 购物车结算: the chosen cart lines and the address to send them to.
 */
class ShoppingCartOrderActivity : TSActivity<ShoppingCartOrderPresenter, ShoppingCartOrderFragment>() {

    override fun getFragment(): ShoppingCartOrderFragment = ShoppingCartOrderFragment.newInstance(intent.extras)

    override fun componentInject() {
        DaggerShoppingCartOrderComponent.builder().appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .shoppingCartOrderPresenterModule(ShoppingCartOrderPresenterModule(mContanierFragment)).build().inject(this)
    }

    companion object {
        fun start(activity: Activity, chosen: ArrayList<ShoppingCartOrderBean>, address: GoodsAddressBean?) {
            val bundle = Bundle()
            // The lines travel as a Parcelable list under ARG_SHOPPING_CART_DATA, which the
            // fragment reads from its arguments.
            bundle.putParcelableArrayList(ShoppingCartOrderFragment.ARG_SHOPPING_CART_DATA, chosen)
            // With no address the key is left out, so the fragment finds no ARG_ADDRESS_DATA.
            address?.let { bundle.putParcelable(ShoppingCartOrderFragment.ARG_ADDRESS_DATA, it) }
            activity.startActivity(Intent(activity, ShoppingCartOrderActivity::class.java).putExtras(bundle))
        }
    }
}
