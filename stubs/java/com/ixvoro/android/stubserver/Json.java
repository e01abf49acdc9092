package com.ixvoro.android.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in server (see StubServer): JSON helpers over Gson. Null fields are left out of replies,
 * numbers that are whole are written without ".0" (the app's Jackson beans have int and long
 * fields), and a missing or null value reads as "", 0 or false.
 */
public final class Json {

    private static final JsonSerializer<Double> NUMBER = (value, type, context) -> number(value);

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping()
            .registerTypeAdapter(Double.class, NUMBER).registerTypeAdapter(double.class, NUMBER).create();

    private Json() {
    }

    public static JsonElement parse(String text) {
        if (text == null || text.trim().isEmpty()) {
            return JsonNull.INSTANCE;
        }
        return JsonParser.parseString(text);
    }

    /** Any bean, map, list or JsonElement as a tree. */
    public static JsonElement tree(Object value) {
        if (value instanceof JsonElement) {
            return (JsonElement) value;
        }
        if (value instanceof Number) {
            return number(((Number) value).doubleValue());
        }
        return GSON.toJsonTree(value);
    }

    /** A number as JSON: 12.0 becomes 12, sums lose their float noise (six decimals at most). */
    public static JsonPrimitive number(double value) {
        double rounded = Math.round(value * 1e6) / 1e6;
        if (rounded == Math.rint(rounded) && Math.abs(rounded) < 1e15) {
            return new JsonPrimitive((long) rounded);
        }
        return new JsonPrimitive(rounded);
    }

    /** An object from key, value pairs: obj("name", "x", "count", 3). */
    public static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) {
                o.add(String.valueOf(keyValues[i]), tree(keyValues[i + 1]));
            }
        }
        return o;
    }

    public static JsonArray array(Iterable<?> items) {
        JsonArray a = new JsonArray();
        for (Object item : items) {
            a.add(tree(item));
        }
        return a;
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    public static double num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull() || !e.isJsonPrimitive()) {
            return 0;
        }
        try {
            return e.getAsDouble();
        } catch (NumberFormatException ex) {
            return 0;
        }
    }

    public static long lng(JsonObject o, String key) {
        return (long) num(o, key);
    }

    public static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonPrimitive() && ("true".equalsIgnoreCase(e.getAsString()) || "1".equals(e.getAsString()));
    }

    public static JsonObject child(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** The objects of an array field; an absent field gives an empty list. */
    public static List<JsonObject> objects(JsonObject o, String key) {
        List<JsonObject> list = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                if (item.isJsonObject()) {
                    list.add(item.getAsJsonObject());
                }
            }
        }
        return list;
    }

    /** Strings of an array field, or a one-element list for a plain value. */
    public static List<String> strings(JsonObject o, String key) {
        List<String> list = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(key);
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                list.add(item.getAsString());
            }
        } else if (e != null && e.isJsonPrimitive()) {
            list.add(e.getAsString());
        }
        return list;
    }
}
