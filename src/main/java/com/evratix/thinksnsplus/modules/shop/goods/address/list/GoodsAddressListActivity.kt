/*
 * Loads the user's addresses into a list and marks the one whose id matches the address passed in;
 * tapping a row returns that address and closes the screen. The add button opens the add screen
 * for a result, and when that screen reports success the whole list is reloaded from the server.
 * The adapter reads the activity's addresses field directly, so every change to that list must be
 * followed by a data-set refresh.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.list

import android.os.Parcelable
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import com.evratix.thinksnsplus.data.source.repository.ShopRepository
import com.evratix.thinksnsplus.modules.shop.goods.address.add.AddGoodsAddressActivity
import rx.Subscription

/**
 * 收货地址: the signed-in user's addresses; choosing one returns it under
 * "bundle_goods_address" (the one passed in shows as chosen).
 */
class GoodsAddressListActivity : AppCompatActivity() {

    private val addresses = ArrayList<GoodsAddressBean>()
    /**
     * Null when no address was passed in. Only the id is kept, so a row is marked by its id, not
     * by equal contents.
     */
    private var chosenId: Int? = null
    private var subscription: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_goods_address_list)
        chosenId = intent.getParcelableExtra<GoodsAddressBean>(AddGoodsAddressActivity.BUNDLE_GOODS_ADDRESS)?.id
        val list = findViewById<RecyclerView>(R.id.rv_address)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_goods_address, parent, false)) {}

            override fun getItemCount() = addresses.size

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                val a = addresses[position]
                holder.itemView.findViewById<TextView>(R.id.tv_name).text = a.name + "  " + a.phone
                // Missing parts are dropped and the rest joined with no separator, e.g. province
                // "A", city null, county "C" and detail "D" show as "ACD".
                holder.itemView.findViewById<TextView>(R.id.tv_address).text = listOf(a.province, a.city, a.county, a.detail).filterNotNull().joinToString("")
                // INVISIBLE keeps the mark's space, so rows line up whether or not they are
                // marked.
                holder.itemView.findViewById<View>(R.id.iv_choose).visibility = if (a.id == chosenId) View.VISIBLE else View.INVISIBLE
                holder.itemView.setOnClickListener {
                    setResult(Activity.RESULT_OK, Intent().putExtra(AddGoodsAddressActivity.BUNDLE_GOODS_ADDRESS, a as Parcelable))
                    finish()
                }
            }
        }
        findViewById<View>(R.id.tv_add_address).setOnClickListener {
            startActivityForResult(Intent(this, AddGoodsAddressActivity::class.java), REQUEST_ADD)
        }
        // The list stays empty until this first load replies.
        load()
    }

    private fun load() {
        subscription = ShopRepository(AppApplication.getAppComponent().serviceManager()).goodsAddress
                .subscribe(object : BaseSubscribeForV2<List<GoodsAddressBean>>() {
                    override fun onSuccess(data: List<GoodsAddressBean>) {
                        // The reply replaces the list entirely, so a reload never duplicates rows.
                        addresses.clear()
                        addresses.addAll(data)
                        findViewById<RecyclerView>(R.id.rv_address).adapter?.notifyDataSetChanged()
                    }
                })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful save reloads; backing out of the add screen leaves the list as it is.
        if (requestCode == REQUEST_ADD && resultCode == Activity.RESULT_OK) {
            load()
        }
    }

    override fun onDestroy() {
        subscription?.unsubscribe()
        super.onDestroy()
    }

    companion object {
        /**
         * The request code that tells the add screen's result apart in onActivityResult.
         */
        private const val REQUEST_ADD = 1
    }
}
