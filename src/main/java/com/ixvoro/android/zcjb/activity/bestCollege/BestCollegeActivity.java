/*
 * Hosts a web page that can only open once a key has been obtained. onCreate builds the layout and
 * toolbar, creates the presenter, configures the WebView and then asks the presenter for the key.
 * When the presenter's request succeeds, it calls back loadUrl, which URL-encodes the key into the
 * college login URL template and loads it. Back presses walk the WebView's history before the
 * screen closes.
 */
package com.ixvoro.android.zcjb.activity.bestCollege;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.webkit.WebSettings;

import com.ixvoro.android.zcjb.activity.web.BaseWebViewClient;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.config.UrlConfig;
import com.ixvoro.android.zcjb.databinding.ActivityBestCollegeBinding;
import com.ixvoro.android.zcjb.util.AppUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class BestCollegeActivity extends BaseActivity implements BestCollegeContract.BestCollegeViewContract{
    private ActivityBestCollegeBinding binding;
    private BestCollegePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBestCollegeBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The presenter must exist before initWebView runs, because initWebView ends by calling
        // presenter.fetchKey().
        presenter = new BestCollegePresenter(this);

        // initWebView declares UnsupportedEncodingException. If one surfaces, its message is shown
        // as a toast and the screen stays open with no page loaded.
        try {
            initWebView();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            AppUtils.showToast(e.getMessage());
        }
    }
    @Override
    public void initData(Bundle bundle) {

    }
    @Override
    public void refreshData() {

    }

    private void initWebView() throws UnsupportedEncodingException {
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setCacheMode(2);
        settings.setBuiltInZoomControls(false);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportZoom(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(true);
        settings.setDomStorageEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);

        // shouldInterceptUri returns false for every URI, so this screen adds no link handling of
        // its own on top of BaseWebViewClient.
        binding.webView.setWebViewClient(new BaseWebViewClient(binding.webView) {
            @Override
            public boolean shouldInterceptUri(Uri uri) {
                return false;
            }
        });

        // Nothing is loaded here; the page only appears later, when the presenter calls loadUrl
        // with the fetched key.
        presenter.fetchKey();
    }

    @Override
    public void onBackPressed() {
        // Going back moves through the page history first; the activity closes through the default
        // back handling only when there is no earlier page.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void loadUrl(String key) {
        try {
            // The key is percent-encoded as UTF-8 before it fills the login URL template, so a key
            // like "a+b/c" is inserted as "a%2Bb%2Fc". If encoding fails, the exception is only
            // logged and no page loads.
            binding.webView.loadUrl(String.format(UrlConfig.getCollegeLoginUrl(), URLEncoder.encode(key, "UTF-8")));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }
}
