/*
 * Wraps the WalletClient from the ServiceManager for point coupon and points recharges,
 * withdrawals, records, and VIP orders and upgrades. Each plain method only puts the request on io
 * and delivers on the main thread. rechargeIntegrationWithAlipay chains three steps with the
 * Alipay SDK: it fetches an order string, pays it with PayTask, then has the server verify a
 * result whose status is "9000".
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.evratix.common.base.BaseJsonV2;
import com.evratix.thinksnsplus.data.beans.WXPayInfo;
import com.evratix.thinksnsplus.data.beans.integration.IntegrationDetailBean;
import com.evratix.thinksnsplus.data.beans.vip.VipAlipayPayOrderBean;
import com.evratix.thinksnsplus.data.beans.vip.VipConfigBean;
import com.evratix.thinksnsplus.data.beans.vip.VipWechatPayOrderBean;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.remote.WalletClient;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Recharges of the point coupons, and VIP orders.
 */
public class BillRepository {

    /**
     * Taken once at construction; every method goes through this client.
     */
    private final WalletClient mWalletClient;

    @Inject
    public BillRepository(ServiceManager serviceManager) {
        mWalletClient = serviceManager.getWalletClient();
    }

    /**
     * The order string to pay with Alipay, in the answer's data.
     */
    public Observable<BaseJsonV2<String>> getPointCouponAliPayStr(String type, Long amount) {
        // Only fetches the order string; paying it with the Alipay SDK is left to the caller.
        return mWalletClient.getPointCouponAliPayStr(type, amount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Has the server check an Alipay result before the coupons are credited.
     */
    public Observable<BaseJsonV2<Object>> aliPayIntegrationVerify(String memo, String result, String resultStatus) {
        return mWalletClient.aliPayIntegrationVerify(memo, result, resultStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * What the WeChat pay call needs, in the answer's data.
     */
    public Observable<BaseJsonV2<WXPayInfo>> getPointCouponWXPayStr(String type, Long amount) {
        return mWalletClient.getPointCouponWXPayStr(type, amount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<VipConfigBean> getVipConfig() {
        return mWalletClient.getVipConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The Alipay and WeChat VIP orders take the same three arguments, passed through untouched,
     * and differ only in the client call and the order bean returned.
     */
    public Observable<VipAlipayPayOrderBean> getAlipayVipPayOrder(int number, int costType, String level) {
        return mWalletClient.getAlipayVipPayOrder(number, costType, level)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<VipWechatPayOrderBean> getWechatVipPayOrder(int number, int costType, String level) {
        return mWalletClient.getWechatVipPayOrder(number, costType, level)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Moves the signed-in member to the given VIP level.
     */
    public Observable<Object> vipUpgrade(String level) {
        return mWalletClient.vipUpgrade(level)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The integration pair mirrors the point coupon pair above against the client's integration
     * calls; rechargeIntegrationWithAlipay below combines them.
     */
    public Observable<BaseJsonV2<String>> getIntegrationAliPayStr(String type, Long amount) {
        return mWalletClient.getIntegrationAliPayStr(type, amount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseJsonV2<Object>> integrationAliPayVerify(String memo, String result, String resultStatus) {
        return mWalletClient.integrationAliPayVerify(memo, result, resultStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Orders a points recharge, pays it through Alipay (off the main thread) and has the server
     * check a paid answer; an unpaid answer ends in an error carrying Alipay's memo.
     */
    public Observable<BaseJsonV2<Object>> rechargeIntegrationWithAlipay(Activity activity, String type, long amount) {
        // The order string arrives on the main thread, and the next observeOn moves it back to io
        // so the blocking payV2 call stays off the main thread. The result map is judged by
        // resultStatus: any value but "9000", a missing one included, fails with the memo as
        // message, so a null memo gives an exception without message. A verify result comes back
        // on the main thread, while that failure is raised on io.
        return getIntegrationAliPayStr(type, amount)
                .observeOn(Schedulers.io())
                .map(order -> new PayTask(activity).payV2(order.getData(), true))
                .flatMap(result -> "9000".equals(result.get("resultStatus"))
                        ? integrationAliPayVerify(result.get("memo"), result.get("result"), result.get("resultStatus"))
                        : Observable.<BaseJsonV2<Object>>error(new IllegalArgumentException(result.get("memo"))));
    }

    public Observable<BaseJsonV2<WXPayInfo>> getIntegrationWXPayStr(String type, Long amount) {
        return mWalletClient.getIntegrationWXPayStr(type, amount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<BaseJsonV2<Object>> integrationWithdrawals(Long amount) {
        return mWalletClient.integrationWithdrawals(amount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * limit and after go to the client unchanged, nulls included.
     */
    public Observable<List<IntegrationDetailBean>> getIntegrationRecords(Integer limit, Long after) {
        return mWalletClient.getIntegrationRecords(limit, after)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
