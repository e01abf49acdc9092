package com.ixvoro.android.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in server (see StubServer): the in-memory data, seeded from stubs/data/server-data.json.
 * Everything the app creates, changes or cancels is changed here, so later calls see it; nothing
 * is written back to the file. Endpoints run one at a time (StubServer locks the store), so the
 * lists need no locking of their own.
 *
 * Day offsets: wherever the file has a whole-number field "day" (or "...Day"), the store adds
 * "date" (or "...Date") = the server's start day plus that many days, as yyyy-MM-dd; so -1 is
 * yesterday whenever the server runs.
 */
public final class Store {

    public static final String DEFAULT_DATA_FILE = "stubs/data/server-data.json";

    /** One signed-in gateway session, made by /authority/loginForZcjbByTicket. */
    public static final class Session {
        public final String appToken;
        public final String deviceToken;
        public final JsonObject user;

        Session(String appToken, String deviceToken, JsonObject user) {
            this.appToken = appToken;
            this.deviceToken = deviceToken;
            this.user = user;
        }

        /** The courier (employee) record this user is, or null for a site manager. */
        public String courierCode() {
            return Json.str(user, "courier");
        }
    }

    private final JsonObject seed;
    private JsonObject data;
    private final LocalDate today;
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, JsonObject> tickets = new HashMap<>();
    private final AtomicLong ids = new AtomicLong(900000);

    public Store(JsonObject seed, LocalDate today) {
        this.seed = seed.deepCopy();
        this.today = today;
        reset();
    }

    /**
     * Back to the seed data: what the app created or changed is gone. Sessions and tickets stay,
     * so a signed-in app stays signed in.
     */
    public void reset() {
        data = seed.deepCopy();
        tables.clear();
        resolveDays(data);
    }

    public static Store load(File file) throws IOException {
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        return new Store(Json.parse(text).getAsJsonObject(), LocalDate.now());
    }

    /** The day the server started; "day" offsets count from it. */
    public LocalDate today() {
        return today;
    }

    /** A new id for something the app creates. */
    public long nextId() {
        return ids.incrementAndGet();
    }

    /** A top-level object of the data file, e.g. "site" or a feature's own section. */
    public JsonObject section(String name) {
        JsonElement e = data.get(name);
        if (e == null || !e.isJsonObject()) {
            e = new JsonObject();
            data.add(name, e);
        }
        return e.getAsJsonObject();
    }

    /**
     * A list of the data file, live: table("couriers") or, inside a section,
     * table("messages", "notices"). Adding to or removing from it, or changing its objects, is
     * what later calls see. An absent list starts empty.
     */
    public List<JsonObject> table(String... path) {
        String key = String.join(".", path);
        List<JsonObject> list = tables.get(key);
        if (list == null) {
            JsonObject parent = data;
            for (int i = 0; i < path.length - 1; i++) {
                parent = section(parent, path[i]);
            }
            list = Json.objects(parent, path[path.length - 1]);
            tables.put(key, list);
        }
        return list;
    }

    public JsonObject site() {
        return section("site");
    }

    /**
     * Whether a site id or code that a request names is this data's site (an empty one is: the
     * gateway then takes the session's site). Lists for another site are empty.
     */
    public boolean isOwnSite(String idOrCode) {
        return idOrCode == null || idOrCode.isEmpty() || idOrCode.equals("0")
                || idOrCode.equals(Json.str(site(), "siteCode")) || idOrCode.equals(Json.str(site(), "id"));
    }

    /** A gateway user by login name ("login" in the data file). */
    public JsonObject user(String login) {
        for (JsonObject u : table("users")) {
            if (Json.str(u, "login").equals(login)) {
                return u;
            }
        }
        return null;
    }

    /** First object of a table whose field has the value, or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonObject o : table(table)) {
            if (Json.str(o, field).equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** The menu items a user may see: its "menus" list, or all for "*". */
    public List<JsonObject> menusOf(JsonObject user) {
        List<String> allowed = Json.strings(user, "menus");
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject m : table("menus")) {
            if (allowed.contains("*") || allowed.contains(Json.str(m, "name"))) {
                items.add(m);
            }
        }
        return items;
    }

    /** A ticket as the account server hands it to the app after sign-in. */
    public String issueTicket(JsonObject user) {
        String ticket = "TK-" + UUID.randomUUID().toString().replace("-", "");
        tickets.put(ticket, user);
        return ticket;
    }

    public JsonObject userByTicket(String ticket) {
        return ticket == null ? null : tickets.get(ticket);
    }

    public Session openSession(JsonObject user) {
        Session s = new Session("AT-" + UUID.randomUUID().toString().replace("-", ""),
                "DT-" + UUID.randomUUID().toString().replace("-", ""), user);
        sessions.put(s.appToken, s);
        sessions.put(s.deviceToken, s);
        return s;
    }

    public Session sessionByToken(String token) {
        return token == null || token.isEmpty() ? null : sessions.get(token);
    }

    private static JsonObject section(JsonObject parent, String name) {
        JsonElement e = parent.get(name);
        if (e == null || !e.isJsonObject()) {
            e = new JsonObject();
            parent.add(name, e);
        }
        return e.getAsJsonObject();
    }

    private void resolveDays(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                resolveDays(item);
            }
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            List<Entry<String, JsonElement>> entries = new ArrayList<>(o.entrySet());
            for (Entry<String, JsonElement> entry : entries) {
                String k = entry.getKey();
                JsonElement v = entry.getValue();
                if ((k.equals("day") || k.endsWith("Day")) && v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber()) {
                    String dateKey = k.equals("day") ? "date" : k.substring(0, k.length() - 3) + "Date";
                    if (!o.has(dateKey)) {
                        o.addProperty(dateKey, Figures.day(today.plusDays(v.getAsLong())));
                    }
                } else {
                    resolveDays(v);
                }
            }
        }
    }

    /** The whole data as it is now (for a look while debugging). */
    public JsonObject snapshot() {
        JsonObject copy = data.deepCopy();
        for (Entry<String, List<JsonObject>> t : tables.entrySet()) {
            String[] path = t.getKey().split("\\.");
            JsonObject parent = copy;
            for (int i = 0; i < path.length - 1; i++) {
                parent = section(parent, path[i]);
            }
            JsonArray a = new JsonArray();
            for (JsonObject o : t.getValue()) {
                a.add(o);
            }
            parent.add(path[path.length - 1], a);
        }
        return copy;
    }
}
