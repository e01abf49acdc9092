/*
 * Converts between JSON and Jackson-typed values through one shared ObjectMapper; any failure is
 * logged and gives null.
 */
package com.ixvoro.android.discovery.util;

import android.util.Log;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Jackson conversion of generic values (article lists, selection maps). Failures give null.
 */
public class JsonMapUtils {
    private static final String TAG = "JsonMapUtils";
    /**
     * Unknown JSON fields are ignored instead of failing the whole read.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    private JsonMapUtils() {
    }

    public static Object fromJson(String json, TypeReference<?> type) {
        // Null input gives null without logging; callers cast the returned Object to the type they
        // asked for.
        if (json == null) {
            return null;
        }
        try {
            return MAPPER.readValue(json, type);
        } catch (Exception e) {
            Log.e(TAG, "fromJson failed", e);
            return null;
        }
    }

    public static String toJson(Object object) {
        try {
            return MAPPER.writeValueAsString(object);
        } catch (Exception e) {
            Log.e(TAG, "toJson failed", e);
            return null;
        }
    }
}
