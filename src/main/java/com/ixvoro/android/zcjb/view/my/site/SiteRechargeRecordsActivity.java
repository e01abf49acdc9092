/*
 * Shows the site's recharge records as a web page inside a WebView. onCreate binds the views, sets
 * the toolbar, and installs a BaseWebViewClient whose interceptUri sends every URI it receives to
 * WalletWebActivity, titled "交易详情". It then loads the records page with auth params appended.
 * Resume, pause and destroy are forwarded to the WebView, and Back steps through web history
 * before leaving.
 */
package com.ixvoro.android.zcjb.view.my.site;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.netstate.NetworkState;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.log.DevLog;
import com.ixvoro.android.zcjb.util.ChartDataUtils;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.view.web.BaseWebViewClient;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.my.wallet.web.WalletWebActivity;

public class SiteRechargeRecordsActivity extends BaseActivity {

    @BindView(R.id.activity_recharge_records_toolbar)
    Toolbar toolbar;

    @BindView(R.id.activity_recharge_records_webView)
    WebView webView;

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_records);
        ButterKnife.bind(this);

        toolbar.setTitle("交易记录");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        setupWebView();
    }

    @Override
    public void onResume() {
        // webView is null once onDestroy has run, so the lifecycle forwards check it first.
        if (webView != null) {
            webView.onResume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        if (webView != null) {
            webView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            webView.destroy();
            // Cleared so that any later lifecycle call skips the destroyed WebView.
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Web history is consumed first; the activity closes only when the page cannot go back.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private void setupWebView() {
        webView.setWebViewClient(new BaseWebViewClient(webView) {
            @Override
            public boolean interceptUri(Uri uri) {
                // The intercepted URI is passed on unchanged as a string to the detail screen.
                WalletWebActivity.start(uri.toString(), true, "交易详情");
                DevLog.debug("SiteRechargeRecordsActi", "startWalletWebActivity");
                return true;
            }
        });
        refreshData();
    }

    @Override
    public void refreshData() {
        // Without a connection only a toast is shown and nothing is loaded; calling refreshData
        // again retries.
        if (!NetworkState.isConnected()) {
            ToastUtil.show("请检查您的网络");
            return;
        }

        DevLog.debug("SiteRechargeRecordsActi", "onFetchData");
        // The auth params are appended after the '?', so they must form a valid query string.
        String url = "https://wallet.example/boxweb/SiteCharge/Records?" + ChartDataUtils.getAuthParams();
        webView.loadUrl(url);
    }

}
