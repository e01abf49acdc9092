package com.ixvoro.android.zcjb.application;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.blankj.utilcode.util.Utils;
import com.igexin.sdk.PushManager;
import com.ixvoro.android.kit.core.BaseKit;
import com.ixvoro.android.netstate.NetStateHelper;
import com.ixvoro.android.zcjb.log.LogBootstrap;
import com.ixvoro.android.zcjb.service.getui.ZcjbIntentService;
import com.ixvoro.android.zcjb.service.getui.ZcjbPushService;
import com.umeng.commonsdk.UMConfigure;

import io.realm.Realm;

/**
 * The application: keeps the app-wide instance and context, and makes the start-up calls that the
 * libraries of the program need before any screen uses them.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        NetStateHelper.init(this, null);
        BaseKit.init(this);
        Utils.init(this);
        Realm.init(this);
        UMConfigure.init(this, null, "zcjb", UMConfigure.DEVICE_TYPE_PHONE, null);
        PushManager.getInstance().initialize(this, ZcjbPushService.class);
        PushManager.getInstance().registerPushIntentService(this, ZcjbIntentService.class);
        LogBootstrap.init(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel ZcjbIntentService posts the push notifications on.
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel("channel_id_oa", "消息通知", NotificationManager.IMPORTANCE_DEFAULT));
        }
    }

    /**
     * The device's Android id; empty when the system has none.
     */
    @SuppressLint("HardwareIds")
    public String getDeviceid() {
        String id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
