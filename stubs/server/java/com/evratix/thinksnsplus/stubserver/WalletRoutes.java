package com.evratix.thinksnsplus.stubserver;

import static com.evratix.thinksnsplus.stubserver.StubServer.message;
import static com.evratix.thinksnsplus.stubserver.StubServer.obj;
import static com.evratix.thinksnsplus.stubserver.StubStore.num;
import static com.evratix.thinksnsplus.stubserver.StubStore.str;

import com.google.gson.JsonObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in endpoints of the wallet: points (the user's `currency`) recharge orders by Alipay or
 * WeChat, the Alipay result check that credits a paid order, withdrawals that lower the balance,
 * and the user's points records (table currency_orders: recharges and withdrawals).
 */
final class WalletRoutes {

    private static final Pattern TRADE_NO = Pattern.compile("out_trade_no\\W+(\\w+)");

    private WalletRoutes() {
    }

    static void register(StubServer s) {
        StubStore store = s.store;
        s.route("POST", "/api/v2/currency/recharge/alipay", r -> obj("message", message("ok").get("message"),
                "data", "out_trade_no=" + str(recharge(store, r, "alipay"), "out_trade_no")));
        s.route("POST", "/api/v2/currency/recharge/wechat", r -> {
            JsonObject o = recharge(store, r, "wechat");
            // The WeChat parameters here are fixed text: partnerid is "stub-partner" and sign is
            // "unsigned". A real WeChat Pay app payment needs a signature made with the merchant's
            // key, and the WeChat SDK checks it before it will start a payment, so these
            // parameters cannot complete a real payment.
            return obj("message", message("ok").get("message"), "data", obj("partnerid", "stub-partner",
                    "prepayid", str(o, "out_trade_no"), "packagestr", "Sign=WXPay", "noncestr", "n" + num(o, "id"),
                    "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "unsigned"));
        });
        s.route("POST", "/api/v2/currency/recharge/alipay-verify", r -> {
            Matcher m = TRADE_NO.matcher(String.valueOf(r.str("result")));
            JsonObject order = m.find() && "9000".equals(r.str("resultStatus"))
                    ? store.first("currency_orders", "out_trade_no", m.group(1), "user_id", r.me(), "status", "unpaid") : null;
            if (order == null) {
                throw new StubServer.Fail(422, "支付结果无效");
            }
            store.update("currency_orders", num(order, "id"), obj("status", "paid"));
            store.update("users", r.me(), obj("currency", obj("sum", balance(store, r) + num(order, "amount"))));
            return message("paid");
        });
        s.route("POST", "/api/v2/currency/cash", r -> {
            Long amount = r.num("amount");
            long sum = balance(store, r);
            if (amount == null || amount <= 0) {
                throw new StubServer.Fail(422, "提取积分不正确");
            }
            if (amount > sum) {
                throw new StubServer.Fail(403, "积分不足");
            }
            store.update("users", r.me(), obj("currency", obj("sum", sum - amount)));
            store.insert("currency_orders", obj("user_id", r.me(), "title", "积分提取", "type", -1, "amount", amount,
                    "status", "done"));
            return message("提取申请已提交");
        });
        s.route("GET", "/api/v2/currency/orders", r -> StubServer.page(r,
                store.find("currency_orders", o -> num(o, "user_id") == r.me() && !"unpaid".equals(str(o, "status"))), o -> o));
    }

    private static long balance(StubStore store, StubServer.Req r) {
        JsonObject user = store.get("users", r.me());
        return user.has("currency") ? num(user.getAsJsonObject("currency"), "sum") : 0;
    }

    private static JsonObject recharge(StubStore store, StubServer.Req r, String channel) {
        Long amount = r.num("amount");
        if (amount == null || amount <= 0) {
            throw new StubServer.Fail(422, "充值金额不正确");
        }
        JsonObject o = store.insert("currency_orders", obj("user_id", r.me(), "title", "积分充值", "channel", channel,
                "type", 1, "amount", amount, "status", "unpaid"));
        return store.update("currency_orders", num(o, "id"), obj("out_trade_no", "CUR" + num(o, "id")));
    }
}
