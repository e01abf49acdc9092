package com.igexin.sdk;

import android.content.Context;

import java.util.UUID;

/**
 * Stand-in for Getui's PushManager (the push service of Getui's servers cannot be reached): after
 * initialize, the device has a client id of its own for this process; no message ever arrives.
 */
public class PushManager {

    private static final PushManager instance = new PushManager();

    private String clientId;
    private Class<? extends PushService> pushService;
    private Class<? extends GTIntentService> intentService;

    public static PushManager getInstance() {
        return instance;
    }

    public synchronized void initialize(Context context, Class<? extends PushService> serviceClass) {
        pushService = serviceClass;
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
        }
    }

    public synchronized void registerPushIntentService(Context context, Class<? extends GTIntentService> serviceClass) {
        intentService = serviceClass;
    }

    /** null until initialize was called. */
    public synchronized String getClientid(Context context) {
        return clientId;
    }
}
