/*
 * Connects SiteRechargeRecordsActivity's toolbar and WebView fields to the views with matching
 * ids, and clears them once on unbind.
 */
package com.ixvoro.android.zcjb.view.my.site;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class SiteRechargeRecordsActivity_ViewBinding implements Unbinder {
    private SiteRechargeRecordsActivity target;

    @UiThread
    public SiteRechargeRecordsActivity_ViewBinding(SiteRechargeRecordsActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_recharge_records_toolbar, "field 'toolbar'", Toolbar.class);
        // The activity's lifecycle methods depend on this field being set here and nulled only
        // afterwards.
        target.webView = Utils.findRequiredViewAsType(source, R.id.activity_recharge_records_webView, "field 'webView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SiteRechargeRecordsActivity target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.webView = null;
    }
}
