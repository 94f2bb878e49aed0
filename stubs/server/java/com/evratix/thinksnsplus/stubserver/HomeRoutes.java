package com.evratix.thinksnsplus.stubserver;

import static com.evratix.thinksnsplus.stubserver.StubServer.message;
import static com.evratix.thinksnsplus.stubserver.StubServer.obj;
import static com.evratix.thinksnsplus.stubserver.StubServer.found;
import static com.evratix.thinksnsplus.stubserver.StubServer.page;
import static com.evratix.thinksnsplus.stubserver.StubStore.num;
import static com.evratix.thinksnsplus.stubserver.StubStore.str;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

/**
 * Stand-in endpoints of the home screens: the adverts of an advert space, people found by name,
 * a user's feeds, followers and followings, and following / unfollowing a user (table user_follows:
 * user_id follows target). Users come back with follower (the signed-in user follows them),
 * following (they follow the signed-in user) and their follow counts, computed from the store.
 */
final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register(StubServer s) {
        StubStore store = s.store;
        s.route("GET", "/api/v2/adverts", r -> {
            JsonObject space = found(store.first("advert_spaces", "space", String.valueOf(r.str("space"))));
            List<JsonObject> adverts = store.find("adverts", a -> num(a, "space_id") == num(space, "id"));
            adverts.sort((a, b) -> Long.compare(num(a, "sort"), num(b, "sort")));
            return adverts;
        });
        s.route("GET", "/api/v2/user/search", r -> page(r, store.find("users",
                u -> r.str("keyword") == null || String.valueOf(str(u, "name")).contains(r.str("keyword"))),
                u -> user(store, u, r.userId)));
        s.route("GET", "/api/v2/users/{id}/followers", r -> page(r, people(store, r.num("id"), false),
                u -> user(store, u, r.userId)));
        s.route("GET", "/api/v2/users/{id}/followings", r -> page(r, people(store, r.num("id"), true),
                u -> user(store, u, r.userId)));
        s.route("GET", "/api/v2/users/{id}/feeds", r -> page(r, store.find("feeds", f -> num(f, "user_id") == r.num("id")), f -> f));
        s.route("PUT", "/api/v2/user/followings/{id}", r -> {
            long target = num(found(store.get("users", r.num("id"))), StubStore.USER_KEY);
            if (target == r.me()) {
                throw new StubServer.Fail(422, "You cannot follow yourself");
            }
            if (!follows(store, r.me(), target)) {
                store.insert("user_follows", obj("user_id", r.me(), "target", target));
            }
            return message("ok");
        });
        s.route("DELETE", "/api/v2/user/followings/{id}", r -> {
            store.deleteWhere("user_follows", "user_id", r.me(), "target", r.num("id"));
            return null;
        });
    }

    static boolean follows(StubStore store, long userId, long target) {
        return store.first("user_follows", "user_id", userId, "target", target) != null;
    }

    /** The users that userId follows (followings) or that follow userId (followers), latest first. */
    static List<JsonObject> people(StubStore store, long userId, boolean followings) {
        return store.find("user_follows", f -> num(f, followings ? "user_id" : "target") == userId).stream()
                .map(f -> store.get("users", num(f, followings ? "target" : "user_id")))
                .filter(u -> u != null).collect(Collectors.toList());
    }

    static JsonObject user(StubStore store, JsonObject u, Long me) {
        long id = num(u, StubStore.USER_KEY);
        u.addProperty("follower", me != null && follows(store, me, id));
        u.addProperty("following", me != null && follows(store, id, me));
        JsonObject extra = u.has("extra") ? u.getAsJsonObject("extra") : new JsonObject();
        extra.addProperty("followers_count", store.count("user_follows", f -> num(f, "target") == id));
        extra.addProperty("followings_count", store.count("user_follows", f -> num(f, "user_id") == id));
        u.add("extra", extra);
        return u;
    }
}
