/*
 * Fills the web screen's web view and toolbar fields by id from a root view, throwing if either
 * view is missing or has the wrong type. unbind nulls both fields again.
 */
package com.ixvoro.android.zcjb.activity.my.wallet;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

/**
 * 菜鸟天地界面
 */
public class CaiNiaoActivity_ViewBinding implements Unbinder {
    private CaiNiaoActivity target;

    @UiThread
    public CaiNiaoActivity_ViewBinding(CaiNiaoActivity target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.activity_wallet_web_webView, "field 'mWebView'", WebView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_wallet_web_toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CaiNiaoActivity target = this.target;
        // unbind may run only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.toolbar = null;
    }
}
