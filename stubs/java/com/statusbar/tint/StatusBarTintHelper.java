package com.statusbar.tint;

import android.app.Activity;

import com.readystatesoftware.systembartint.SystemBarTintManager;

/**
 * Stand-in for com.statusbar.tint.StatusBarTintHelper (no such package is published): the
 * status-bar tint the view-tree login screen (zcjb/view/login/LoginActivity) sets up through
 * setStatusBarTintEnabled/setStatusBarTintColor, done by the served SystemBarTint library.
 */
public class StatusBarTintHelper extends SystemBarTintManager {

    public StatusBarTintHelper(Activity activity) {
        super(activity);
    }
}
