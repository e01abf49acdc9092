/*
 * Concrete client that intercepts nothing, so every unmatched URL loads normally in the WebView.
 */
package com.ixvoro.android.zcjb.activity.web;

import android.net.Uri;
import android.webkit.WebView;

public class PlainWebViewClient extends BaseWebViewClient {
    public PlainWebViewClient(WebView webView) {
        super(webView);
    }

    @Override
    public boolean shouldInterceptUri(Uri uri) {
        return false;
    }
}
