/*
 * Looks up the recharge screen's toolbar and web view and stores them in RechargeActivity's
 * fields. unbind sets them back to null and may be called only once.
 */
package com.ixvoro.android.zcjb.view.recharge;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class RechargeActivity_ViewBinding implements Unbinder {
    private RechargeActivity target;

    public RechargeActivity_ViewBinding(RechargeActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_recharge_toolbar, "field 'toolbar'", Toolbar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.activity_recharge_webView, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        RechargeActivity target = this.target;
        // A null target means unbind already ran, so a second call fails here instead of passing
        // without effect.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.webView = null;
    }
}
