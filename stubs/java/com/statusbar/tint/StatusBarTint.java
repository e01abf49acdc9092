package com.statusbar.tint;

import android.app.Activity;

import com.readystatesoftware.systembartint.SystemBarTintManager;

/**
 * Stand-in for com.statusbar.tint.StatusBarTint (no such package is published): the status-bar
 * tint the login screen (zcjb/activity/login/LoginActivity) sets up, done by the served
 * SystemBarTint library under the names that screen calls.
 */
public class StatusBarTint extends SystemBarTintManager {

    public StatusBarTint(Activity activity) {
        super(activity);
    }

    public void setTintEnabled(boolean enabled) {
        setStatusBarTintEnabled(enabled);
    }
}
