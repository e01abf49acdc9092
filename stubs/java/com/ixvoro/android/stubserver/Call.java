package com.ixvoro.android.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in server (see StubServer): one request as an endpoint sees it: method, path, query,
 * headers, body (JSON or form), the path variables of its route and the store.
 */
public final class Call {

    public final String method;
    /** Decoded path, e.g. "/gw/user/zcjb/info". */
    public final String path;
    /** The body as UTF-8 text; rawBody keeps the bytes (multipart uploads). */
    public final String body;
    public final byte[] rawBody;
    public final Store store;
    final Map<String, String> query;
    final Map<String, List<String>> headers;
    final Map<String, String> pathVars = new LinkedHashMap<>();
    private Map<String, String> form;
    private JsonElement json;

    Call(String method, String path, String rawQuery, Map<String, List<String>> headers, byte[] rawBody, Store store) {
        this.method = method;
        this.path = path;
        this.query = decodePairs(rawQuery);
        this.headers = headers;
        this.rawBody = rawBody == null ? new byte[0] : rawBody;
        this.body = new String(this.rawBody, StandardCharsets.UTF_8);
        this.store = store;
    }

    public String header(String name) {
        for (Map.Entry<String, List<String>> e : headers.entrySet()) {
            if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) {
                return e.getValue().get(0);
            }
        }
        return "";
    }

    /** A query parameter, "" when absent. */
    public String query(String name) {
        String v = query.get(name);
        return v == null ? "" : v;
    }

    public boolean hasQuery(String name) {
        return query.containsKey(name);
    }

    /** A {name} segment of the route pattern. */
    public String pathVar(String name) {
        String v = pathVars.get(name);
        return v == null ? "" : v;
    }

    /** A field of an application/x-www-form-urlencoded body, "" when absent. */
    public String form(String name) {
        if (form == null) {
            form = header("Content-Type").toLowerCase().contains("json") ? Collections.<String, String>emptyMap() : decodePairs(body);
        }
        String v = form.get(name);
        return v == null ? "" : v;
    }

    /** The JSON body (JsonNull when empty or not JSON, e.g. a form body). */
    public JsonElement json() {
        if (json == null) {
            try {
                json = Json.parse(body);
            } catch (JsonParseException e) {
                json = JsonNull.INSTANCE;
            }
        }
        return json;
    }

    /** The JSON body as an object; an empty object when the body is not one. */
    public JsonObject jsonObject() {
        JsonElement e = json();
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** The body parsed into a class of the app or of the endpoint (Gson field names). */
    public <T> T bodyAs(Class<T> type) {
        return Json.GSON.fromJson(json(), type);
    }

    /** A parameter from the query, else the form body, else a top-level field of the JSON body. */
    public String param(String name) {
        if (query.containsKey(name)) {
            return query.get(name);
        }
        String v = form(name);
        if (!v.isEmpty()) {
            return v;
        }
        return Json.str(jsonObject(), name);
    }

    /**
     * The gateway session named by X-Auth-Token (the app token, or the device token that the wallet
     * stack sends there). Without one the request ends with HTTP 403, which the app answers with its
     * "token expired" dialog.
     */
    public Store.Session session() {
        Store.Session s = store.sessionByToken(header("X-Auth-Token"));
        if (s == null) {
            s = store.sessionByToken(header("X-deviceToken"));
        }
        if (s == null) {
            throw Reply.status(403).fail();
        }
        return s;
    }

    /** "http://host:port/" as the client addressed this server, for links in replies. */
    public String baseUrl() {
        String host = header("Host");
        return "http://" + (host.isEmpty() ? "127.0.0.1" : host) + "/";
    }

    static Map<String, String> decodePairs(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(decode(k), decode(v));
        }
        return map;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }
}
