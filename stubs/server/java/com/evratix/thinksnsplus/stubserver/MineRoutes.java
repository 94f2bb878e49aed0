package com.evratix.thinksnsplus.stubserver;

import static com.evratix.thinksnsplus.stubserver.StubServer.message;
import static com.evratix.thinksnsplus.stubserver.StubServer.obj;
import static com.evratix.thinksnsplus.stubserver.StubStore.num;
import static com.evratix.thinksnsplus.stubserver.StubStore.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in endpoints of the "mine" screens: the user's nameplates and badges (worn or not),
 * point-coupon recharge orders (Alipay, WeChat) and the Alipay result check that credits them,
 * VIP levels, orders and upgrade (only to a level the user has a paid order of), and the inviter's invite code.
 */
final class MineRoutes {

    private MineRoutes() {
    }

    static void register(StubServer s) {
        StubStore store = s.store;
        s.route("GET", "/api/v2/user/nameplates", r -> {
            JsonArray out = new JsonArray();
            List<JsonObject> mine = store.find("user_nameplates", u -> num(u, "user_id") == r.me());
            mine.sort((a, b) -> Long.compare(num(a, "nameplate_id"), num(b, "nameplate_id")));
            for (JsonObject u : mine) {
                JsonObject n = store.get("nameplates", num(u, "nameplate_id"));
                if (n != null && (r.num("type") == null || num(n, "type") == r.num("type"))) {
                    n.add("is_wear", u.get("is_wear"));
                    out.add(n);
                }
            }
            return out;
        });
        s.route("PUT", "/api/v2/user/nameplates/{id}", r -> wear(store, r, true));
        s.route("DELETE", "/api/v2/user/nameplates/{id}", r -> wear(store, r, false));
        s.route("POST", "/api/v2/currency-stamps/recharge/alipay", r ->
                obj("message", message("ok").get("message"), "data", orderString(order(store, r, "PC", "alipay"))));
        s.route("POST", "/api/v2/currency-stamps/recharge/wechat", r ->
                obj("message", message("ok").get("message"), "data", wxPayInfo(order(store, r, "PC", "wechat"))));
        s.route("POST", "/api/v2/currency-stamps/recharge/alipay-verify", r -> {
            JsonObject order = paidOrder(store, r);
            JsonObject user = store.get("users", r.me());
            long sum = user.has("stamps_currency") ? num(user.getAsJsonObject("stamps_currency"), "sum") : 0;
            store.update("users", r.me(), obj("stamps_currency", obj("sum", sum + num(order, "amount"))));
            return message("paid");
        });
        s.route("GET", "/api/v2/vip/config", r -> {
            JsonArray levels = new JsonArray();
            StubServer.oldestFirst(store.find("vip_levels", l -> true)).forEach(levels::add);
            return obj("levels", levels);
        });
        s.route("POST", "/api/v2/vip/orders/alipay", r -> obj("pay_data", orderString(vipOrder(store, r, "alipay"))));
        s.route("POST", "/api/v2/vip/orders/wechat", r -> obj("pay_data", wxPayInfo(vipOrder(store, r, "wechat"))));
        s.route("PUT", "/api/v2/user/vip", r -> {
            JsonObject level = StubServer.found(store.first("vip_levels", "level", String.valueOf(r.str("level"))));
            JsonObject member = store.first("vip_members", "user_id", r.me());
            if (member == null) {
                throw new StubServer.Fail(403, "成为会员后才能升级");
            }
            if (str(level, "level").equals(str(member, "level"))) {
                throw new StubServer.Fail(422, "已是该等级会员");
            }
            if (store.first("vip_orders", "user_id", r.me(), "level", str(level, "level"), "status", "paid") == null) {
                throw new StubServer.Fail(402, "请先支付该等级会员费用");
            }
            store.update("vip_members", num(member, "id"), obj("level", str(level, "level")));
            store.update("users", r.me(), obj("vip", obj("level", str(level, "level"), "name", str(level, "name"),
                    "expired_at", str(member, "expired_at"))));
            return message("upgraded");
        });
        s.route("PUT", "/api/v2/user/invite-code", r -> {
            JsonObject inviter = r.str("invite_code") == null ? null : store.first("users", "invite_code", r.str("invite_code"));
            if (inviter == null) {
                throw new StubServer.Fail(422, "邀请码不存在");
            }
            if (num(inviter, StubStore.USER_KEY) == r.me()) {
                throw new StubServer.Fail(422, "不能填写自己的邀请码");
            }
            if (num(store.get("users", r.me()), "inviter") == 1) {
                throw new StubServer.Fail(422, "已填写过邀请码");
            }
            store.update("users", r.me(), obj("inviter", 1, "inviter_id", num(inviter, StubStore.USER_KEY)));
            return message("ok");
        });
    }

