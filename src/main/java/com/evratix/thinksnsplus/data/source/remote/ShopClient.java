/*
 * Each method is one mall endpoint, and the interface holds no state. Lists page by offset and
 * limit, where offset counts the items already loaded: with limit 20, the second page is at offset
 * 20. Null query values are left out of the URL, so getGoodsList with only keyword set filters by
 * the keyword alone.
 */
package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.thinksnsplus.data.beans.shop.BrandBean;
import com.evratix.thinksnsplus.data.beans.shop.CreatOrderRequestBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean;
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartCountBean;
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartOrderBean;
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartRequestBean;
import com.evratix.thinksnsplus.data.beans.shop.ShoppingCartUpdateRequestBean;
import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * The mall's REST calls: goods, categories, brands, the cart, orders and delivery addresses.
 */
public interface ShopClient {

    /** Goods of one mall (category_id), category, brand, collection, keyword or seller; paged. */
    @GET("api/v2/commodities")
    Observable<List<GoodsBean>> getGoodsList(@Query("category_id") Long categoryId, @Query("classify_id") Long classifyId,
                                             @Query("brand_id") Integer brandId, @Query("collect") String collect,
                                             @Query("keyword") String keyword, @Query("user_id") Long userId,
                                             @Query("offset") Integer offset, @Query("limit") Integer limit);

    @GET("api/v2/commodities/{id}")
    Observable<GoodsBean> getGoods(@Path("id") long id);

    /**
     * The whole category list at once, with no paging.
     */
    @GET("api/v2/commodity-categories")
    Observable<List<GoodsCategoriesBean>> getGoodsCategories();

    /**
     * A null keyword is left out of the query, so every brand is listed, a page at a time.
     */
    @GET("api/v2/commodity-brands")
    Observable<List<BrandBean>> getBrandList(@Query("keyword") String keyword, @Query("offset") Integer offset,
                                             @Query("limit") Integer limit);

    /** The mall's top adverts (as RealAdvertListBean reads them). */
    @GET("api/v2/commodity-adverts")
    Observable<List<JsonObject>> getMallAdverts();

    @GET("api/v2/user/shopping-cart/count")
    Observable<ShoppingCartCountBean> getShoppingCartCount();

    @GET("api/v2/user/shopping-cart")
    Observable<List<ShoppingCartOrderBean>> getShoppingCart();

    /**
     * Sends the update as a JSON body through PATCH; the answer comes back as a raw ResponseBody
     * and is not parsed.
     */
    @PATCH("api/v2/user/shopping-cart/{id}")
    Observable<ResponseBody> updateShoppingCartGoodsNum(@Path("id") long cartId, @Body ShoppingCartUpdateRequestBean body);

    /** Removes the cart lines of the comma-separated ids. */
    @DELETE("api/v2/user/shopping-cart")
    Observable<ResponseBody> deleteShoppingCart(@Query("ids") String ids);

    /**
     * Creates an order at the cart's orders path from the request body and answers with the
     * GoodsOrderBean.
     */
    @POST("api/v2/user/shopping-cart/orders")
    Observable<GoodsOrderBean> createShoppingCartOrder(@Body ShoppingCartRequestBean body);

    /**
     * Creates an order from a CreatOrderRequestBean at the user's commodity-orders path, the same
     * path that lists and reads orders.
     */
    @POST("api/v2/user/commodity-orders")
    Observable<GoodsOrderBean> createGoodsOrder(@Body CreatOrderRequestBean body);

    @GET("api/v2/user/commodity-orders/{id}")
    Observable<GoodsOrderBean> getGoodsOrder(@Path("id") long id);

    /**
     * The user's orders, paged by offset as above.
     */
    @GET("api/v2/user/commodity-orders")
    Observable<List<GoodsOrderBean>> getGoodsOrders(@Query("offset") Integer offset, @Query("limit") Integer limit);

    /**
     * Answers with a raw ResponseBody, so callers judge success by whether the Observable errors.
     */
    @DELETE("api/v2/user/commodity-orders/{id}")
    Observable<ResponseBody> deleteGoodsOrder(@Path("id") long id);

    @GET("api/v2/user/commodity-addresses")
    Observable<List<GoodsAddressBean>> getGoodsAddress();

    /**
     * Posts the address as JSON and answers with the address as the server stored it.
     */
    @POST("api/v2/user/commodity-addresses")
    Observable<GoodsAddressBean> addGoodsAddress(@Body GoodsAddressBean body);
}
