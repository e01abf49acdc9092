/*
 * Loads a web page whose address comes from the presenter. onCreate builds a login-token request
 * from the stored user, shows the waiting indicator and asks the presenter for the address. The
 * presenter answers through loadUrl, which opens the page, or through showError. The WebView
 * client then intercepts each navigation so that any redirectUrl parameter points at a fixed
 * mobile site.
 */
package com.ixvoro.android.zcjb.view.my.wallet;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.config.AppConfig3;
import com.ixvoro.android.zcjb.config.bean.UserBean;
import com.ixvoro.android.zcjb.model.bean.request.CainiaoLoginTokenReqBean;
import com.ixvoro.android.zcjb.util.ToastUtil;
import com.ixvoro.android.zcjb.view.base.BaseActivity;
import com.ixvoro.android.zcjb.view.manager.ActivityNavigator;

/**
 * @desc 菜鸟天地
 */
public class CaiNiaoActivity extends BaseActivity implements CaiNiaoContract.View {
    @BindView(R.id.activity_wallet_web_webView)
    WebView mWebView;
    @BindView(R.id.activity_wallet_web_toolbar)
    Toolbar toolbar;
    CaiNiaoContract.Presenter presenter;

    public static void start() {
        ActivityNavigator.getInstance()
                .setTarget(CaiNiaoActivity.class)
                .setAnimate(false)
                .start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_web);
        ButterKnife.bind(this);
        toolbar.setTitle("菜鸟天地");
        toolbar.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        presenter = new CaiNiaoPresenterImpl(this);
        CainiaoLoginTokenReqBean request = new CainiaoLoginTokenReqBean();
        UserBean userBean = AppConfig3.getInstance().getUser();
        // With no stored user, no request is sent and no waiting indicator is shown, so the
        // WebView stays empty.
        if (userBean != null) {
            request.siteCode = userBean.siteCode;
            request.userCode = userBean.userCode;
            request.userName = userBean.userName;
            showWaiting();
            presenter.requestLoginUrl(request);
        }
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Every navigation passes through this client, both the first page from loadUrl and each
        // link or redirect after it.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Replace the redirect target with the Cainiao mobile site
                if (url.contains("redirectUrl=")) {
                    // Everything from "redirectUrl=" to the end of the URL is replaced, so any
                    // parameters after it are dropped. For example, "a?x=1&redirectUrl=foo&y=2"
                    // becomes "a?x=1&redirectUrl=" followed by the fixed encoded site, and "y=2"
                    // is lost.
                    view.loadUrl(new StringBuilder(url).replace(url.indexOf("redirectUrl="), url.length(),
                            "redirectUrl=https%3a%2f%2fm.fly.cainiao.com").toString());
                } else {
                    view.loadUrl(url);
                }
                // Returning true tells the WebView that this code has already started the load
                // itself, so it does not also load the original URL.
                return true;
            }
        });
    }

    @Override
    public void loadUrl(String url) {
        // The waiting indicator was shown in onCreate before the request, and it is hidden here or
        // in showError.
        hideWaiting();
        mWebView.loadUrl(url);
    }

    @Override
    public void showError(String message) {
        ToastUtil.show(message);
        hideWaiting();
    }

    @Override
    public void reload() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
