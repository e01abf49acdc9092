package com.ixvoro.android.netstate.monitor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixvoro.android.netstate.NetStateCallback;

/**
 * Reads the current network from the ConnectivityManager.
 */
public class NetStateMonitor {

    private final Context context;
    private final NetStateCallback callback;

    public NetStateMonitor(Context context, NetStateCallback callback) {
        this.context = context.getApplicationContext();
        this.callback = callback;
    }

    /**
     * The type of the active, connected network (ConnectivityManager.TYPE_*), or -1 when there is none.
     */
    public int getNetworkType() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return -1;
        }
        return info.getType();
    }
}
