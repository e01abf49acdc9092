package com.ixvoro.android.bscan.core;

/**
 * Settings of the scan module.
 */
public class AppConfig {
    /**
     * Whether Logger.debug writes to Logcat.
     */
    public static boolean debugEnabled = false;
}
