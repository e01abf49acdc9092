package com.ixvoro.android.discovery.util;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * One loading dialog at a time.
 */
public class LoadingUtil {
    private static ProgressDialog dialog;

    private LoadingUtil() {
    }

    public static void show(Activity activity, String message) {
        dismiss();
        dialog = new ProgressDialog(activity);
        dialog.setMessage(message);
        dialog.setCancelable(true);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // the window of a finished activity is gone already
            }
            dialog = null;
        }
    }
}
