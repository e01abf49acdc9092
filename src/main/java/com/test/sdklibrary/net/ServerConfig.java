/*
 * Maps display names of server lines to base URLs and answers which URL the SDK uses. Which names
 * exist is fixed in a static block by UcConstants.ticketEnabled. getServers turns each name into a
 * ServerInfo with a health-check URL and a POST check type. switchServer saves the mapped URL for
 * a known name. getCurrentServerUrl and getServerUrl answer with UrlConfig.getServerUrl() rather
 * than a mapped URL.
 */
package com.test.sdklibrary.net;

import android.text.TextUtils;

import com.ixvoro.android.zcjb.config.UrlConfig;
import com.test.sdklibrary.config.UcConstants;
import com.test.sdklibrary.net.model.ServerInfo;
import com.test.sdklibrary.prefs.UcSpConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServerConfig {
    /**
     * Display name to base URL. Which set is loaded depends on UcConstants.ticketEnabled at class
     * load. These hosts are kept as the list of lines only: every line is reached at the server
     * setting (UrlConfig.getServerUrl()).
     */
    public static final HashMap<String, String> serverUrls = new HashMap<>();

    static {
        if (UcConstants.ticketEnabled) {
            serverUrls.put("测试环境DEV", "http://uc-dev.example/");
            serverUrls.put("测试环境TEST", "http://uc-test.example/");
            serverUrls.put("张三", "http://10.45.24.253:8080/");
        } else {
            serverUrls.put("石桥线路", "https://account.example/");
            serverUrls.put("华东线路", "https://account2.example/");
            serverUrls.put("华南线路", "https://account3.example/");
            serverUrls.put("华北线路", "https://account4.example/");
        }
    }

    public static List<ServerInfo> getServers() {
        // The list follows HashMap iteration, so its order is unspecified. Each entry's URL is
        // UrlConfig.getServerUrl() with "uc/healthy" appended; for a base ending in "/" the health
        // path becomes base + "uc/healthy".
        List<ServerInfo> serverList = new ArrayList<>();
        for (Map.Entry<String, String> entry : serverUrls.entrySet()) {
            ServerInfo serverInfo = new ServerInfo();
            serverInfo.serverName = entry.getKey();
            serverInfo.serverUrl = UrlConfig.getServerUrl() + "uc/healthy";
            serverInfo.checkType = "post";
            serverList.add(serverInfo);
        }
        return serverList;
    }

    public static void switchServer(String key) {
        String baseUrl = serverUrls.get(key);
        // An unknown name, or one mapped to an empty string, leaves the saved URL unchanged.
        if (TextUtils.isEmpty(baseUrl)) {
            return;
        }
        UcSpConfig.getInstance().saveServerBaseUrl(baseUrl);
    }

    public static String getCurrentServerUrl() {
        return UrlConfig.getServerUrl();
    }

    public static String getServerUrl(String serverName) {
        // An unknown name gives null; any known name gives the same URL from UrlConfig.
        return serverUrls.containsKey(serverName) ? UrlConfig.getServerUrl() : null;
    }
}
