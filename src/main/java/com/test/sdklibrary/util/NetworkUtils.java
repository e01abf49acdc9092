/*
 * Checks connectivity through the ConnectivityManager of UcConstants.application, which has to be
 * set before the first call or the lookup throws a NullPointerException.
 */
package com.test.sdklibrary.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.test.sdklibrary.config.UcConstants;

public class NetworkUtils {

    /**
     * Whether the device has a connected network.
     */
    public static boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) UcConstants.application.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and the lack of an active network are both treated as offline.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
