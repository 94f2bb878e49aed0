package com.evratix.thinksnsplus.stubserver;

import static com.evratix.thinksnsplus.stubserver.StubServer.found;
import static com.evratix.thinksnsplus.stubserver.StubServer.obj;
import static com.evratix.thinksnsplus.stubserver.StubStore.num;
import static com.evratix.thinksnsplus.stubserver.StubStore.str;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in endpoints (part of the REST stand-in) of a circle's page and the circle rankings:
 * publish permission, deleting a circle, its rewards (table circle_rewards) and the rankings,
 * which order passed circles by their members.
 */
final class CircleRoutesB {

    private CircleRoutesB() {
    }

    static void register(StubServer s) {
        StubStore store = s.store;
        // Members may publish where anyone may; elsewhere only the creator.
        s.route("GET", "/api/v2/user/feed-topics/{topic}/can-pub", r -> {
            JsonObject c = found(store.get("circles", r.num("topic")));
            boolean creator = num(c, "creator_user_id") == r.me();
            boolean can = creator || s.member(num(c, "id"), r.me(), "passed")
                    && "all".equals(String.valueOf(str(c, "publish_permission")));
            return obj("can_pub", can ? 1 : 0, "user_id", String.valueOf(r.me()));
        });
        s.route("DELETE", "/api/v2/feed/topics/{id}", r -> {
            JsonObject c = found(store.get("circles", r.num("id")));
            if (num(c, "creator_user_id") != r.me()) {
                throw new StubServer.Fail(403, "not the circle's creator");
            }
            store.delete("circles", num(c, "id"));
            store.deleteWhere("circle_members", "topic_id", num(c, "id"));
            return null;
        });
        // Rewarders by the sum they gave, most first.
        s.route("GET", "/api/v2/feed/topics/{id}/rewards-rank", r -> {
            Map<Long, Long> sums = new LinkedHashMap<>();
            for (JsonObject log : rewards(s, r.num("id"))) {
                sums.merge(num(log, "user_id"), num(log, "amount"), Long::sum);
            }
            List<JsonObject> out = new ArrayList<>();
            sums.forEach((user, amount) -> out.add(obj("user_id", user, "amount", amount,
                    "target_user", r.num("id"), "user", store.get("users", user))));
            out.sort((a, b) -> Long.compare(num(b, "amount"), num(a, "amount")));
            return StubServer.page(r, out, o -> o);
        });
        // Newest first; "id" is the cursor: logs older than it.
        s.route("GET", "/api/v2/feed/topics/{topicId}/rewards-logs", r -> {
            Long since = r.num("id") == null || r.num("id") == 0 ? null : r.num("id");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject log : rewards(s, r.num("topicId"))) {
                if (since == null || num(log, "id") < since) {
                    log.add("user", store.get("users", num(log, "user_id")));
                    out.add(log);
                }
            }
            return StubServer.page(r, out, o -> o);
        });
        s.route("GET", "/api/v2/topics-rank", r -> {
            List<JsonObject> ranked = new ArrayList<>();
            String city = r.str("city");
            for (JsonObject c : store.find("circles", c -> "passed".equals(str(c, "status")))) {
                JsonObject creator = store.get("users", num(c, "creator_user_id"));
                if (city == null || creator != null && city.equals(str(creator, "location"))) {
                    ranked.add(s.circle(c, r.userId));
                }
            }
            ranked.sort((a, b) -> Long.compare(num(b, "followers_count"), num(a, "followers_count")));
            List<JsonObject> topics = new ArrayList<>();
            List<JsonObject> mine = new ArrayList<>();
            for (int i = 0; i < ranked.size(); i++) {
                JsonObject c = ranked.get(i);
                JsonObject rank = obj("rank", i + 1, "score", num(c, "followers_count"), "topic", c);
                topics.add(rank);
                if (c.get("has_followed").getAsBoolean()) {
                    mine.add(rank);
                }
            }
            return obj("topics", StubServer.baseJson(topics).get("data"), "my_topics", StubServer.baseJson(mine).get("data"));
        });
    }

    private static List<JsonObject> rewards(StubServer s, Long circleId) {
        return s.store.find("circle_rewards", log -> circleId != null && num(log, "topic_id") == circleId);
    }
}
