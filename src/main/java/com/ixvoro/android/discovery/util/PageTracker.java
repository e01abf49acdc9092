/*
 * Logs page lifecycle events and named events at debug level under one tag, each as a verb
 * followed by the name: onPageStart("search") logs "start search".
 */
package com.ixvoro.android.discovery.util;

import android.util.Log;

/**
 * Page statistics of the discovery screens, written to the log.
 */
public class PageTracker {
    private static final String TAG = "PageTracker";

    private PageTracker() {
    }

    public static void onPageCreate(String page) {
        Log.d(TAG, "create " + page);
    }

    public static void onPageStart(String page) {
        Log.d(TAG, "start " + page);
    }

    public static void onPageResume(String page) {
        Log.d(TAG, "resume " + page);
    }

    public static void onPageEnd(String page) {
        Log.d(TAG, "end " + page);
    }

    public static void onPageDestroy(String page) {
        Log.d(TAG, "destroy " + page);
    }

    /**
     * Free-form events use the prefix "track".
     */
    public static void track(String event) {
        Log.d(TAG, "track " + event);
    }
}
