package com.ixvoro.android.netmonitor.callback;

import com.ixvoro.android.netmonitor.model.NetMonitorModel;

/**
 * Stand-in for the in-house netmonitor NetMonitorCallback (not published): told of each measured
 * exchange.
 */
public interface NetMonitorCallback {
    void onMonitor(NetMonitorModel model, boolean isSuccess, boolean isFromCache);
}
