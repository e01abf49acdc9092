/*
 * Shows a web page inside the app after fetching a login address for the current user's site.
 * onCreate sets up the toolbar and builds a login request from the stored user's site code, user
 * code and name. It then asks the presenter for a token. The presenter answers with
 * onTokenReceived, which loads the returned address, or with onLoginError, which shows a toast.
 * The web view keeps every link inside itself and rewrites any redirectUrl parameter before
 * loading it.
 */
package com.ixvoro.android.zcjb.activity.my.wallet;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.activity.base.BaseActivity;
import com.ixvoro.android.zcjb.activity.manager.ActivityStack;
import com.ixvoro.android.zcjb.config.AppPrefs;
import com.ixvoro.android.zcjb.config.bean.UserBean;
import com.ixvoro.android.zcjb.model.bean.request.CainiaoLoginTokenReqBean;
import com.ixvoro.android.zcjb.util.AppUtils;

/**
 * 菜鸟天地界面
 */
public class CaiNiaoActivity extends BaseActivity implements CainiaoLoginContract.CainiaoLoginView {

    CainiaoLoginContract.CainiaoLoginPresenter presenter;

    @BindView(R.id.activity_wallet_web_toolbar)
    Toolbar toolbar;
    @BindView(R.id.activity_wallet_web_webView)
    WebView mWebView;

    public static void launch() {
        ActivityStack.jump().findActivity(CaiNiaoActivity.class).setNeedsRefresh(false).start();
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

        presenter = new CainiaoLoginPresenterImpl(this);
        CainiaoLoginTokenReqBean cainiaoLoginTokenReqBean = new CainiaoLoginTokenReqBean();
        UserBean currentUser = AppPrefs.getInstance().getCurrentUser();
        // Without a stored user no login is requested and no indicator is shown, so the web view
        // stays empty.
        if (currentUser != null) {
            cainiaoLoginTokenReqBean.siteCode = currentUser.siteCode;
            cainiaoLoginTokenReqBean.userCode = currentUser.userCode;
            cainiaoLoginTokenReqBean.userName = currentUser.userName;
            // Shown before the request; both onTokenReceived and onLoginError hide it.
            showWaiting();
            presenter.login(cainiaoLoginTokenReqBean);
        }
        //设置网络视图缩放至适合屏幕
        mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebView.getSettings().setDomStorageEnabled(true);
        //启用JavaScript
        mWebView.getSettings().setJavaScriptEnabled(true);
        //触发网页链接的跳转
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Everything from the first redirectUrl= to the end of the address is replaced by
                // a fixed encoded value, so any later parameters are dropped. For example,
                // a?redirectUrl=x&b=1 becomes a?redirectUrl= followed by that value.
                if (url.contains("redirectUrl=")) {
                    String replaceUrl = new StringBuilder(url).replace(url.indexOf("redirectUrl="), url.length(), "redirectUrl=https%3a%2f%2fm.fly.cainiao.com").toString();
                    view.loadUrl(replaceUrl);
                } else {
                    view.loadUrl(url);
                }
                // Returning true tells the web view the link was handled here, since loadUrl was
                // already called in both branches, so no link is handed to an outside browser.
                return true;
            }
        });


    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    public void refreshData() {

    }

    @Override
    public void onTokenReceived(String url) {
        hideWaiting();
        // Loads the address returned by the login call, replacing whatever page is showing.
        mWebView.loadUrl(url);
    }

    @Override
    public void onLoginError(String error) {
        AppUtils.showToast(error);
        hideWaiting();
    }
}
