/*
 * The constructor binds the JDK HttpServer to port 0 on loopback and fills the route list; start()
 * adds the seed store and starts listening. Every exchange goes through serve(), where the first
 * route whose method and regex match the path, with trailing slashes removed, wins, so
 * registration order settles overlapping paths. A Req then gathers path, query, form or
 * JSON-primitive parameters and maps the bearer token to a user id. Handlers return a Gson tree, a
 * byte[] or null, sent as 200, 201 for POST or 204. A thrown Fail sets its own status and body,
 * and any other RuntimeException gives 500. circle, info and event add computed counts and flags
 * onto the object passed to them before page() cuts the list.
 */
package com.evratix.thinksnsplus.stubserver;

import static com.evratix.thinksnsplus.stubserver.StubStore.num;
import static com.evratix.thinksnsplus.stubserver.StubStore.str;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's REST server, for tests and the start only: the JDK's HTTP server on a
 * loopback port answering the v2 paths the app's Retrofit clients call, from a {@link StubStore},
 * in the JSON shapes the app's beans read. Paths under /api/v2/user and every write but the
 * sign-in need "Authorization: Bearer &lt;token&gt;" (401 otherwise). Each endpoint is one route();
 * one that answers with a byte[] sends those bytes (a stored file).
 */
public class StubServer {

    public interface Handler {
        Object handle(Req r);
    }

    /** An answer with another status than 200/201/204: thrown by a handler. */
    public static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final JsonObject body;

        public Fail(int status, String message) {
            this(status, message, null);
        }

