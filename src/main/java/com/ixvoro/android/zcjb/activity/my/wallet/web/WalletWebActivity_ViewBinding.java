/*
 * Sets the activity's WebView and toolbar fields to the views found in its layout and clears them
 * again on unbind; ButterKnife.bind in the activity creates this object.
 */
package com.ixvoro.android.zcjb.activity.my.wallet.web;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class WalletWebActivity_ViewBinding implements Unbinder {
    private WalletWebActivity target;

    @UiThread
    public WalletWebActivity_ViewBinding(WalletWebActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so
        // binding fails at once instead of leaving a null field.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id
                .activity_wallet_web_webView, "field 'mWebView'", WebView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id
                .activity_wallet_web_toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WalletWebActivity target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.toolbar = null;
    }
}
