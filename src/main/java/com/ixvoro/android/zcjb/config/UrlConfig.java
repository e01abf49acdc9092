package com.ixvoro.android.zcjb.config;

/**
 * The servers' addresses. All of them come from one setting, the system property {@code zcjb.server}
 * (the address of the stand-in server on this machine), each service under its own path.
 */
public class UrlConfig {

    public static final String SERVER_PROPERTY = "zcjb.server";

    /** The setting, always ending in a slash. */
    public static String getServerUrl() {
        String url = System.getProperty(SERVER_PROPERTY, "http://127.0.0.1:18080/");
        return url.endsWith("/") ? url : url + "/";
    }
}
