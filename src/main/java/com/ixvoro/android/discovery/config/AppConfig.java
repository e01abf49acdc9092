package com.ixvoro.android.discovery.config;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.ixvoro.android.discovery.R;
import com.ixvoro.android.discovery.core.DiscoveryApplication;
import com.ixvoro.android.zcjb.config.UrlConfig;

/**
 * Settings of the discovery part: the context, the discovery server, the AMap key, the WeChat app
 * id and icon, and the url filter of the web page.
 */
public class AppConfig {
    private static final AppConfig instance = new AppConfig();

    private final UrlFilter urlFilter = new UrlFilter();

    private AppConfig() {
    }

    public static AppConfig getInstance() {
        return instance;
    }

    public Context getContext() {
        return DiscoveryApplication.getInstance().getContext();
    }

    /**
     * The discovery server, under the app's server setting; ends in '/'.
     */
    public String getBaseUrl() {
        return UrlConfig.getServerUrl() + "discovery/";
    }

    /**
     * The AMap key from the manifest's meta-data, or "" when none is declared.
     */
    public String getMapKey() {
        return getMetaData("com.amap.api.v2.apikey");
    }

    /**
     * The app's WeChat app id (the one the login and payment code use).
     */
    public String getWxAppId() {
        return com.ixvoro.android.zcjb.config.WxConfig.getWxAppId();
    }

    public int getAppIcon() {
        return R.drawable.ic_launcher;
    }

    public UrlFilter getUrlFilter() {
        return urlFilter;
    }

    private String getMetaData(String key) {
        Context context = getContext();
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle data = info.metaData;
            Object value = data == null ? null : data.get(key);
            return value == null ? "" : String.valueOf(value);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
