/*
 * Shows a web page inside an activity with a toolbar and an up arrow. onCreate inflates the view
 * binding, sets up the action bar and creates the presenter, then initWebView configures the
 * WebView and asks the presenter to load data. loadUrl, the view callback, URL-encodes a user code
 * and substitutes it into the configured page URL template. Back presses step back through the
 * WebView's history before the activity is closed.
 */
package com.ixvoro.android.zcjb.view.bestCollege;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.webkit.WebSettings;

import com.ixvoro.android.zcjb.config.AppConfig2;
import com.ixvoro.android.zcjb.databinding.ActivityBestCollegeBinding;
import com.ixvoro.android.zcjb.view.webview.BaseWebViewClient;
import com.ixvoro.android.zcjb.view.base.BaseActivity;
import com.ixvoro.android.zcjb.view.bestCollege.BestCollegeContract.BestCollegeView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 学院
 * 页面
 */

public class BestCollegeActivity extends BaseActivity implements BestCollegeView{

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
        // presenter.loadData().
        presenter = new BestCollegePresenter(this);

        try {
            initWebView();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // On an encoding failure the message is shown to the user as well as printed.
            com.ixvoro.android.androidlibs.common.view.MessageHelper.show(this,e.getMessage());
        }
    }

    @Override
    public void reload() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    private void initWebView() throws UnsupportedEncodingException {
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE sends every load to the network instead of reusing cached pages.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setBuiltInZoomControls(false);
        // Together with multiple-window support below, this lets page scripts request new windows.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportZoom(true);

        webSettings.setUseWideViewPort(true);

        webSettings.setSupportMultipleWindows(true);
        webSettings.setDomStorageEnabled(true);

        webSettings.setPluginState(WebSettings.PluginState.ON);

        // The Uri hook of BaseWebViewClient returns false for every URI. By WebView's convention,
        // false means the WebView loads the URL itself.
        binding.webView.setWebViewClient(new BaseWebViewClient(binding.webView){

            @Override
            public boolean shouldOverrideUrlLoading(Uri uri) {
                return false;
            }
        });

        presenter.loadData();
    }

    @Override
    public void onBackPressed() {
        // Web history is consumed first. The activity only closes once the WebView has no page to
        // go back to.
        if(binding.webView.canGoBack())
            binding.webView.goBack();
        else
            super.onBackPressed();
    }

    @Override
    public void loadUrl(String userCode) {
        try {
            // The code is UTF-8 URL-encoded before it is put into the template, so characters such
            // as spaces or '&' cannot break the query. For example "a b&c" becomes "a+b%26c".
            binding.webView.loadUrl(String.format(AppConfig2.BEST_COLLEGE_URL, URLEncoder.encode(userCode,"UTF-8")));
        } catch (UnsupportedEncodingException e) {
            // On failure the exception is only printed and no page is loaded.
            e.printStackTrace();
        }
    }
}
