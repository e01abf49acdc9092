/*
 * Starts the system's app-details settings screen for this app; openSettings and open just call
 * openAppSettings.
 */
package com.ixvoro.android.zcjb.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens the system settings page of this app (where the user grants permissions).
 */
public class AppSettingsUtil {

    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI chooses whose details page opens, here this app's own.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK is needed when the context is not an Activity, such as the application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openSettings(Context context) {
        openAppSettings(context);
    }

    public static void open(Context context) {
        openAppSettings(context);
    }
}
