/*
 * Shows the same shop page as PadBuyActivity inside a fragment. The root view is inflated and
 * bound with ButterKnife once, then reused on each later onCreateView. Every onViewCreated
 * installs a web client and calls fetchData. fetchData shows a toast instead of loading when
 * offline.
 */
package com.ixvoro.android.zcjb.view.buy;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.netstate.NetStateUtil;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.util.DateUtil;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.view.web.BaseWebViewClient;
import com.ixvoro.android.zcjb.view.base.BaseFragment;

public class PadBuyFragment extends BaseFragment {

    @BindView(R.id.fragment_pad_buy_webView)
    WebView mWebView;

    /**
     * Kept for the fragment's whole life; onDestroyView does not clear it, so a recreated view is
     * the same instance with the same WebView.
     */
    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuse the cached view, detaching it from its previous parent first
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_pad_buy, container, false);
            // Bound only on first inflate; later passes reuse the same WebView, so mWebView stays
            // valid.
            ButterKnife.bind(PadBuyFragment.this, rootView);
        } else {
            // A view can have only one parent; returning it while still attached to the old
            // container would make the framework throw when adding it again.
            if (rootView.getParent() != null) {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
            }
        }

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, so returning to the fragment reloads the page even though
        // the view is reused.
        fetchDataIfReady();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    private void fetchDataIfReady() {
        // A new client replaces the previous one on each call.
        mWebView.setWebViewClient(new BaseWebViewClient(mWebView) {
            @Override
            public boolean shouldOverride(Uri uri) {
                return false;
            }
        });
        fetchData();
    }

    @Override
    public void fetchData() {
        if (!NetStateUtil.isConnected()) {
            ToastUtil.show("请检查您的网络");
            return;
        }
        // Builds the address the same way as PadBuyActivity.reload.
        String url = "https://shop.example/app?" + DateUtil.buildQuery();
        mWebView.loadUrl(url);
    }

}
