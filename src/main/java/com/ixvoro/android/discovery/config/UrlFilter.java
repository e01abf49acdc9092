package com.ixvoro.android.discovery.config;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Decides which urls the discovery web page may open. Local files, content and script urls are
 * refused; web pages and other apps' schemes are let through.
 */
public class UrlFilter {

    public boolean shouldLoad(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        if (scheme == null) {
            return false;
        }
        scheme = scheme.toLowerCase();
        return !scheme.equals("file") && !scheme.equals("content") && !scheme.equals("javascript");
    }
}
