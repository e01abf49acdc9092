/*
 * Saves and loads one double, the sign-rate target, in a private SharedPreferences file; save
 * writes it, and load reads it back or returns null when nothing was ever written.
 */
package com.ixvoro.android.zcjb.model.setting.dispatch;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixvoro.android.zcjb.application.BaseApplication;

/**
 * Keeps the sign-rate target on the device.
 */
public class DispatchPercentStore {

    private static final String PREFS_NAME = "zcjb_dispatch_percent";
    private static final String KEY_PERCENT = "percent";

    private static SharedPreferences prefs() {
        return BaseApplication.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** null when none was saved. */
    public static DispatchPercent load() {
        if (!prefs().contains(KEY_PERCENT)) {
            return null;
        }
        // SharedPreferences has no double type, so the raw bits go in as a long and come back
        // exactly; for example, 95.5 returns as 95.5.
        return new DispatchPercent(Double.longBitsToDouble(prefs().getLong(KEY_PERCENT, 0L)));
    }

    public static void save(double percent) {
        prefs().edit().putLong(KEY_PERCENT, Double.doubleToRawLongBits(percent)).apply();
    }
}
