/*
 * Hosts the brand picker. startForResult opens it from a fragment, passing the current brand, if
 * any, and the activity hands its extras to the fragment as arguments. componentInject builds the
 * presenter with that fragment as its view, and the chosen brand comes back in the result.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.brand_list

import android.os.Parcelable
import android.content.Intent
import androidx.fragment.app.Fragment
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.shop.BrandBean

/**
 * 品牌选择: the chosen brand comes back under [BUNDLE_BRAND].
 */
class GoodsBrandListActivity : TSActivity<GoodsBrandListPresenter, GoodsBrandListFragment>() {

    override fun getFragment(): GoodsBrandListFragment = GoodsBrandListFragment.newInstance(intent.extras)

    override fun componentInject() {
        DaggerGoodsBrandListComponent.builder().appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .goodsBrandListPresenterModule(GoodsBrandListPresenterModule(mContanierFragment)).build().inject(this)
    }

    companion object {
        /**
         * The same key carries the current brand in and the chosen brand back in the result
         * intent.
         */
        const val BUNDLE_BRAND = "bundle_edit_goods_brand_data"

        /** Opens the picker from a fragment, which gets the chosen brand in its onActivityResult. */
        fun startForResult(fragment: Fragment, current: BrandBean?, requestCode: Int) {
            val intent = Intent(fragment.activity, GoodsBrandListActivity::class.java)
            // With no current brand the extra is left out, so the picker's arguments have no
            // BUNDLE_BRAND at all; the cast selects the Parcelable putExtra overload.
            current?.let { intent.putExtra(BUNDLE_BRAND, it as Parcelable) }
            fragment.startActivityForResult(intent, requestCode)
        }
    }
}
