/*
 * Payment calls in two parallel sets: currency-stamps for point coupons and currency for points.
 * Each set has an Alipay order string, an Alipay verify call and a WeChat pay info. The interface
 * also covers VIP config, orders and upgrade, plus points withdrawal and records. Recharge calls
 * are form-encoded with type and amount fields, and most answers are wrapped in BaseJsonV2 with
 * the payload in its data.
 */
package com.evratix.thinksnsplus.data.source.remote;

import com.evratix.common.base.BaseJsonV2;
import com.evratix.thinksnsplus.data.beans.WXPayInfo;
import com.evratix.thinksnsplus.data.beans.integration.IntegrationDetailBean;
import com.evratix.thinksnsplus.data.beans.vip.VipAlipayPayOrderBean;
import com.evratix.thinksnsplus.data.beans.vip.VipConfigBean;
import com.evratix.thinksnsplus.data.beans.vip.VipWechatPayOrderBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import java.util.List;

import rx.Observable;

/**
 * Recharge of the point coupons (stamps currency).
 */
public interface WalletClient {

    /**
     * The answer's data is the order string the Alipay client pays.
     */
    @FormUrlEncoded
    @POST("api/v2/currency-stamps/recharge/alipay")
    Observable<BaseJsonV2<String>> getPointCouponAliPayStr(@Field("type") String type, @Field("amount") Long amount);

    /**
     * Sends back the memo, result and resultStatus that the Alipay client gave after paying, so
     * the server can check the stamps recharge.
     */
    @FormUrlEncoded
    @POST("api/v2/currency-stamps/recharge/alipay-verify")
    Observable<BaseJsonV2<Object>> aliPayIntegrationVerify(@Field("memo") String memo, @Field("result") String result,
                                                           @Field("resultStatus") String resultStatus);

    /**
     * The WeChat counterpart of the Alipay call above: the same type and amount, answered with the
     * WXPayInfo that a WeChat pay request needs.
     */
    @FormUrlEncoded
    @POST("api/v2/currency-stamps/recharge/wechat")
    Observable<BaseJsonV2<WXPayInfo>> getPointCouponWXPayStr(@Field("type") String type, @Field("amount") Long amount);

    @GET("api/v2/vip/config")
    Observable<VipConfigBean> getVipConfig();

    /**
     * An order of number periods of the VIP level, paid in cost_type's way.
     */
    @FormUrlEncoded
    @POST("api/v2/vip/orders/alipay")
    Observable<VipAlipayPayOrderBean> getAlipayVipPayOrder(@Field("number") int number, @Field("cost_type") int costType,
                                                           @Field("level") String level);

    /**
     * Same fields as the Alipay VIP order; only the payment channel and the answer bean differ.
     */
    @FormUrlEncoded
    @POST("api/v2/vip/orders/wechat")
    Observable<VipWechatPayOrderBean> getWechatVipPayOrder(@Field("number") int number, @Field("cost_type") int costType,
                                                           @Field("level") String level);

    /**
     * Sends only the level, in a form-encoded PUT with no payment fields.
     */
    @FormUrlEncoded
    @PUT("api/v2/user/vip")
    Observable<Object> vipUpgrade(@Field("level") String level);

    /**
     * Points (currency) recharge: the answer's data is the Alipay order string; amount in fen.
     */
    @FormUrlEncoded
    @POST("api/v2/currency/recharge/alipay")
    Observable<BaseJsonV2<String>> getIntegrationAliPayStr(@Field("type") String type, @Field("amount") Long amount);

    /**
     * Verify call for the points recharge, taking the same three Alipay result fields as the
     * stamps verify.
     */
    @FormUrlEncoded
    @POST("api/v2/currency/recharge/alipay-verify")
    Observable<BaseJsonV2<Object>> integrationAliPayVerify(@Field("memo") String memo, @Field("result") String result,
                                                           @Field("resultStatus") String resultStatus);

    /**
     * WeChat recharge of points, mirroring the stamps WeChat call on the currency path.
     */
    @FormUrlEncoded
    @POST("api/v2/currency/recharge/wechat")
    Observable<BaseJsonV2<WXPayInfo>> getIntegrationWXPayStr(@Field("type") String type, @Field("amount") Long amount);

    /**
     * Withdraws the given points from the user's balance.
     */
    @FormUrlEncoded
    @POST("api/v2/currency/cash")
    Observable<BaseJsonV2<Object>> integrationWithdrawals(@Field("amount") Long amount);

    /**
     * The user's points records, newest first, after the given record id.
     */
    @GET("api/v2/currency/orders")
    Observable<List<IntegrationDetailBean>> getIntegrationRecords(@Query("limit") Integer limit, @Query("after") Long after);
}