        /** An answer whose body is the given object instead of the message. */
        public Fail(int status, String message, JsonObject body) {
            super(message);
            this.status = status;
            this.body = body;
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            StringBuffer re = new StringBuffer();
            while (m.find()) {
                names.add(m.group(1));
                m.appendReplacement(re, "([^/]+)");
            }
            m.appendTail(re);
            pattern = Pattern.compile(re.toString());
        }
    }

    public final StubStore store;
    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    public StubServer(StubStore store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        routes();
    }

    /** A server over the seed data, started on a free loopback port. */
    public static StubServer start() throws IOException {
        StubServer s = new StubServer(StubStore.seeded());
        s.http.start();
        return s;
    }

    /** The base URL the app's ServiceManager takes as "app.domain". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Adds an endpoint: method, path with {name} parts (leading slash, as the server sees it). */
    public void route(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    void routes() {
        route("GET", "/api/v2/bootstrappers", r -> store.get("bootstrappers", 1L));
        route("POST", "/api/v2/auth/login", this::login);
        // users
        route("GET", "/api/v2/user", r -> store.get("users", r.me()));
        route("GET", "/api/v2/users", r -> page(r, rows("users", r.ids(StubStore.USER_KEY).and(r.like("name", "name"))), u -> u));
        route("GET", "/api/v2/users/{id}", r -> found(store.get("users", r.num("id"))));
        // circles
        route("GET", "/api/v2/feed/topics", r -> page(r, circles(r), c -> circle(c, r.userId)));
        route("GET", "/api/v2/feed/topic/hot", r -> page(r, hot(r), c -> c));
        route("GET", "/api/v2/feed/topics/categories", r -> page(r, oldestFirst(rows("circle_categories", r.ids("id").and(r.like("name", "name")))), c -> c));
        route("POST", "/api/v2/feed/topics", this::createCircle);
        route("PATCH", "/api/v2/feed/topics/{id}", this::modifyCircle);
        route("GET", "/api/v2/feed/topics/{id}", r -> circle(found(store.get("circles", r.num("id"))), r.userId));
        route("GET", "/api/v2/feed/topics/{id}/feeds", r -> page(r, rows("feeds", f -> hasTopic(f, r.num("id"))), f -> f));
        route("GET", "/api/v2/feed/topics/{id}/followers", r -> page(r, members(r.num("id"), r), u -> u));
        route("GET", "/api/v2/user/followed-topics", r -> page(r, rows("circles", c -> member(num(c, "id"), r.me(), "passed")), c -> circle(c, r.userId)));
        route("PUT", "/api/v2/user/feed-topics/{id}", this::joinCircle);
        route("DELETE", "/api/v2/user/feed-topics/{id}", r -> {
            store.deleteWhere("circle_members", "topic_id", num(found(store.get("circles", r.num("id"))), "id"), "user_id", r.me());
            return null;
        });
        // info
        route("GET", "/api/v2/info/categories", r -> infoCategories(r, true));
        route("GET", "/api/v2/infos/categories/recommended", r -> infoCategories(r, false));
        route("PUT", "/api/v2/infos/categories/favorite", r -> {
            for (String id : r.list("category[]")) {
                store.deleteWhere("info_category_follows", "category_id", id, "user_id", r.me());
                store.insert("info_category_follows", obj("category_id", Long.parseLong(id), "user_id", r.me()));
            }
            return message("ok");
        });
        route("DELETE", "/api/v2/infos/categories/favorite", r -> {
            for (String id : r.list("category[]")) {
                store.deleteWhere("info_category_follows", "category_id", id, "user_id", r.me());
            }
            return message("ok");
        });
        route("GET", "/api/v2/infos", r -> page(r, infos(r), i -> info(i, r.userId)));
        route("GET", "/api/v2/info/users", r -> baseJson(page(r, rows("infos", r.eq("user_id", "author_id")), i -> info(i, r.userId))));
        route("GET", "/api/v2/infos/{id}", r -> {
            JsonObject i = found(store.get("infos", r.num("id")));
            return info(store.update("infos", num(i, "id"), obj("views_count", num(i, "views_count") + 1)), r.userId);
        });
        route("PATCH", "/api/v2/infos/{id}/like", r -> mark("info_likes", "infos", r));
        route("DELETE", "/api/v2/infos/{id}/like", r -> unmark("info_likes", r));
        route("PATCH", "/api/v2/infos/{id}/favorite", r -> mark("info_favorites", "infos", r));
        route("DELETE", "/api/v2/infos/{id}/favorite", r -> unmark("info_favorites", r));
        route("PUT", "/api/v2/infos/{id}/hit-share", r -> {
            JsonObject i = found(store.get("infos", r.num("id")));
            store.update("infos", num(i, "id"), obj("shares_count", num(i, "shares_count") + 1));
            return null;
        });
        // posting: its event logs must match before "/api/v2/events/{id}"
        PostingRoutes.register(this);
        // events
        route("GET", "/api/v2/events", r -> page(r, rows("events", r.like("keyword", "title")
                .and(r.eq("c", "category_id")).and(r.like("area", "area")).and(r.eq("user_id", "user_id"))), e -> event(e, r.userId)));
        route("GET", "/api/v2/events/show", r -> baseJson(page(r, rows("events", e -> marked("event_want_joins", num(e, "id"), r.me())), e -> event(e, r.userId))));
        route("GET", "/api/v2/events/{id}", r -> event(found(store.get("events", r.num("id"))), r.userId));
        route("GET", "/api/v2/event-categories", r -> page(r, oldestFirst(rows("event_categories", r.like("keyword", "name"))), c -> c));
        route("POST", "/api/v2/events/{id}/want-join", r -> mark("event_want_joins", "events", r));
        route("POST", "/api/v2/events/{id}/interest", r -> mark("event_interests", "events", r));
        // each area's own endpoints, one routes class each (same package), registered here
        ShopRoutes.register(this);
        CircleRoutes.registerCreation(this);
        CircleRoutes.registerPageAndRanking(this);
        MineRoutes.register(this);
        HomeRoutes.register(this);
        InfoRoutes.register(this);
        WalletRoutes.register(this);
    }

    // ---- endpoints' work

    List<JsonObject> rows(String table, Predicate<JsonObject> filter) {
        return store.find(table, filter);
    }

    /** The account's token and user, as AuthBean reads them; 422 for a wrong login or password. */
    Object login(Req r) {
        JsonObject account = store.first("accounts", "login", String.valueOf(r.str("login")));
        if (account == null || !str(account, "password").equals(r.str("password"))) {
            throw new Fail(422, "wrong login or password");
        }
        long userId = num(account, "user_id");
        return obj("token", str(account, "token"), "token_type", "bearer", "expires_in", 20160,
                "user_id", userId, "user", store.get("users", userId));
    }

    private static final String[] CIRCLE_FIELDS = {"type", "name", "nickname", "en_name", "desc", "join_permission",
            "publish_permission", "topic_category_id", "visible", "join_mode", "invited_audit", "expense", "divide",
            "is_questionnaire", "questionnaire_id", "is_join_im"};

    /** The circle's form fields that the request sets (logo and bg are uploaded files' ids). */
    JsonObject circleFields(Req r) {
        JsonObject c = new JsonObject();
        for (String f : CIRCLE_FIELDS) {
            if (r.str(f) != null) {
                c.add(f, r.num(f) != null ? new JsonPrimitive(r.num(f)) : new JsonPrimitive(r.str(f)));
            }
        }
        for (String f : new String[]{"logo", "bg"}) {
            if (r.str(f) != null) {
                c.add(f, obj("vendor", "local", "url", url() + "api/v2/files/" + r.str(f)));
            }
        }
        return c;
    }

    /** A new circle, its creator its first member; a circle with the same name is refused. */
    Object createCircle(Req r) {
        if (r.str("name") == null || store.first("circles", "name", r.str("name")) != null) {
            throw new Fail(422, "name missing or taken");
        }
        JsonObject c = circleFields(r);
        c.addProperty("creator_user_id", r.me());
        c.addProperty("status", "passed");
        long id = num(store.insert("circles", c), "id");
        store.insert("circle_members", obj("topic_id", id, "user_id", r.me(), "status", "passed"));
        return obj("id", id, "need_review", false, "message", "created");
    }

    /** Changes the fields given; only the circle's creator may. */
    Object modifyCircle(Req r) {
        JsonObject c = found(store.get("circles", r.num("id")));
        if (num(c, "creator_user_id") != r.me()) {
            throw new Fail(403, "not the circle's creator");
        }
        store.update("circles", num(c, "id"), circleFields(r));
        return obj("id", num(c, "id"), "need_review", false, "message", "saved");
    }

    List<JsonObject> circles(Req r) {
        Long forUser = r.num("for_user");
        String status = r.str("status");
        return rows("circles", r.ids("id").and(r.like("q", "name")).and(inCategory(r))
                .and(c -> status == null || "all".equals(status) || status.equals(str(c, "status")))
                .and(c -> forUser == null || member(num(c, "id"), forUser, null) || num(c, "creator_user_id") == forUser));
    }

    /** Passed circles by followers, most first. */
    List<JsonObject> hot(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : rows("circles", inCategory(r).and(c -> "passed".equals(str(c, "status"))))) {
            out.add(circle(c, r.userId));
        }
        out.sort((a, b) -> Long.compare(num(b, "followers_count"), num(a, "followers_count")));
        return out;
    }

    Predicate<JsonObject> inCategory(Req r) {
        List<String> cats = r.list("topic_category_id");
        return c -> cats.isEmpty() || cats.contains("0") || cats.contains(String.valueOf(num(c, "topic_category_id")));
    }

    List<JsonObject> members(long circleId, Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : rows("circle_members", m -> num(m, "topic_id") == circleId && "passed".equals(str(m, "status")))) {
            out.add(store.get("users", num(m, "user_id")));
        }
        out.removeIf(u -> u == null || !r.like("name", "name").test(u));
        return out;
    }

    boolean member(long circleId, long userId, String status) {
        return store.count("circle_members", m -> num(m, "topic_id") == circleId && num(m, "user_id") == userId
                && (status == null || status.equals(str(m, "status")))) > 0;
    }

    static boolean hasTopic(JsonObject feed, long circleId) {
        if (feed.has("topics")) {
            for (JsonElement t : feed.getAsJsonArray("topics")) {
                if (num(t.getAsJsonObject(), "id") == circleId) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Circles under review take a waiting request; others join at once, free ones with no body,
     * paid ones (gold for type 1, else point coupons) paying from the user's balance (403 if short).
     */
    Object joinCircle(Req r) {
        JsonObject c = found(store.get("circles", r.num("id")));
        long id = num(c, "id");
        if (member(id, r.me(), null)) {
            throw new Fail(422, "already joined");
        }
        boolean review = num(c, "invited_audit") == 1 || "review".equals(str(c, "join_mode"));
        long amount = review ? 0 : num(c, "expense");
        if (amount > 0) {
            String wallet = num(c, "type") == 1 ? "currency" : "stamps_currency";
            JsonObject user = store.get("users", r.me());
            long sum = user.has(wallet) ? num(user.getAsJsonObject(wallet), "sum") : 0;
            if (sum < amount) {
                throw new Fail(403, "balance not enough");
            }
            store.update("users", r.me(), obj(wallet, obj("sum", sum - amount)));
        }
        store.insert("circle_members", obj("topic_id", id, "user_id", r.me(), "status", review ? "waiting" : "passed"));
        if (review) {
            return message("waiting");
        }
        return amount > 0 ? obj("message", message("joined").get("message"), "amount", amount) : null;
    }

    List<JsonObject> infos(Req r) {
        String keyword = r.str("keyword");
        boolean liked = flag(r.str("liked")), favorited = flag(r.str("favorited"));
        return rows("infos", r.ids("id").and(r.eq("author_id", "author_id")).and(r.eq("category_id", "category_id"))
                .and(i -> keyword == null || (str(i, "title") + " " + str(i, "summary")).contains(keyword))
                .and(i -> r.num("recommend") == null || r.num("recommend") == 0 || str(i, "recommend_at") != null)
                .and(i -> !liked || marked("info_likes", num(i, "id"), r.userId))
                .and(i -> !favorited || marked("info_favorites", num(i, "id"), r.userId)));
    }

    /** The user's followed categories (all when none is followed), or the others. */
    List<JsonObject> infoCategories(Req r, boolean followed) {
        List<JsonObject> out = new ArrayList<>();
        boolean any = r.userId != null && store.count("info_category_follows", f -> num(f, "user_id") == r.userId) > 0;
        for (JsonObject c : rows("info_categories", c -> true)) {
            boolean mine = !any || store.first("info_category_follows", "category_id", num(c, "id"), "user_id", r.userId) != null;
            if (mine == followed) {
                long id = num(c, "id");
                c.addProperty("infos_count", store.count("infos", i -> num(i, "category_id") == id));
                out.add(c);
            }
        }
        out.sort((a, b) -> Long.compare(num(a, "sort"), num(b, "sort")));
        return out;
    }

    /** A like, favourite, want-join... of the current user on the row {id} of target: set once. */
    Object mark(String table, String target, Req r) {
        long id = num(found(store.get(target, r.num("id"))), "id");
        if (!marked(table, id, r.me())) {
            store.insert(table, obj("target_id", id, "user_id", r.me()));
        }
        return message("ok");
    }

    Object unmark(String table, Req r) {
        store.deleteWhere(table, "target_id", r.num("id"), "user_id", r.me());
        return null;
    }

    boolean marked(String table, long id, Long userId) {
        return userId != null && store.first(table, "target_id", id, "user_id", userId) != null;
    }

    // ---- JSON shapes as the beans read them

    JsonObject circle(JsonObject c, Long me) {
        long id = num(c, "id");
        c.add("category", store.get("circle_categories", num(c, "topic_category_id")));
        List<JsonObject> members = rows("circle_members", m -> num(m, "topic_id") == id && "passed".equals(str(m, "status")));
        c.addProperty("followers_count", members.size());
        JsonArray participants = new JsonArray();
        members.forEach(m -> participants.add(num(m, "user_id")));
        c.add("participants", participants);
        c.addProperty("feeds_count", store.count("feeds", f -> hasTopic(f, id)));
        c.addProperty("has_followed", me != null && member(id, me, "passed"));
        if (me != null && member(id, me, "waiting")) {
            c.addProperty("apply_for_status", "waiting");
        }
        return c;
    }

    JsonObject info(JsonObject i, Long me) {
        long id = num(i, "id");
        i.add("author", store.get("users", num(i, "author_id")));
        i.add("category", store.get("info_categories", num(i, "category_id")));
        i.addProperty("likes_count", store.count("info_likes", l -> num(l, "target_id") == id));
        i.addProperty("favorites_count", store.count("info_favorites", l -> num(l, "target_id") == id));
        i.addProperty("liked", marked("info_likes", id, me));
        i.addProperty("favorited", marked("info_favorites", id, me));
        i.add("reward", InfoRoutes.rewardTotals(store, id));
        return i;
    }

    JsonObject event(JsonObject e, Long me) {
        long id = num(e, "id");
        e.add("category", store.get("event_categories", num(e, "category_id")));
        e.add("creator", store.get("users", num(e, "user_id")));
        e.addProperty("want_joins_count", store.count("event_want_joins", l -> num(l, "target_id") == id));
        e.addProperty("interesteds_count", store.count("event_interests", l -> num(l, "target_id") == id));
        e.addProperty("wantJoin", marked("event_want_joins", id, me));
        e.addProperty("interested", marked("event_interests", id, me));
        return e;
    }

    /** The page the request asks for: after/index (an id), offset or page, and limit (20). */
    static List<JsonObject> page(Req r, List<JsonObject> rows, Function<JsonObject, JsonObject> shape) {
        List<JsonObject> list = new ArrayList<>(rows);
        if ("asc".equals(r.str("direction"))) {
            Collections.reverse(list);
        }
        Long after = r.num("after") != null ? r.num("after") : r.num("index");
        if (after != null && after > 0) {
            int at = -1;
            for (int i = 0; i < list.size(); i++) {
                if (num(list.get(i), "id") == after || num(list.get(i), StubStore.USER_KEY) == after) {
                    at = i;
                }
            }
            list = list.subList(at + 1, list.size());
        }
        int limit = r.num("limit") != null ? r.num("limit").intValue() : 20;
        int offset = r.num("offset") != null ? r.num("offset").intValue()
                : r.num("page") != null ? (r.num("page").intValue() - 1) * limit : 0;
        List<JsonObject> out = new ArrayList<>();
        for (int i = Math.max(0, offset); i < list.size() && out.size() < limit; i++) {
            out.add(shape.apply(list.get(i)));
        }
        return out;
    }

    static List<JsonObject> oldestFirst(List<JsonObject> rows) {
        Collections.reverse(rows);
        return rows;
    }

    static <T> T found(T row) {
        if (row == null) {
            throw new Fail(404, "not found");
        }
        return row;
    }

    static boolean flag(String v) {
        return v != null && !v.isEmpty() && !"0".equals(v) && !"false".equals(v);
    }

    /** The envelope BaseJson reads. */
    static JsonObject baseJson(List<JsonObject> data) {
        JsonArray a = new JsonArray();
        data.forEach(a::add);
        return obj("status", true, "code", 0, "message", "", "data", a);
    }

    /** A message as the server words it: a list of lines. */
    static JsonObject message(String text) {
        JsonArray lines = new JsonArray();
        lines.add(text);
        return obj("message", lines);
    }

    /** A JSON object from name, value pairs. */
    public static JsonObject obj(Object... namesAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            Object v = namesAndValues[i + 1];
            String n = (String) namesAndValues[i];
            if (v instanceof Number) {
                o.addProperty(n, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(n, (Boolean) v);
            } else if (v instanceof JsonElement) {
                o.add(n, (JsonElement) v);
            } else {
                o.addProperty(n, v == null ? null : v.toString());
            }
        }
        return o;
    }

    // ---- HTTP

    void serve(HttpExchange ex) throws IOException {
        int status;
        Object out;
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("/+$", "");
            String method = ex.getRequestMethod();
            Route route = null;
            Matcher m = null;
            for (Route rt : routes) {
                Matcher mm = rt.pattern.matcher(path);
                if (rt.method.equals(method) && mm.matches()) {
                    route = rt;
                    m = mm;
                    break;
                }
            }
            if (route == null) {
                System.err.println("stub server: no route for " + method + " " + path);
                throw new Fail(404, "no route " + method + " " + path);
            }
            Req r = new Req(ex, route, m);
            boolean userPath = path.equals("/api/v2/user") || path.startsWith("/api/v2/user/");
            if (r.userId == null && (userPath || !"GET".equals(method) && !path.startsWith("/api/v2/auth/"))) {
                throw new Fail(401, "Unauthenticated.");
            }
            out = route.handler.handle(r);
            status = out == null ? 204 : "POST".equals(method) ? 201 : 200;
        } catch (Fail f) {
            status = f.status;
            out = f.body != null ? f.body : message(f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = message(String.valueOf(e));
        }
        byte[] body = out == null ? new byte[0] : out instanceof byte[] ? (byte[]) out : gson.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", out instanceof byte[] ? "application/octet-stream" : "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** One request: path, query and form/JSON body parameters, and the user its token names. */
    public final class Req {
        public final Long userId;
        private final Map<String, List<String>> params = new LinkedHashMap<>();
        public final JsonElement body;
        /** The request's body as sent. */
        public final byte[] raw;

        Req(HttpExchange ex, Route route, Matcher m) throws IOException {
            for (int i = 0; i < route.names.size(); i++) {
                add(route.names.get(i), decode(m.group(i + 1)));
            }
            parse(ex.getRequestURI().getRawQuery());
            raw = ex.getRequestBody().readAllBytes();
            String text = new String(raw, StandardCharsets.UTF_8);
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            JsonElement json = null;
            if (type.contains("form-urlencoded")) {
                parse(text);
            } else if (!text.isBlank() && !type.contains("multipart")) {
                json = JsonParser.parseString(text);
                if (json.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                        if (e.getValue().isJsonPrimitive()) {
                            add(e.getKey(), e.getValue().getAsString());
                        }
                    }
                }
            }
            body = json;
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            userId = auth != null && auth.startsWith("Bearer ") ? store.userForToken(auth.substring(7).trim()) : null;
        }

        private void parse(String query) {
            if (query != null && !query.isEmpty()) {
                for (String pair : query.split("&")) {
                    int eq = pair.indexOf('=');
                    add(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
        }

        private void add(String name, String value) {
            params.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }

        private String decode(String s) {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        }

        /** The parameter (path, query, form or JSON field), or null when absent or empty. */
        public String str(String name) {
            List<String> v = params.get(name);
            return v == null || v.get(0).isEmpty() ? null : v.get(0);
        }

        public Long num(String name) {
            String v = str(name);
            return v == null || !v.matches("-?\\d+") ? null : Long.parseLong(v);
        }

        /** Every value: repeated parameters and comma-separated ones. */
        public List<String> list(String name) {
            List<String> out = new ArrayList<>();
            for (String v : params.getOrDefault(name, Collections.emptyList())) {
                for (String part : v.split(",")) {
                    if (!part.trim().isEmpty()) {
                        out.add(part.trim());
                    }
                }
            }
            return out;
        }

        /** The signed-in user's id (the server has checked the token for user paths and writes). */
        public long me() {
            if (userId == null) {
                throw new Fail(401, "Unauthenticated.");
            }
            return userId;
        }

        /** Rows whose field is one of the comma-separated ids of the parameter of that name. */
        Predicate<JsonObject> ids(String field) {
            List<String> ids = list(field.equals(StubStore.USER_KEY) ? "id" : field);
            return row -> ids.isEmpty() || ids.contains(String.valueOf(StubStore.num(row, field)));
        }

        Predicate<JsonObject> eq(String param, String field) {
            String v = str(param);
            return row -> v == null || v.equals(StubStore.str(row, field));
        }

        Predicate<JsonObject> like(String param, String field) {
            String v = str(param);
            return row -> v == null || String.valueOf(StubStore.str(row, field)).contains(v);
        }
    }

}
