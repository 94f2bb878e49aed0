/*
 * Registers three handlers on the given StubServer. The POST handler requires feed text or photos
 * and looks up each named circle, and each photo's file owned by the signed-in user, with a 404
 * when one is missing. It then inserts the feed row with zeroed counts and returns the new id. The
 * two GET handlers list rows of the want-join or interest table, filtered by user_id and event_id.
 * Each row carries its user and, when "with" names event, the shaped event, and the list is cut by
 * StubServer.page.
 */
package com.evratix.thinksnsplus.stubserver;

import static com.evratix.thinksnsplus.stubserver.StubServer.found;
import static com.evratix.thinksnsplus.stubserver.StubServer.obj;
import static com.evratix.thinksnsplus.stubserver.StubStore.num;
import static com.evratix.thinksnsplus.stubserver.StubStore.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in endpoints (part of the REST stand-in) for posting: a new dynamic, and the logs of
 * events users want to join or marked interesting. Registered before the events' {id} paths.
 */
final class PostingRoutes {

    private PostingRoutes() {
    }

    static void register(StubServer s) {
        s.route("POST", "/api/v2/feeds", r -> sendFeed(s, r));
        s.route("GET", "/api/v2/events/want-join-logs", r -> StubServer.page(r, logs(s, "event_want_joins", r), l -> l));
        s.route("GET", "/api/v2/events/interested-logs", r -> StubServer.page(r, logs(s, "event_interests", r), l -> l));
    }

    /**
     * Stores the dynamic of the signed-in user: its text (or pictures; one of them is needed), the
     * text's paid amount, each picture (an uploaded file, named by its node) with its toll, the
     * circles named, which must exist, and what it shares (repostable_type and repostable_id, e.g.
     * "news" and an info's id).
     */
    static Object sendFeed(StubServer s, StubServer.Req r) {
        StubStore store = s.store;
        JsonObject b = r.body != null && r.body.isJsonObject() ? r.body.getAsJsonObject() : new JsonObject();
        String content = str(b, "feed_content");
        JsonArray photos = b.has("photos") && b.get("photos").isJsonArray() ? b.getAsJsonArray("photos") : new JsonArray();
        if ((content == null || content.trim().isEmpty()) && photos.size() == 0) {
            throw new StubServer.Fail(422, "feed_content is required");
        }
        JsonArray topics = new JsonArray();
        if (b.has("topics") && b.get("topics").isJsonArray()) {
            for (JsonElement t : b.getAsJsonArray("topics")) {
                JsonObject circle = found(store.get("circles", t.getAsLong()));
                topics.add(obj("id", num(circle, "id"), "name", str(circle, "name")));
            }
        }
        JsonArray images = new JsonArray();
        for (JsonElement p : photos) {
            JsonObject photo = p.getAsJsonObject();
            JsonObject file = found(store.first("files", "id", num(photo, "node"), "user_id", r.me()));
            images.add(obj("file", num(file, "id"), "url", s.url() + "api/v2/files/" + num(file, "id"),
                    "mime", str(file, "mime"), "width", num(file, "width"), "height", num(file, "height"),
                    "amount", num(photo, "tollMoney"), "type", str(photo, "tollType")));
        }
        JsonObject feed = obj("user_id", r.me(), "feed_title", str(b, "feed_title"), "feed_content", content,
                "feed_from", num(b, "feed_from"), "feed_mark", str(b, "feed_mark"), "amount", num(b, "amount"),
                "feed_digg_count", 0, "feed_view_count", 0, "feed_comment_count", 0, "audit_status", 1,
                "topics", topics, "images", images, "repostable_type", str(b, "repostable_type"),
                "repostable_id", num(b, "repostable_id"));
        long id = num(store.insert("feeds", feed), "id");
        JsonObject answer = StubServer.message("sent");
        answer.addProperty("id", id);
        return answer;
    }

    /** Marks of the table, of user_id and event_id when given, each with its event and user. */
    static List<JsonObject> logs(StubServer s, String table, StubServer.Req r) {
        Long userId = r.num("user_id");
        Long eventId = r.num("event_id");
        boolean withEvent = r.list("with").contains("event");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject mark : s.rows(table, m -> (userId == null || num(m, "user_id") == userId)
                && (eventId == null || num(m, "target_id") == eventId))) {
            JsonObject log = obj("id", num(mark, "id"), "user_id", num(mark, "user_id"), "event_id", num(mark, "target_id"),
                    "created_at", str(mark, "created_at"), "user", s.store.get("users", num(mark, "user_id")));
            JsonObject event = s.store.get("events", num(mark, "target_id"));
            if (withEvent && event != null) {
                log.add("event", s.event(event, r.userId));
            }
            out.add(log);
        }
        return out;
    }
}
