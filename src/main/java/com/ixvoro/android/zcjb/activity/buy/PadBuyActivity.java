/*
 * Shows the shop web page in an activity. onCreate inflates the view binding, makes it the content
 * view, installs a web client that intercepts no links and then calls refreshData. refreshData
 * loads the shop page only when a network connection exists; otherwise it shows a toast and leaves
 * the current page as it is.
 */
package com.ixvoro.android.zcjb.activity.buy;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;

import butterknife.ButterKnife;

import com.ixvoro.android.netstate.NetStateHelper;
import com.ixvoro.android.zcjb.activity.web.BaseWebViewClient;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.config.UrlConfig;
import com.ixvoro.android.zcjb.databinding.FragmentPadBuyBinding;
import com.ixvoro.android.zcjb.util.AppUtils;
import com.ixvoro.android.zcjb.util.ChartDataUtils;

public class PadBuyActivity extends BaseActivity {
    private FragmentPadBuyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FragmentPadBuyBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());
        ButterKnife.bind(this);
        initWebView();
    }

    @Override
    public void initData(Bundle bundle) {

    }

    private void initWebView() {
        binding.webView.setWebViewClient(new BaseWebViewClient(binding.webView) {
            @Override
            public boolean shouldInterceptUri(Uri uri) {
                return false;
            }
        });
        refreshData();
    }

    @Override
    public void refreshData() {
        if (!NetStateHelper.isConnected()) {
            AppUtils.showToast("请检查您的网络");
            return;
        }
        // The shop address is the server URL, then "web/shop?", then the query string returned by
        // ChartDataUtils.getAuthParams, so the page receives those parameters on every load.
        String url = UrlConfig.getServerUrl() + "web/shop?" + ChartDataUtils.getAuthParams();
        binding.webView.loadUrl(url);
    }
}
