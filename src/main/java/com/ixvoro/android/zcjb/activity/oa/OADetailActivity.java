/*
 * Shows one news item's detail page in a WebView. onCreate inflates the binding and makes the
 * toolbar the action bar with up navigation. It then calls loadDetail, which configures the
 * WebView and loads a URL built from the "data" parcelable extra and the current user's details
 * from AppPrefs. An encoding failure there is printed and shown as a toast. Back presses step
 * through the WebView history before leaving the activity.
 */
package com.ixvoro.android.zcjb.activity.oa;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.webkit.WebSettings;

import com.ixvoro.android.zcjb.activity.web.BaseWebViewClient;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.config.UrlConfig;
import com.ixvoro.android.zcjb.databinding.ActivityOaDetailBinding;
import com.ixvoro.android.zcjb.model.bean.response.OANewsResModel;
import com.ixvoro.android.zcjb.util.AppUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 制度详情
 */

public class OADetailActivity extends BaseActivity {

    private ActivityOaDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be assigned before loadDetail and onBackPressed run, because both read
        // binding.webView.
        binding = ActivityOaDetailBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        try {
            loadDetail();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            AppUtils.showToast(e.getMessage());
        }
    }

    private void loadDetail() throws UnsupportedEncodingException {
        WebSettings webSettings = binding.webView.getSettings();
        //允许js代码
        webSettings.setJavaScriptEnabled(true);

        //允许缩放
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);

        //自适应屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Together with the wide viewport, overview mode starts the page zoomed out to fit the
        // screen width.
        webSettings.setLoadWithOverviewMode(true);

        binding.webView.setWebViewClient(new BaseWebViewClient(binding.webView) {
            @Override
            public boolean shouldInterceptUri(Uri uri) {
                return false;
            }
        });
        OANewsResModel data = getIntent().getParcelableExtra("data");
        // A missing extra or a newsId of 0 leaves the already configured WebView empty, with no
        // error shown.
        if (data == null || data.getNewsId() == 0){
            return;
        }

        // siteName and userName are percent-encoded as UTF-8 before going into the URL, while both
        // tokens are passed unencoded.
        String url = UrlConfig.buildNewsDetailUrl(
                data.getNewsId(),
                AppPrefs.getInstance().getCurrentUser().newToken,
                URLEncoder.encode(AppPrefs.getInstance().getCurrentUser().siteName, "UTF-8"),
                URLEncoder.encode(AppPrefs.getInstance().getCurrentUser().userName, "UTF-8"),
                AppPrefs.getInstance().getCurrentUser().token
        );
        binding.webView.loadUrl(url);
    }

    @Override
    public void initData(Bundle intent) {

    }

    @Override
    public void refreshData() {

    }

    @Override
    public void onBackPressed() {
        // Going back inside the WebView first means the activity closes only once the page history
        // is used up.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

}
