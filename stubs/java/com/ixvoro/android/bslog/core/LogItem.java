package com.ixvoro.android.bslog.core;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the in-house bslog LogItem (not published): one log entry, its store, user, time
 * and named fields.
 */
public class LogItem {
    public String logStore;
    public String userId;
    public Date time = new Date();
    public final Map<String, String> fields = new LinkedHashMap<>();

    public void put(String key, String value) {
        fields.put(key, value);
    }
}
