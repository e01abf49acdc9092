/*
 * Connects the balance screen's view fields to views found by id under a given root view, and
 * disconnects them again. The constructor fills every annotated field of the activity. unbind
 * drops the stored target and nulls the same fields. unbind may run only once.
 */
package com.ixvoro.android.zcjb.activity.my.site.balance;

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

/**
 * 网点账户余额
 */
public class SiteBalanceActivity_ViewBinding implements Unbinder {
    private SiteBalanceActivity target;

    @UiThread
    public SiteBalanceActivity_ViewBinding(SiteBalanceActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted field
        // name goes into that error message.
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
        // A second unbind fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any use of these fields on the activity throws a NullPointerException, so
        // unbind belongs at the end of the screen's life.
        target.toolbar = null;
        target.balanceTV = null;
        target.siteCodeTV = null;
        target.accountSiteTV = null;
        target.siteTypeTV = null;
        target.isDirectImageView = null;
        target.rechargeBtn = null;
    }
}