    /** Wears or takes off one of the user's own nameplates or badges. */
    private static Object wear(StubStore store, StubServer.Req r, boolean wear) {
        JsonObject owned = StubServer.found(store.first("user_nameplates", "user_id", r.me(), "nameplate_id", r.num("id")));
        store.update("user_nameplates", num(owned, "id"), obj("is_wear", wear));
        return message("ok");
    }

    /** A new unpaid order of the user for amount (fen, above 0), numbered prefix + id. */
    private static JsonObject order(StubStore store, StubServer.Req r, String prefix, String channel) {
        Long amount = r.num("amount");
        if (amount == null || amount <= 0) {
            throw new StubServer.Fail(422, "充值金额不正确");
        }
        JsonObject o = store.insert("point_coupon_orders", obj("user_id", r.me(), "channel", channel, "amount", amount,
                "type", r.str("type"), "status", "unpaid"));
        return store.update("point_coupon_orders", num(o, "id"), obj("out_trade_no", prefix + num(o, "id")));
    }

    private static JsonObject vipOrder(StubStore store, StubServer.Req r, String channel) {
        JsonObject level = StubServer.found(store.first("vip_levels", "level", String.valueOf(r.str("level"))));
        long number = r.num("number") == null ? 1 : r.num("number");
        JsonObject o = store.insert("vip_orders", obj("user_id", r.me(), "channel", channel, "level", str(level, "level"),
                "cost_type", r.num("cost_type"), "amount", num(level, "price") * number, "status", "unpaid"));
        return store.update("vip_orders", num(o, "id"), obj("out_trade_no", "VIP" + num(o, "id")));
    }

    private static String orderString(JsonObject order) {
        // The order string here carries only out_trade_no and total_amount, the amount in fen
        // turned into yuan (1050 gives 10.5). Alipay's app order string is a signed request that
        // also carries fields such as app_id, method, biz_content and sign, none of which this
        // stub builds.
        return "out_trade_no=" + str(order, "out_trade_no") + "&total_amount=" + num(order, "amount") / 100.0;
    }

    private static JsonObject wxPayInfo(JsonObject order) {
        // partnerid, sign and the other fields are fixed or made up here. The prepay parameters of
        // WeChat Pay name the merchant and carry a signature over the other fields, made with the
        // merchant's key, which this stub never computes.
        return obj("partnerid", "stub-partner", "prepayid", str(order, "out_trade_no"), "packagestr", "Sign=WXPay",
                "noncestr", "n" + num(order, "id"), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                "sign", "unsigned");
    }

    private static final Pattern TRADE_NO = Pattern.compile("out_trade_no\\W+(\\w+)");

    /**
     * The user's unpaid Alipay order that a paid result (status 9000) names, now marked paid.
     */
    private static JsonObject paidOrder(StubStore store, StubServer.Req r) {
        // An order counts as paid here when the result text names its trade number and
        // resultStatus is "9000", and nothing more is checked. The result Alipay returns is
        // signed, but this stub reads no signature.
        Matcher m = TRADE_NO.matcher(String.valueOf(r.str("result")));
        JsonObject order = m.find() && "9000".equals(r.str("resultStatus"))
                ? store.first("point_coupon_orders", "out_trade_no", m.group(1), "user_id", r.me(), "channel", "alipay",
                "status", "unpaid") : null;
        if (order == null) {
            throw new StubServer.Fail(422, "支付结果无效");
        }
        return store.update("point_coupon_orders", num(order, "id"), obj("status", "paid"));
    }
}
