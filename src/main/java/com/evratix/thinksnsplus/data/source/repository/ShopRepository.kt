/*
 * Wraps ShopClient for the mall: goods lists, categories, brands, adverts, the shopping cart,
 * orders and delivery addresses. Almost every call goes through the private io() extension, so the
 * request runs on Schedulers.io() and results are delivered on the main thread. createGoodsOrder
 * and getGoddsOrderById set only subscribeOn, so they deliver on an io thread. Some results are
 * reshaped on the way: deleteShoppingCart sends ids [3, 8] as "3,8" and turns a null item into
 * Unit.
 */
package com.evratix.thinksnsplus.data.source.repository

import com.evratix.thinksnsplus.data.beans.shop.BrandBean
import com.evratix.thinksnsplus.data.beans.shop.CreatOrderRequestBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartCountBean
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartOrderBean
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartRequestBean
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartUpdateRequestBean
import com.evratix.thinksnsplus.data.source.remote.ServiceManager
import com.evratix.thinksnsplus.data.source.remote.ShopClient
import com.google.gson.JsonObject
import javax.inject.Inject
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * The mall's data: every call runs on io and answers on the main thread.
 */
class ShopRepository @Inject constructor(serviceManager: ServiceManager) {

    /**
     * Read once at construction; every method uses this same client.
     */
    private val client: ShopClient = serviceManager.shopClient

    /**
     * Applied last in each chain, so the map steps before it also run on the io thread.
     */
    private fun <T> Observable<T>.io(): Observable<T> = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    fun getGoodsList(categoryId: Long?, classifyId: Long?, brandId: Int?, collect: String?, keyWords: String?, userId: Long?,
                     offset: Int, limit: Int): Observable<List<GoodsBean>> =
            client.getGoodsList(categoryId, classifyId, brandId, collect, keyWords, userId, offset, limit).io()

    fun getGoodsCategories(): Observable<List<GoodsCategoriesBean>> = client.getGoodsCategories().io()

    /**
     * toMutableList copies the brands into a new list the caller may change without touching the
     * client's result.
     */
    fun getBrandList(keyWords: String?, offset: Int, limint: Int): Observable<MutableList<BrandBean>> =
            client.getBrandList(keyWords, offset, limint).map { it.toMutableList() }.io()

    /** The first of the mall's adverts (JSON as RealAdvertListBean reads it), or null when there is none. */
    fun getMallAdvert(): Observable<JsonObject?> = client.getMallAdverts().map { it.firstOrNull() }.io()

    fun getShoppingCartCount(): Observable<ShoppingCartCountBean> = client.getShoppingCartCount().io()

    fun getShoppingCart(): Observable<List<ShoppingCartOrderBean>> = client.getShoppingCart().io()

    /**
     * The cast only widens the item type to Any, matching the other cart writes.
     */
    fun updateShoppingCartGoodsNum(cartId: Long, body: ShoppingCartUpdateRequestBean): Observable<Any> =
            client.updateShoppingCartGoodsNum(cartId, body).map { it as Any }.io()

    /** A delete answers 204 with no body: Unit stands for it. */
    fun deleteShoppingCart(ids: List<Long>): Observable<Any> =
            client.deleteShoppingCart(ids.joinToString(",")).map { it ?: Unit }.io()

    fun createShoppingCartOrder(body: ShoppingCartRequestBean): Observable<GoodsOrderBean> = client.createShoppingCartOrder(body).io()

    /** Not switched to the main thread: the caller does it. */
    fun createGoodsOrder(body: CreatOrderRequestBean): Observable<GoodsOrderBean> = client.createGoodsOrder(body).subscribeOn(Schedulers.io())

    /**
     * Like createGoodsOrder, this delivers on an io thread; a caller that updates views must
     * observe on the main thread itself.
     */
    fun getGoddsOrderById(id: Long): Observable<GoodsOrderBean> = client.getGoodsOrder(id).subscribeOn(Schedulers.io())

    fun getGoodsOrders(offset: Int, limit: Int): Observable<List<GoodsOrderBean>> = client.getGoodsOrders(offset, limit).io()

    /**
     * A null item is replaced by Unit so onNext never receives null.
     */
    fun deleteGoodsOrder(id: Long): Observable<Any> = client.deleteGoodsOrder(id).map { it ?: Unit }.io()

    /**
     * A getter, not a stored value: each read builds a new observable, and so a new request once
     * subscribed.
     */
    val goodsAddress: Observable<List<GoodsAddressBean>>
        get() = client.getGoodsAddress().io()

    fun addGoodsAddress(address: GoodsAddressBean): Observable<GoodsAddressBean> = client.addGoodsAddress(address).io()
}
