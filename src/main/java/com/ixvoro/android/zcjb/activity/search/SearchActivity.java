/*
 * Lets the user look up a parcel by bill code, typed into the input or returned by
 * ScanCodeActivity, and shows the tracking page in an embedded web view. Both paths end in
 * loadExpressResult, which builds a trace URL from the current user's token and the code and loads
 * it. The Enter key on the input performs a click on scanImage, so typed and tapped searches share
 * one handler.
 */
package com.ixvoro.android.zcjb.activity.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

import com.ixvoro.android.zcjb.activity.web.PlainWebViewClient;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.scan.ScanCodeActivity;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.config.UrlConfig;
import com.ixvoro.android.zcjb.config.bean.UserBean;
import com.ixvoro.android.zcjb.databinding.ActivitySearchBinding;
import com.ixvoro.android.zcjb.util.AppUtils;
import com.umeng.analytics.MobclickAgent;

//快件查询-手工输入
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

        binding.webView.setWebViewClient(new PlainWebViewClient(binding.webView));

        // The view bound as scanImage runs the typed search and the one bound as searchImage opens
        // the scanner; onSearchKey relies on scanImage carrying the search handler.
        binding.scanImage.setOnClickListener(this::onSearchClick);
        binding.searchImage.setOnClickListener(this::onScanClick);
        binding.billCodeInput.setOnKeyListener(this::onSearchKey);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void refreshData() {

    }

    private void onSearchClick(View v) {
        // Trimmed, so an input of only spaces counts as empty and is rejected with a toast before
        // any request.
        String inputStr = binding.billCodeInput.getText().toString().trim();

        if (TextUtils.isEmpty(inputStr)) {
            AppUtils.showToast("查询单号不能为空");
            return;
        }

        loadExpressResult(inputStr);
        MobclickAgent.onEvent(this, "click_express_search_button");
    }

    private void onScanClick(View v) {
        Intent intent = new Intent(this, ScanCodeActivity.class);
        // Request code 87 is the value onActivityResult checks to pick up the scanned code.
        startActivityForResult(intent, 87);
        MobclickAgent.onEvent(this, "click_express_search_scan");
    }

    private boolean onSearchKey(View v, int keyCode, KeyEvent event) {
        // Only the key-down half of Enter matches, so one press searches once rather than on both
        // down and up; returning false in every case leaves the key to the input's own handling.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(binding.scanImage.getWindowToken(), 0);

            binding.scanImage.performClick();
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 87 && resultCode == RESULT_OK
                && data != null && !TextUtils.isEmpty(data.getStringExtra("scan_result"))) {

            final String scanCode = data.getStringExtra("scan_result");
            // Rewrites the input only when the scan differs from the trimmed text, e.g. scanning a
            // code already typed leaves the field alone, then searches either way.
            if (!TextUtils.equals(binding.billCodeInput.getText().toString().trim(), scanCode)) {
                binding.billCodeInput.setText(scanCode);
            }
            loadExpressResult(scanCode);
        }
    }

    private void loadExpressResult(String billCode) {
        UserBean user = AppPrefs.getInstance().getCurrentUser();

        // The description area is hidden and the web view shown before loading, so the result
        // takes its place.
        binding.descContainer.setVisibility(View.GONE);
        binding.webView.setVisibility(View.VISIBLE);

        String url = UrlConfig.buildCcTraceUrl(user.newToken, billCode);
        binding.webView.loadUrl(url);
    }

}
