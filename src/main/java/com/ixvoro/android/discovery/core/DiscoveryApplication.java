package com.ixvoro.android.discovery.core;

import android.content.Context;

/**
 * Holds the application context for the discovery screens and stores. The host application is
 * not a discovery class, so the context is handed over by the first discovery screen created
 * (see BaseActivity).
 */
public class DiscoveryApplication {
    private static final DiscoveryApplication instance = new DiscoveryApplication();

    private Context context;

    private DiscoveryApplication() {
    }

    public static DiscoveryApplication getInstance() {
        return instance;
    }

    /**
     * Keeps the application context of the given one, so no activity is held.
     */
    public void init(Context context) {
        if (this.context == null && context != null) {
            this.context = context.getApplicationContext();
        }
    }

    public Context getContext() {
        return context;
    }
}
