/*
 * Holds one shared network-state monitor created by init and answers connectivity queries from it,
 * so isConnected must only be called after init.
 */
package com.ixvoro.android.netstate;

import android.content.Context;

import com.ixvoro.android.netstate.monitor.NetStateMonitor;

/**
 * 网络状态监听
 */
public class NetStateHelper {

    public static NetStateMonitor monitor;

    /**
     * 初始化监听器
     */
    public static void init(Context app, NetStateCallback callback) {
        monitor = new NetStateMonitor(app, callback);
    }

    /**
     * 判断网络连接状态
     */
    public static boolean isConnected() {
        // Fails fast when init has not run instead of returning a guessed connection state.
        if (monitor == null) {
            throw new NullPointerException("BestNetState not init");
        }
        // -1 表示无网络
        return monitor.getNetworkType() != -1;
    }
}
