package com.evratix.thinksnsplus.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.function.Predicate;

/**
 * Stand-in for the app's REST server (with {@link StubServer}): the server's data, held in memory.
 * Each table is a list of JSON objects in the shapes the app's beans read, seeded from
 * stub-seed.json; "accounts" holds each user's login, password and token.
 */
public class StubStore {

    /** The JSON name of a user's id, as UserInfoBean reads it. */
    public static final String USER_KEY = "user_id";

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();

    public StubStore(JsonObject seed) {
        for (Map.Entry<String, JsonElement> t : seed.getAsJsonObject("tables").entrySet()) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement e : t.getValue().getAsJsonArray()) {
                rows.add(e.getAsJsonObject());
            }
            tables.put(t.getKey(), rows);
        }
    }

    /** A store holding the seed file's data. */
    public static StubStore seeded() {
        try (InputStream in = StubStore.class.getResourceAsStream("/stub-seed.json")) {
            return new StubStore(JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The id of the user the token was given to, or null. */
    public synchronized Long userForToken(String token) {
        JsonObject account = token == null ? null : first("accounts", "token", token);
        return account == null ? null : num(account, "user_id");
    }

    static String key(String table) {
        return "users".equals(table) ? USER_KEY : "id";
    }

    /** The rows that pass the filter, newest (highest id) first; copies. */
    public synchronized List<JsonObject> find(String table, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows(table)) {
            if (filter.test(row)) {
                out.add(row.deepCopy());
            }
        }
        String k = key(table);
        out.sort((a, b) -> Long.compare(num(b, k), num(a, k)));
        return out;
    }

    /** The row with that id (null for none, or for a null id); a copy. */
    public synchronized JsonObject get(String table, Long id) {
        JsonObject row = id == null ? null : row(table, id);
        return row == null ? null : row.deepCopy();
    }

    /** The first row whose fields equal the given ones (field, value, field, value, ...), or null. */
    public synchronized JsonObject first(String table, Object... fieldsAndValues) {
        List<JsonObject> rows = find(table, r -> matches(r, fieldsAndValues));
        return rows.isEmpty() ? null : rows.get(0);
    }

    public synchronized int count(String table, Predicate<JsonObject> filter) {
        int n = 0;
        for (JsonObject row : rows(table)) {
            if (filter.test(row)) {
                n++;
            }
        }
        return n;
    }

    /** Adds the row with the next free id and created_at/updated_at when it has none. */
    public synchronized JsonObject insert(String table, JsonObject row) {
        String k = key(table);
        long id = 0;
        for (JsonObject r : rows(table)) {
            id = Math.max(id, num(r, k));
        }
        JsonObject copy = row.deepCopy();
        copy.addProperty(k, id + 1);
        if (!copy.has("created_at")) {
            copy.addProperty("created_at", now());
        }
        copy.addProperty("updated_at", now());
        rows(table).add(copy);
        return copy.deepCopy();
    }

    /** Sets the given fields on the row; null when there is no such row. */
    public synchronized JsonObject update(String table, long id, JsonObject changes) {
        JsonObject row = row(table, id);
        if (row == null) {
            return null;
        }
        for (Map.Entry<String, JsonElement> e : changes.entrySet()) {
            row.add(e.getKey(), e.getValue().deepCopy());
        }
        row.addProperty("updated_at", now());
        return row.deepCopy();
    }

    public synchronized boolean delete(String table, long id) {
        return rows(table).remove(row(table, id));
    }

    /** Deletes the rows whose fields equal the given ones; how many went. */
    public synchronized int deleteWhere(String table, Object... fieldsAndValues) {
        int before = rows(table).size();
        rows(table).removeIf(r -> matches(r, fieldsAndValues));
        return before - rows(table).size();
    }

    private List<JsonObject> rows(String table) {
        return tables.computeIfAbsent(table, t -> new ArrayList<>());
    }

    private JsonObject row(String table, long id) {
        String k = key(table);
        for (JsonObject r : rows(table)) {
            if (num(r, k) == id) {
                return r;
            }
        }
        return null;
    }

    static boolean matches(JsonObject row, Object... fieldsAndValues) {
        for (int i = 0; i < fieldsAndValues.length; i += 2) {
            JsonElement v = row.get((String) fieldsAndValues[i]);
            if (v == null || v.isJsonNull() || !v.getAsString().equals(String.valueOf(fieldsAndValues[i + 1]))) {
                return false;
            }
        }
        return true;
    }

    /** The field as a number; 0 when missing or null. */
    public static long num(JsonObject o, String field) {
        JsonElement v = o.get(field);
        return v == null || v.isJsonNull() ? 0 : v.getAsLong();
    }

    public static String str(JsonObject o, String field) {
        JsonElement v = o.get(field);
        return v == null || v.isJsonNull() ? null : v.getAsString();
    }

    static String now() {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date());
    }
}
