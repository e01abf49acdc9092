/*
 * Displays the page whose address comes in the extras_data extra inside a JavaScript-enabled
 * WebView, and titles the toolbar from extras_title. Back, whether from the toolbar arrow or the
 * system, first steps back through the page history and closes the activity only when there is no
 * earlier page.
 */
package com.test.sdklibrary.ui.web;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.test.sdklibrary.R;
import com.test.sdklibrary.databinding.ActivityWebBinding;

/**
 * Shows a web page (the privacy policy or the user agreement): extras "extras_data" (the url) and
 * "extras_title".
 */
public class WebActivity extends AppCompatActivity {

    private ActivityWebBinding binding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web);
        binding.toolbar.setTitle(getIntent().getStringExtra("extras_title"));
        binding.toolbar.setNavigationOnClickListener(v -> onBackClick(v));
        binding.webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this view instead of handing it to
        // another app.
        binding.webView.setWebViewClient(new WebViewClient());
        binding.webView.loadUrl(getIntent().getStringExtra("extras_data"));
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
