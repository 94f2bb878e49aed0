package com.evratix.thinksnsplus.stubserver;

import static com.evratix.thinksnsplus.stubserver.StubServer.found;
import static com.evratix.thinksnsplus.stubserver.StubServer.obj;
import static com.evratix.thinksnsplus.stubserver.StubStore.num;
import static com.evratix.thinksnsplus.stubserver.StubStore.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in endpoints (part of the REST stand-in) of circles: creating them with their join
 * questionnaires, and a circle's page with the circle rankings.
 */
final class CircleRoutes {

    private CircleRoutes() {
    }

    private static final Pattern PART_TYPE = Pattern.compile("Content-Type: *(\\S+)", Pattern.CASE_INSENSITIVE);

    /** The file read as a picture, or null when it is none. */
    private static BufferedImage picture(byte[] file) {
        try {
            return ImageIO.read(new ByteArrayInputStream(file));
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Creating circles and their join questionnaires: file uploads, the VIP create check, and
     * questionnaires saved, read and answered.
     */
    static void registerCreation(StubServer s) {
        StubStore store = s.store;
        // An upload keeps the bytes of its multipart "file" part (422 without any), with the part's
        // type and, for a picture, its width and height; its id is the node later requests name
        // the file by, and api/v2/files/{id} serves it.
        s.route("POST", "/api/v2/files", r -> {
            String body = new String(r.raw, StandardCharsets.ISO_8859_1);
            String delimiter = "\r\n" + body.substring(0, Math.max(0, body.indexOf("\r\n")));
            int part = body.indexOf("name=\"file\"");
            int start = body.indexOf("\r\n\r\n", part) + 4;
            int end = part < 0 ? -1 : body.indexOf(delimiter, start);
            if (end <= start) {
                throw new StubServer.Fail(422, "The file is required.");
            }
            byte[] file = body.substring(start, end).getBytes(StandardCharsets.ISO_8859_1);
            Matcher type = PART_TYPE.matcher(body.substring(part, start));
            BufferedImage picture = picture(file);
            long id = num(store.insert("files", obj("user_id", r.me(), "data", Base64.getEncoder().encodeToString(file),
                    "mime", type.find() ? type.group(1) : null, "width", picture == null ? 0 : picture.getWidth(),
                    "height", picture == null ? 0 : picture.getHeight())), "id");
            return obj("id", id, "node", String.valueOf(id), "message", "uploaded");
        });
        s.route("GET", "/api/v2/files/{id}", r -> Base64.getDecoder().decode(str(found(store.get("files", r.num("id"))), "data")));
        // What the user's rights allow: visible and hidden (private) circles; none without a row.
        s.route("GET", "/api/v2/user/vip/circle-create-check", r -> {
            JsonObject rights = store.first("circle_create_rights", "user_id", r.me());
            return obj("visible", rights != null && rights.get("visible").getAsBoolean(),
                    "hidden", rights != null && rights.get("hidden").getAsBoolean());
        });
        s.route("POST", "/api/v2/feed/question", r -> store.insert("questionnaires", questionnaire(r, body(r))));
        s.route("GET", "/api/v2/feed/question/{id}", r -> found(store.get("questionnaires", r.num("id"))));
        s.route("PATCH", "/api/v2/feed/question/{id}", r -> {
            JsonObject q = found(store.get("questionnaires", r.num("id")));
            if (num(q, "user_id") != r.me()) {
                throw new StubServer.Fail(403, "not the questionnaire's author");
            }
            return store.update("questionnaires", num(q, "id"), questionnaire(r, body(r)));
        });
        s.route("POST", "/api/v2/feed/question/submit", r -> submit(store, r));
    }

    static JsonObject body(StubServer.Req r) {
        if (r.body == null || !r.body.isJsonObject()) {
            throw new StubServer.Fail(422, "questionnaire missing");
        }
        return r.body.getAsJsonObject();
    }

    /** The questionnaire as sent, its author the user, questions and options numbered afresh. */
    static JsonObject questionnaire(StubServer.Req r, JsonObject in) {
        JsonObject q = obj("user_id", r.me(), "total_score", num(in, "total_score"), "pass_score", num(in, "pass_score"));
        JsonArray questions = new JsonArray();
        long optionId = 0;
        if (in.has("questions")) {
            for (JsonElement e : in.getAsJsonArray("questions")) {
                JsonObject qi = e.getAsJsonObject().deepCopy();
                qi.addProperty("id", questions.size() + 1);
                for (JsonElement o : qi.getAsJsonArray("options")) {
                    o.getAsJsonObject().addProperty("id", ++optionId);
                }
                questions.add(qi);
            }
        }
        if (questions.size() == 0) {
            throw new StubServer.Fail(422, "no questions");
        }
        q.add("questions", questions);
        return q;
    }

    /**
     * A question scores when the options ticked are exactly its answers; the score is the total's
     * share of questions right, and passes at the pass score.
     */
    static Object submit(StubStore store, StubServer.Req r) {
        JsonObject in = body(r);
        JsonObject q = found(store.get("questionnaires", num(in, "id")));
        JsonArray questions = q.getAsJsonArray("questions");
        int right = 0;
        for (JsonElement e : questions) {
            JsonObject qi = e.getAsJsonObject();
            Set<Long> answers = new HashSet<>();
            for (JsonElement o : qi.getAsJsonArray("options")) {
                if (num(o.getAsJsonObject(), "is_answer") == 1) {
                    answers.add(num(o.getAsJsonObject(), "id"));
                }
            }
            Set<Long> ticked = new HashSet<>();
            for (JsonElement a : in.getAsJsonArray("answers")) {
                if (num(a.getAsJsonObject(), "id") == num(qi, "id")) {
                    a.getAsJsonObject().getAsJsonArray("answer_ids").forEach(id -> ticked.add(id.getAsLong()));
                }
            }
            if (answers.equals(ticked)) {
                right++;
            }
        }
        long score = Math.round((double) num(q, "total_score") * right / questions.size());
        JsonObject result = obj("score", score, "questionnaire_id", num(q, "id"), "user_id", r.me(),
                "is_pass", score >= num(q, "pass_score") ? 1 : 0);
        store.insert("questionnaire_results", result);
        return result;
    }

    /**
     * A circle's page and the circle rankings: publish permission, deleting a circle, its rewards
     * (table circle_rewards) and the rankings, which order passed circles by their members.
     */
    static void registerPageAndRanking(StubServer s) {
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
