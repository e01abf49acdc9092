/*
 * Looks up a waybill in an embedded web page, with the number typed in or scanned. The search
 * button and the Enter key both check that the trimmed text is not empty, then call
 * loadExpressUrl, which builds the query URL from the current user's token. The scan button opens
 * ScanCodeActivity with request code 87, and onActivityResult puts the returned "scan_result" into
 * the field and loads it at once. Search and scan clicks are also reported as analytics events.
 */
package com.ixvoro.android.zcjb.view.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

import com.ixvoro.android.zcjb.config.ApiConfig;
import com.ixvoro.android.zcjb.config.bean.UserBean;
import com.ixvoro.android.zcjb.config.ConfigManager;
import com.ixvoro.android.zcjb.databinding.ActivitySearchBinding;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.view.web.UrlWebViewClient;
import com.ixvoro.android.zcjb.view.base.BaseActivity;
import com.ixvoro.android.zcjb.view.scan.ScanCodeActivity;
import com.umeng.analytics.MobclickAgent;

public class SearchActivity extends BaseActivity {
    private ActivitySearchBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        binding.toolbar.setTitle("快件查询");
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The web view is hidden at first; loadExpressUrl swaps it in for the placeholder.
        binding.webView.setWebViewClient(new UrlWebViewClient(binding.webView));

        binding.searchButton.setOnClickListener(this::onSearchClick);
        binding.scanButton.setOnClickListener(this::onScanClick);

        binding.searchEdit.setOnKeyListener(this::onEnterKey);
    }

    private void onSearchClick(View v) {
        // Trimming makes whitespace-only input count as empty, so it shows the toast and loads
        // nothing.
        String waybillNo = binding.searchEdit.getText().toString().trim();
        if (TextUtils.isEmpty(waybillNo)) {
            ToastUtil.show("查询单号不能为空");
            return;
        }
        loadExpressUrl(waybillNo);
        MobclickAgent.onEvent(this, "click_express_search_button");
    }

    private void onScanClick(View v) {
        // 87 must match the request code checked in onActivityResult.
        startActivityForResult(new Intent(this, ScanCodeActivity.class), 87);
        MobclickAgent.onEvent(this, "click_express_search_scan");
    }

    private boolean onEnterKey(View view, int keyCode, KeyEvent event) {
        // Only the key-down half of Enter is handled, so one press triggers one search.
        if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            //处理事件
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(binding.searchButton.getWindowToken(), 0);
            // Goes through the button, so Enter gets the same empty check and analytics event as a
            // tap.
            binding.searchButton.performClick();
        }
        // The key is never consumed, so the default handling for the edit field still runs.
        return false;
    }

    @Override
    public void reload() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 87) {
            if (resultCode == RESULT_OK) {
                // A cancelled or empty scan leaves the field and the page as they were.
                if (data != null && !TextUtils.isEmpty(data.getStringExtra("scan_result"))) {
                    String scanResult = data.getStringExtra("scan_result");
                    // The field is only rewritten when the scanned text differs, but the page
                    // loads in both cases.
                    if (!TextUtils.equals(binding.searchEdit.getText().toString().trim(), scanResult)) {//不同的情况下覆盖
                        binding.searchEdit.setText(scanResult);
                    }
                    loadExpressUrl(scanResult);
                }
            }
        }
    }

    private void loadExpressUrl(String waybillNo) {
        // The URL carries the user's newToken together with the waybill number.
        UserBean userBean = ConfigManager.getInstance().getUser();
        binding.placeholderView.setVisibility(View.GONE);
        binding.webView.setVisibility(View.VISIBLE);
        binding.webView.loadUrl(ApiConfig.getExpressSearchUrl(userBean.newToken, waybillNo));
    }
}
