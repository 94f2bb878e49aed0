/*
 * One instance, built in register, holds the server and its store and serves every mall route
 * through lambdas or method references. An order row comes from order(), which checks the address
 * owner, quantity bounds, earlier purchases, remote provinces and option stock, then prices it.
 * The single-order route pays inside order(). cartOrder builds rows without paying, requires one
 * category_id across them, pays their sum once through pay() and removes those goods from the
 * cart. insertOrders then lowers each option's inventory, stores each row and gives it a trade_no
 * from its id, so stock is only taken after payment succeeds.
 */
package com.evratix.thinksnsplus.stubserver;

import static com.evratix.thinksnsplus.stubserver.StubServer.found;
import static com.evratix.thinksnsplus.stubserver.StubServer.obj;
import static com.evratix.thinksnsplus.stubserver.StubServer.page;
import static com.evratix.thinksnsplus.stubserver.StubStore.num;
import static com.evratix.thinksnsplus.stubserver.StubStore.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the mall's REST endpoints (with {@link StubServer}): goods filtered and paged by
 * mall (category_id), category (classify_id), brand, collection, keyword and seller, or one by id; brands,
 * categories and adverts; and, for the signed-in user, the cart, orders and delivery addresses.
 * Orders are paid from the user's balances (points "currency" for mall 1, point coupons
 * "stamps_currency" otherwise); a refused order answers 422 with error_type and message.
 */
final class ShopRoutes {

    private final StubServer s;
    private final StubStore store;

    private ShopRoutes(StubServer s) {
        this.s = s;
        this.store = s.store;
    }

    static void register(StubServer s) {
        ShopRoutes o = new ShopRoutes(s);
        s.route("GET", "/api/v2/commodities", r -> page(r, o.goods(r), g -> g));
        s.route("GET", "/api/v2/commodities/{id}", r -> found(s.store.get("goods", r.num("id"))));
        s.route("GET", "/api/v2/commodity-categories", r -> StubServer.oldestFirst(s.rows("goods_categories", c -> true)));
        s.route("GET", "/api/v2/commodity-brands", r -> page(r, StubServer.oldestFirst(s.rows("commodity_brands", r.like("keyword", "name"))), b -> b));
        s.route("GET", "/api/v2/commodity-adverts", r -> s.rows("commodity_adverts", a -> true));
        s.route("GET", "/api/v2/user/shopping-cart", r -> o.cart(r.me()));
        s.route("GET", "/api/v2/user/shopping-cart/count", r -> obj("count", o.cart(r.me()).size()));
        s.route("PATCH", "/api/v2/user/shopping-cart/{id}", o::updateCart);
        s.route("DELETE", "/api/v2/user/shopping-cart", r -> {
            for (String id : r.list("ids")) {
                s.store.deleteWhere("shopping_carts", "id", id, "user_id", r.me());
            }
            return null;
        });
        s.route("POST", "/api/v2/user/shopping-cart/orders", o::cartOrder);
        s.route("POST", "/api/v2/user/commodity-orders", r -> {
            JsonObject order = o.order(r.me(), r.num("commodity_id"), r.num("quantity"), r.str("commodity_option"),
                    r.num("address_id"), r.str("user_remark"), true);
            return o.insertOrders(java.util.Collections.singletonList(order)).get(0);
        });
        s.route("GET", "/api/v2/user/commodity-orders", r -> page(r, s.rows("commodity_orders", x -> num(x, "user_id") == r.me()), x -> x));
        s.route("GET", "/api/v2/user/commodity-orders/{id}", r -> o.mine("commodity_orders", r));
        s.route("DELETE", "/api/v2/user/commodity-orders/{id}", r -> {
            s.store.delete("commodity_orders", num(o.mine("commodity_orders", r), "id"));
            return null;
        });
        s.route("GET", "/api/v2/user/commodity-addresses", r -> o.addresses(r.me()));
        s.route("POST", "/api/v2/user/commodity-addresses", o::addAddress);
    }

