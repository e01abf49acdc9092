package com.ixvoro.android.discovery.util;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson conversion of the objects passed between screens. Fields marked transient are left out.
 */
public class JsonUtil {
    private static final Gson GSON = new Gson();

    private JsonUtil() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /** One JSON string per item, for an intent's string-list extra. */
    public static ArrayList<String> toJsonList(List<?> list) {
        ArrayList<String> result = new ArrayList<>();
        if (list != null) {
            for (Object item : list) {
                result.add(GSON.toJson(item));
            }
        }
        return result;
    }

    public static <T> List<T> fromJsonList(List<String> list, Class<T> clazz) {
        List<T> result = new ArrayList<>();
        if (list != null) {
            for (String json : list) {
                result.add(GSON.fromJson(json, clazz));
            }
        }
        return result;
    }
}
