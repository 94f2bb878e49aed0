package com.evratix.thinksnsplus.stubserver;

import static com.evratix.thinksnsplus.stubserver.StubServer.found;
import static com.evratix.thinksnsplus.stubserver.StubServer.message;
import static com.evratix.thinksnsplus.stubserver.StubServer.obj;
import static com.evratix.thinksnsplus.stubserver.StubServer.page;
import static com.evratix.thinksnsplus.stubserver.StubStore.num;
import static com.evratix.thinksnsplus.stubserver.StubStore.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

/**
 * The info screens' endpoints: comments of any source (list, send, delete, like, low-light,
 * report, stick-top; the stuck ones are the "highlight" ones), an info's rewards and reports,
 * publishing an info, the feeds that share an info, and one feed. Tables: comments, comment_likes,
 * comment_dislikes, comment_pinneds, info_rewards, reports.
 */
final class InfoRoutes {

    private InfoRoutes() {
    }

    static void register(StubServer s) {
        StubStore store = s.store;
        s.route("GET", "/api/v2/comments", r -> {
            List<JsonObject> rows = s.rows("comments", c -> String.valueOf(r.str("type")).equals(str(c, "source_type"))
                    && r.num("source_id") != null && num(c, "source_id") == r.num("source_id")
                    && (!"highlight".equals(r.str("filter")) || pinned(store, num(c, "id"))));
            if ("dislike_counts".equals(r.str("order_field"))) {
                rows.sort((a, b) -> Long.compare(count(store, "comment_dislikes", num(b, "id")),
                        count(store, "comment_dislikes", num(a, "id"))));
            }
            JsonArray data = new JsonArray();
            page(r, rows, c -> comment(store, c, r.userId)).forEach(data::add);
            return obj("data", data, "meta", obj("total", rows.size()));
        });
        s.route("POST", "/api/v2/comments", r -> {
            if (r.str("body") == null || r.num("source_id") == null || r.str("source_type") == null) {
                throw new StubServer.Fail(422, "body, source_id and source_type are required");
            }
            long replyTo = 0;
            if ("comments".equals(r.str("source_type"))) {
                replyTo = num(found(store.get("comments", r.num("source_id"))), "user_id");
            }
            JsonObject c = store.insert("comments", obj("source_type", r.str("source_type"), "source_id", r.num("source_id"),
                    "user_id", r.me(), "body", r.str("body"), "reply_to_user_id", replyTo, "comment_mark", r.num("comment_mark")));
            return comment(store, c, r.userId);
        });
        s.route("DELETE", "/api/v2/comments/{id}", r -> {
            JsonObject c = found(store.get("comments", r.num("id")));
            if (num(c, "user_id") != r.me()) {
                throw new StubServer.Fail(403, "not your comment");
            }
            store.delete("comments", num(c, "id"));
            return null;
        });
        s.route("PUT", "/api/v2/comments/{id}/like", r -> s.mark("comment_likes", "comments", r));
        s.route("DELETE", "/api/v2/comments/{id}/like", r -> unmark(s, "comment_likes", r));
        s.route("PUT", "/api/v2/comments/{id}/dislike", r -> s.mark("comment_dislikes", "comments", r));
        s.route("DELETE", "/api/v2/comments/{id}/dislike", r -> unmark(s, "comment_dislikes", r));
        s.route("POST", "/api/v2/comments/{id}/reports", r -> report(store, "comments", num(found(store.get("comments", r.num("id"))), "id"), r));
        s.route("POST", "/api/v2/comments/{id}/pinneds", r -> {
            long id = num(found(store.get("comments", r.num("id"))), "id");
            if (r.num("day") == null || r.num("day") <= 0) {
                throw new StubServer.Fail(422, "day is required");
            }
            store.insert("comment_pinneds", obj("target_id", id, "user_id", r.me(), "day", r.num("day"), "amount", r.num("amount")));
            return message("ok");
        });
        // feeds, newest first; with info_id only those that share that info (repostable_type "news")
        s.route("GET", "/api/v2/feeds", r -> page(r, s.rows("feeds", f -> r.num("info_id") == null
                || "news".equals(str(f, "repostable_type")) && num(f, "repostable_id") == r.num("info_id")), f -> f));
        s.route("GET", "/api/v2/feeds/{id}", r -> found(store.get("feeds", r.num("id"))));
        // an info's rewards: paid from the user's currency
        s.route("POST", "/api/v2/infos/{id}/rewards", r -> {
            long id = num(found(store.get("infos", r.num("id"))), "id");
            long amount = (r.num("price") == null ? 0 : r.num("price")) * (r.num("numbers") == null ? 1 : r.num("numbers"));
            if (amount <= 0) {
                throw new StubServer.Fail(422, "price is required");
            }
            JsonObject user = store.get("users", r.me());
            long sum = user.has("currency") ? num(user.getAsJsonObject("currency"), "sum") : 0;
            if (sum < amount) {
                throw new StubServer.Fail(403, "balance not enough");
            }
            store.update("users", r.me(), obj("currency", obj("sum", sum - amount)));
            JsonObject reward = store.insert("info_rewards", obj("target_id", id, "user_id", r.me(), "amount", amount,
                    "gift_id", r.num("gift_id"), "name", r.str("name")));
            return obj("message", message("rewarded").get("message"), "id", num(reward, "id"));
        });
        s.route("GET", "/api/v2/infos/{id}/rewards", r -> {
            long id = num(found(store.get("infos", r.num("id"))), "id");
            long author = num(store.get("infos", id), "author_id");
            return page(r, s.rows("info_rewards", w -> num(w, "target_id") == id), w -> {
                w.addProperty("target_user", author);
                w.add("user", store.get("users", num(w, "user_id")));
                return w;
            });
        });
        s.route("POST", "/api/v2/infos/{id}/reports", r -> report(store, "infos", num(found(store.get("infos", r.num("id"))), "id"), r));
        s.route("POST", "/api/v2/news", r -> {
            if (r.str("title") == null || r.str("content") == null || r.num("category_id") == null
                    || store.get("info_categories", r.num("category_id")) == null) {
                throw new StubServer.Fail(422, "title, content and a category are required");
            }
            JsonObject i = store.insert("infos", obj("title", r.str("title"), "summary", r.str("summary"),
                    "content", r.str("content"), "author_id", r.me(), "category_id", r.num("category_id"),
                    "views_count", 0, "shares_count", 0, "comments_count", 0, "status", 0));
            return s.info(i, r.userId);
        });
    }

