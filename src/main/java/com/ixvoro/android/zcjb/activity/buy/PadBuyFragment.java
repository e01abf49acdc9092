/*
 * Shows the same shop page inside a fragment, with its WebView bound by ButterKnife. onCreateView
 * inflates and binds the layout only once and keeps the root view for reuse. onViewCreated then
 * installs the web client and calls loadData, which loads the shop URL only when the network is
 * connected and otherwise shows a toast.
 */
package com.ixvoro.android.zcjb.activity.buy;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.netstate.NetStateHelper;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.web.BaseWebViewClient;
import com.ixvoro.android.zcjb.activity.base.BaseFragment;
import com.ixvoro.android.zcjb.config.UrlConfig;
import com.ixvoro.android.zcjb.util.AppUtils;
import com.ixvoro.android.zcjb.util.ChartDataUtils;

public class PadBuyFragment extends BaseFragment {
    @BindView(R.id.fragment_pad_buy_webView)
    WebView mWebView;
    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept across view recreations. On the first call it is inflated and
        // bound; on later calls it is first detached from its old parent, because Android refuses
        // to add a view that still has a parent to the new container.
        if (rootView == null ) {
            rootView = inflater.inflate(R.layout.fragment_pad_buy,container,false);
            ButterKnife.bind(this,rootView);
        } else {
            if (rootView.getParent() != null) {
                ((ViewGroup)rootView.getParent()).removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs on every view creation, so a reused root view gets a fresh web client and
        // reloads the shop page each time.
        initWebView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initWebView() {
        mWebView.setWebViewClient(new BaseWebViewClient(mWebView) {
            @Override
            public boolean shouldInterceptUri(Uri uri) {
                return false;
            }
        });
        loadData();
    }

    @Override
    public void loadData() {
        if (!NetStateHelper.isConnected()) {
            AppUtils.showToast("请检查您的网络");
            return;
        }
        String url = UrlConfig.getServerUrl() + "web/shop?" + ChartDataUtils.getAuthParams();
        mWebView.loadUrl(url);
    }
}