    List<JsonObject> goods(StubServer.Req r) {
        Long category = r.num("category_id"), classify = r.num("classify_id"), brand = r.num("brand_id"), user = r.num("user_id");
        String keyword = r.str("keyword");
        boolean collect = "only".equals(r.str("collect"));
        return s.rows("goods", g -> (category == null || num(g, "category_id") == category)
                && (classify == null || classify == 0 || num(g, "classify_id") == classify)
                && (brand == null || num(g, "brand_id") == brand)
                && (user == null || user == 0 || num(g, "user_id") == user)
                && (keyword == null || String.valueOf(str(g, "title")).contains(keyword))
                && (!collect || r.userId != null && store.first("commodity_collects", "target_id", num(g, "id"), "user_id", r.userId) != null));
    }

    JsonObject mine(String table, StubServer.Req r) {
        JsonObject row = found(store.get(table, r.num("id")));
        if (num(row, "user_id") != r.me()) {
            throw new StubServer.Fail(404, "not found");
        }
        return row;
    }

    List<JsonObject> cart(long me) {
        List<JsonObject> out = s.rows("shopping_carts", c -> num(c, "user_id") == me);
        for (JsonObject c : out) {
            c.add("commodity", store.get("goods", num(c, "commodity_id")));
        }
        return out;
    }

    /** A quantity of 0 or less takes the line out of the cart. */
    Object updateCart(StubServer.Req r) {
        JsonObject line = mine("shopping_carts", r);
        long quantity = r.num("quantity") == null ? 0 : r.num("quantity");
        if (quantity <= 0) {
            store.delete("shopping_carts", num(line, "id"));
        } else {
            store.update("shopping_carts", num(line, "id"), obj("quantity", quantity));
        }
        return obj("message", "ok");
    }

    /** The chosen lines, all of one mall, ordered at once; they leave the cart. */
    Object cartOrder(StubServer.Req r) {
        JsonObject body = r.body == null ? new JsonObject() : r.body.getAsJsonObject();
        JsonArray lines = body.has("commodities") ? body.getAsJsonArray("commodities") : new JsonArray();
        if (lines.size() == 0) {
            throw new StubServer.Fail(422, "no goods chosen");
        }
        Long address = body.has("address_id") ? body.get("address_id").getAsLong() : null;
        String remark = body.has("user_remark") ? body.get("user_remark").getAsString() : null;
        List<JsonObject> orders = new ArrayList<>();
        long category = -1, total = 0;
        for (JsonElement e : lines) {
            JsonObject l = e.getAsJsonObject();
            JsonObject order = order(r.me(), num(l, "commodity_id"), num(l, "quantity"), str(l, "commodity_option"), address, remark, false);
            long c = num(order.getAsJsonObject("commodity"), "category_id");
            if (category >= 0 && c != category) {
                throw new StubServer.Fail(422, "goods of one mall only");
            }
            category = c;
            total += num(order, "total_amount");
            orders.add(order);
        }
        pay(r.me(), category, total);
        for (JsonObject order : orders) {
            store.deleteWhere("shopping_carts", "user_id", r.me(), "commodity_id", num(order, "commodity_id"));
        }
        return insertOrders(orders).get(0);
    }

    /**
     * An order row, checked against the goods' limits, option stock, remote areas and (when
     * payNow) the balance, which it then takes; not yet stored.
     */
    JsonObject order(long me, Long goodsId, Long quantityParam, String option, Long addressId, String remark, boolean payNow) {
        JsonObject g = found(store.get("goods", goodsId));
        JsonObject address = addressId == null ? null : store.get("commodity_addresses", addressId);
        if (address == null || num(address, "user_id") != me) {
            throw new StubServer.Fail(422, "address missing");
        }
        long quantity = quantityParam == null ? 0 : quantityParam;
        String title = str(g, "title");
        if (quantity < Math.max(1, num(g, "order_min_qty"))) {
            throw refuse("order_min_qty", title + ": at least " + Math.max(1, num(g, "order_min_qty")));
        }
        if (num(g, "order_max_qty") > 0 && quantity > num(g, "order_max_qty")) {
            throw refuse("order_min_qty", title + ": at most " + num(g, "order_max_qty"));
        }
        if (num(g, "buy_limit_qty") > 0) {
            long bought = 0;
            for (JsonObject o : s.rows("commodity_orders", o -> num(o, "user_id") == me && num(o, "commodity_id") == goodsId)) {
                bought += num(o, "quantity");
            }
            if (bought + quantity > num(g, "buy_limit_qty")) {
                throw refuse("buy_limit_qty_and_days", title + ": " + num(g, "buy_limit_qty") + " in " + num(g, "buy_limit_days") + " days");
            }
        }
        if (g.has("remote_areas")) {
            for (JsonElement area : g.getAsJsonArray("remote_areas")) {
                if (String.valueOf(str(address, "province")).contains(area.getAsString())) {
                    throw refuse("unsupported_area", title + ": not sent to " + area.getAsString());
                }
            }
        }
        long unit = num(g, "is_limited") == 1 ? num(g, "discount_price") : num(g, "category_id") == 1 ? num(g, "score") : num(g, "stamps");
        if (option != null && !option.isEmpty()) {
            JsonObject sku = sku(g, option);
            if (num(sku, "inventory") < quantity) {
                throw refuse("inventory_not_enough", title + ": out of stock");
            }
            unit += num(sku, "extra");
        }
        long total = unit * quantity;
        if (payNow) {
            pay(me, num(g, "category_id"), total);
        }
        return obj("user_id", me, "commodity_id", num(g, "id"), "commodity", g, "quantity", quantity,
                "commodity_option", option, "total_amount", total, "address", address, "user_remark", remark,
                "expresses_count", 0, "comment_id", 0);
    }