    /** An info's reward totals, as InfoBean's reward reads them. */
    static JsonObject rewardTotals(StubStore store, long infoId) {
        long amount = 0;
        List<JsonObject> rewards = store.find("info_rewards", w -> num(w, "target_id") == infoId);
        for (JsonObject w : rewards) {
            amount += num(w, "amount");
        }
        return obj("count", String.valueOf(rewards.size()), "amount", String.valueOf(amount));
    }

    static boolean pinned(StubStore store, long commentId) {
        return count(store, "comment_pinneds", commentId) > 0;
    }

    static long count(StubStore store, String table, long targetId) {
        return store.count(table, m -> num(m, "target_id") == targetId);
    }

    static Object unmark(StubServer s, String table, StubServer.Req r) {
        s.store.deleteWhere(table, "target_id", r.num("id"), "user_id", r.me());
        return message("ok");
    }

    static Object report(StubStore store, String type, long id, StubServer.Req r) {
        if (r.str("reason") == null) {
            throw new StubServer.Fail(422, "reason is required");
        }
        JsonObject report = store.insert("reports", obj("type", type, "target_id", id, "user_id", r.me(), "reason", r.str("reason")));
        return obj("message", "reported", "id", num(report, "id"));
    }

    /** A comment as DynamicCommentBean reads it. */
    static JsonObject comment(StubStore store, JsonObject c, Long me) {
        long id = num(c, "id");
        JsonObject out = obj("comment_id", id, "user_id", num(c, "user_id"), "reply_to_user_id", num(c, "reply_to_user_id"),
                "comment_content", str(c, "body"), "created_at", str(c, "created_at"), "state", 2,
                "commentUser", store.get("users", num(c, "user_id")),
                "likes_count", count(store, "comment_likes", id), "dislikes_count", count(store, "comment_dislikes", id),
                "liked", me != null && store.first("comment_likes", "target_id", id, "user_id", me) != null,
                "disliked", me != null && store.first("comment_dislikes", "target_id", id, "user_id", me) != null,
                "commentable", obj("type", str(c, "source_type"), "id", num(c, "source_id")));
        if (c.has("comment_mark") && !c.get("comment_mark").isJsonNull()) {
            out.addProperty("comment_mark", num(c, "comment_mark"));
        }
        return out;
    }
}
