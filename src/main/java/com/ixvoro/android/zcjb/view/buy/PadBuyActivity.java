/*
 * Hosts the shop web page in an activity. onCreate inflates the layout through its binding class,
 * installs a BaseWebViewClient whose shouldOverride answers false for every URI, and makes the
 * first load. reload shows a toast and skips loading when there is no connection; otherwise it
 * appends a query built by DateUtil.buildQuery to the base address and loads it.
 */
package com.ixvoro.android.zcjb.view.buy;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;

import butterknife.ButterKnife;

import com.ixvoro.android.netstate.NetStateUtil;
import com.ixvoro.android.zcjb.databinding.FragmentPadBuyBinding;
import com.ixvoro.android.zcjb.util.DateUtil;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.view.web.BaseWebViewClient;
import com.ixvoro.android.zcjb.view.base.BaseActivity;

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

    private void initWebView() {
        binding.fragmentPadBuyWebView.setWebViewClient(new BaseWebViewClient(binding.fragmentPadBuyWebView) {
            @Override
            public boolean shouldOverride(Uri uri) {
                return false;
            }
        });
        // Runs after the client is installed, so the first page load already goes through it.
        reload();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void reload() {
        if (!NetStateUtil.isConnected()) {
            ToastUtil.show("请检查您的网络");
            return;
        }
        // The query is rebuilt on every call, so each reload can request a different URL.
        String url = "https://shop.example/app?" + DateUtil.buildQuery();
        binding.fragmentPadBuyWebView.loadUrl(url);
    }

}