    JsonObject sku(JsonObject g, String option) {
        if (g.has("sku")) {
            for (JsonElement e : g.getAsJsonArray("sku")) {
                if (option.equals(str(e.getAsJsonObject(), "name"))) {
                    return e.getAsJsonObject();
                }
            }
        }
        throw refuse("no_option", "no option " + option);
    }

    /** Takes the total from the points (mall 1) or the point coupons. */
    void pay(long me, long category, long total) {
        String wallet = category == 1 ? "currency" : "stamps_currency";
        JsonObject user = store.get("users", me);
        long sum = user.has(wallet) ? num(user.getAsJsonObject(wallet), "sum") : 0;
        if (sum < total) {
            throw refuse(category == 1 ? "score_not_enough" : "balance_not_enough", "balance not enough");
        }
        store.update("users", me, obj(wallet, obj("sum", sum - total)));
    }

    List<JsonObject> insertOrders(List<JsonObject> orders) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : orders) {
            String option = str(o, "commodity_option");
            if (option != null && !option.isEmpty()) {
                JsonObject g = store.get("goods", num(o, "commodity_id"));
                JsonObject sku = sku(g, option);
                sku.addProperty("inventory", num(sku, "inventory") - num(o, "quantity"));
                store.update("goods", num(g, "id"), obj("sku", g.get("sku")));
            }
            JsonObject row = store.insert("commodity_orders", o);
            out.add(store.update("commodity_orders", num(row, "id"), obj("trade_no", String.format("T%08d", num(row, "id")))));
        }
        return out;
    }

    static StubServer.Fail refuse(String type, String message) {
        return new StubServer.Fail(422, message, obj("error_type", type, "message", message));
    }

    /** The user's addresses, the default first. */
    List<JsonObject> addresses(long me) {
        List<JsonObject> out = s.rows("commodity_addresses", a -> num(a, "user_id") == me);
        out.sort((a, b) -> Boolean.compare(flag(b), flag(a)));
        return out;
    }

    static boolean flag(JsonObject a) {
        return a.has("is_default") && a.get("is_default").getAsBoolean();
    }

    /** A new address; the first one, or one asked to be, becomes the default. */
    Object addAddress(StubServer.Req r) {
        for (String f : new String[]{"name", "phone", "province", "detail"}) {
            if (r.str(f) == null) {
                throw new StubServer.Fail(422, f + " missing");
            }
        }
        boolean first = addresses(r.me()).isEmpty();
        boolean def = first || "true".equals(r.str("is_default"));
        if (def) {
            for (JsonObject a : addresses(r.me())) {
                store.update("commodity_addresses", num(a, "id"), obj("is_default", false));
            }
        }
        return store.insert("commodity_addresses", obj("user_id", r.me(), "name", r.str("name"), "phone", r.str("phone"),
                "province", r.str("province"), "city", r.str("city"), "county", r.str("county"), "detail", r.str("detail"),
                "is_default", def));
    }
}
