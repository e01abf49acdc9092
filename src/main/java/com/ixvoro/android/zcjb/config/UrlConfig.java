package com.ixvoro.android.zcjb.config;

import android.net.Uri;

/**
 * The servers' addresses. All of them come from one setting, the system property {@code zcjb.server}
 * (the address of the stand-in server on this machine), each service under its own path. They are
 * read on every call, so a changed setting takes effect at once.
 */
public class UrlConfig {

    public static final String SERVER_PROPERTY = "zcjb.server";

    private static final String APP_KEY = "zcjb-android";

    /** The setting, always ending in a slash. */
    public static String getServerUrl() {
        String url = System.getProperty(SERVER_PROPERTY, "http://127.0.0.1:18080/");
        return url.endsWith("/") ? url : url + "/";
    }

    /** The gateway (paths /gw/..., /q9web/..., /s9/...). */
    public static String getS9MobileBaseUrl() {
        return getServerUrl();
    }

    /** The index (score) service. */
    public static String getEyeBaseUrl() {
        return getServerUrl();
    }

    /** The OA news service. */
    public static String getOaProdBaseUrl() {
        return getServerUrl();
    }

    public static String getExpressBaseUrl() {
        return getServerUrl();
    }

    /** Where the update check asks. */
    public static String getMainBaseUrl() {
        return getServerUrl();
    }

    /** The college login page; %s is the URL-encoded key. */
    public static String getCollegeLoginUrl() {
        return getServerUrl() + "web/college?key=%s";
    }

    /** Sent as X-Auth-AppId. */
    public static String getAppKey() {
        return APP_KEY;
    }

    /** The waybill trace page. */
    public static String buildCcTraceUrl(String newToken, String billCode) {
        return getServerUrl() + "web/billTrace?token=" + newToken + "&billCode=" + Uri.encode(billCode);
    }

    /** The OA news page; the names come URL-encoded. */
    public static String buildNewsDetailUrl(long newsId, String newToken, String siteName, String userName, String token) {
        return getServerUrl() + "web/newsDetail?newsId=" + newsId + "&appToken=" + newToken
                + "&siteName=" + siteName + "&userName=" + userName + "&token=" + token;
    }
}
