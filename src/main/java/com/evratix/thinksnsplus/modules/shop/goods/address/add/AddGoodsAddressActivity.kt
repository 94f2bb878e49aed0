/*
 * Reads the address form and builds an address bean, leaving each blank field null. When the save
 * button is tapped, it sends the bean through a new ShopRepository. The address saved by the
 * server is returned to the caller as a Parcelable extra and the screen closes. Failures only
 * write a message into the tip text. The request's subscription is dropped in onDestroy.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.add

import android.os.Parcelable
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import com.evratix.thinksnsplus.data.source.repository.ShopRepository
import rx.Subscription

/**
 * 新增收货地址: saves the address and returns it under [BUNDLE_GOODS_ADDRESS].
 */
class AddGoodsAddressActivity : AppCompatActivity() {

    private var subscription: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_goods_address)
        findViewById<TextView>(R.id.bt_save).setOnClickListener { save() }
    }

    /**
     * Trims the field and turns an empty result into null, so a field of only spaces is sent as
     * null rather than as blank text.
     */
    private fun text(id: Int): String? = findViewById<EditText>(id).text.toString().trim().ifEmpty { null }

    private fun save() {
        val address = GoodsAddressBean()
        address.name = text(R.id.et_name)
        address.phone = text(R.id.et_phone)
        address.province = text(R.id.et_province)
        address.city = text(R.id.et_city)
        address.county = text(R.id.et_county)
        address.detail = text(R.id.et_detail)
        address.isIs_default = findViewById<CheckBox>(R.id.cb_default).isChecked
        val tip = findViewById<TextView>(R.id.tv_tip)
        subscription = ShopRepository(AppApplication.getAppComponent().serviceManager()).addGoodsAddress(address)
                .subscribe(object : BaseSubscribeForV2<GoodsAddressBean>() {
                    override fun onSuccess(data: GoodsAddressBean) {
                        // The cast selects the Parcelable overload of putExtra, matching how the
                        // same key is read with getParcelableExtra in the address list.
                        setResult(Activity.RESULT_OK, Intent().putExtra(BUNDLE_GOODS_ADDRESS, data as Parcelable))
                        finish()
                    }

                    override fun onFailure(message: String?, code: Int) {
                        tip.text = message
                    }

                    override fun onException(throwable: Throwable?) {
                        tip.text = getString(R.string.err_net_not_work)
                    }
                })
    }

    override fun onDestroy() {
        subscription?.unsubscribe()
        super.onDestroy()
    }

    companion object {
        /**
         * The same key carries an address back from this screen and from the address list.
         */
        const val BUNDLE_GOODS_ADDRESS = "bundle_goods_address"
    }
}
