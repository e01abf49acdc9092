/*
 * Connects SiteBalanceActivity's seven view fields to the views with matching ids under a root
 * view and clears them on unbind. The constructor resolves each field through
 * findRequiredViewAsType, which throws when an id is absent or has the wrong view type. unbind
 * nulls the same seven fields, and a binding may be unbound only once.
 */
package com.ixvoro.android.zcjb.view.my.site.balance;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class SiteBalanceActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value means the bindings were already
     * cleared.
     */
    private SiteBalanceActivity target;

    @UiThread
    public SiteBalanceActivity_ViewBinding(SiteBalanceActivity target, View source) {
        this.target = target;

        // The quoted name identifies the field in the exception raised when this id is missing.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_site_balance_toolbar, "field 'toolbar'", Toolbar.class);
        target.balanceTV = Utils.findRequiredViewAsType(source, R.id.activity_site_balance_balanceTV, "field 'balanceTV'", TextView.class);
        target.siteCodeTV = Utils.findRequiredViewAsType(source, R.id.activity_site_balance_siteCodeTV, "field 'siteCodeTV'", TextView.class);
        target.accountSiteTV = Utils.findRequiredViewAsType(source, R.id.activity_site_balance_accountSiteTV, "field 'accountSiteTV'", TextView.class);
        target.siteTypeTV = Utils.findRequiredViewAsType(source, R.id.activity_site_balance_siteTypeTV, "field 'siteTypeTV'", TextView.class);
        target.isDirectImageView = Utils.findRequiredViewAsType(source, R.id.activity_site_balance_isDirectImageView, "field 'isDirectImageView'", ImageView.class);
        target.rechargeBtn = Utils.findRequiredViewAsType(source, R.id.activity_site_balance_rechargeBtn, "field 'rechargeBtn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SiteBalanceActivity target = this.target;
        // Repeated unbind calls end here with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field filled in the constructor is nulled here, so the list of fields must match
        // the constructor's.
        target.toolbar = null;
        target.balanceTV = null;
        target.siteCodeTV = null;
        target.accountSiteTV = null;
        target.siteTypeTV = null;
        target.isDirectImageView = null;
        target.rechargeBtn = null;
    }
}
