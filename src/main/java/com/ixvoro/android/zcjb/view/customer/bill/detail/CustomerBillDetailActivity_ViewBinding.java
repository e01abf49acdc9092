/*
 * Binds CustomerBillDetailActivity's toolbar, trace row and thirteen text views from the given
 * root view, and clears them again in unbind. Each field is looked up with a required-view helper
 * that fails at bind time if the id is absent from the layout or the view is not of the expected
 * class, so every bound field is non-null afterwards. No click listener is set here; the activity
 * attaches its own listener to the trace row in bindListeners.
 */
package com.ixvoro.android.zcjb.view.customer.bill.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class CustomerBillDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held only so unbind can reach the bound fields; null once unbind has run.
     */
    private CustomerBillDetailActivity target;

    /**
     * Runs on the UI thread, as the annotation marks, and writes straight into the activity's
     * fields, so those fields must stay at least package-visible.
     */
    @UiThread
    public CustomerBillDetailActivity_ViewBinding(CustomerBillDetailActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_customer_bill_detail_toolbar, "field 'toolbar'", Toolbar.class);
        target.billIdTV = Utils.findRequiredViewAsType(source, R.id.activity_customer_bill_detail_billId, "field 'billIdTV'", TextView.class);
        // The trace row is bound as a LinearLayout; changing its type in the layout makes this
        // lookup fail.
        target.checkExpressDetailLayout = Utils.findRequiredViewAsType(source, R.id.activity_customer_bill_detail_checkExpressDetailLayout, "field 'checkExpressDetailLayout'", LinearLayout.class);
        target.sendNameTv = Utils.findRequiredViewAsType(source, R.id.activity_customer_bill_detail_sendNameTv, "field 'sendNameTv'", TextView.class);
        target.scanDestTv = Utils.findRequiredViewAsType(source, R.id.activity_customer_bill_detail_scanDestTv, "field 'scanDestTv'", TextView.class);
        target.receiveSendNameTv = Utils.findRequiredViewAsType(source, R.id.activity_customer_bill_detail_receiveSendNameTv, "field 'receiveSendNameTv'", TextView.class);
        target.recordDestTv = Utils.findRequiredViewAsType(source, R.id.activity_customer_bill_detail_recordDestTv, "field 'recordDestTv'", TextView.class);
        target.signDestTv = Utils.findRequiredViewAsType(source, R.id.activity_customer_bill_detail_signDestTv, "field 'signDestTv'", TextView.class);
        target.transTypeTv = Utils.findRequiredViewAsType(source, R.id.activity_customer_bill_detail_transTypeTv, "field 'transTypeTv'", TextView.class);
        target.site1WeightTv = Utils.findRequiredViewAsType(source, R.id.activity_customer_bill_detail_site1WeightTv, "field 'site1WeightTv'", TextView.class);
        target.site2WeightTv = Utils.findRequiredViewAsType(source, R.id.activity_customer_bill_detail_site2WeightTv, "field 'site2WeightTv'", TextView.class);
        target.centerWeightTv = Utils.findRequiredViewAsType(source, R.id.activity_customer_bill_detail_centerWeightTv, "field 'centerWeightTv'", TextView.class);
        target.firstTimeTv = Utils.findRequiredViewAsType(source, R.id.activity_customer_bill_detail_firstTimeTv, "field 'firstTimeTv'", TextView.class);
        target.lastTimeTv = Utils.findRequiredViewAsType(source, R.id.activity_customer_bill_detail_lastTimeTv, "field 'lastTimeTv'", TextView.class);
        target.signTimeTv = Utils.findRequiredViewAsType(source, R.id.activity_customer_bill_detail_signTimeTv, "field 'signTimeTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerBillDetailActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared through the local copy, so
        // any later call sees the cleared state.
        this.target = null;

        // Clearing each view field lets the views be released along with the activity's layout;
        // the activity must not touch them after this.
        target.toolbar = null;
        target.billIdTV = null;
        target.checkExpressDetailLayout = null;
        target.sendNameTv = null;
        target.scanDestTv = null;
        target.receiveSendNameTv = null;
        target.recordDestTv = null;
        target.signDestTv = null;
        target.transTypeTv = null;
        target.site1WeightTv = null;
        target.site2WeightTv = null;
        target.centerWeightTv = null;
        target.firstTimeTv = null;
        target.lastTimeTv = null;
        target.signTimeTv = null;
    }
}
