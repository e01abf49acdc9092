/*
 * Binds the customer detail screen's views into fields of CustomerDetailActivity, and clears them
 * again later. The constructor looks up each view by id under the given root view and casts it to
 * the type of the field. unbind() sets the same sixteen fields back to null, so the activity no
 * longer holds the view tree. The constructor has to run before unbind(). unbind() works once: a
 * second call throws because the target has already been cleared.
 */
package com.ixvoro.android.zcjb.activity.customer.list.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class CustomerDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind() sets this to null, and a later call uses that null to
     * detect that the bindings were already cleared.
     */
    private CustomerDetailActivity target;

    @UiThread
    public CustomerDetailActivity_ViewBinding(CustomerDetailActivity target, View source) {
        this.target = target;

        // Each lookup passes the field's description, which goes into the error raised when the id
        // is absent under source or the view there has another type. A layout missing any of these
        // sixteen ids therefore fails at bind time, not later when the field is used.
        target.collapsing = Utils.findRequiredViewAsType(source, R.id.activity_customer_detail_collapsing, "field 'collapsing'", CollapsingToolbarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_customer_detail_toolbar, "field 'toolbar'", Toolbar.class);
        target.headImg = Utils.findRequiredViewAsType(source, R.id.activity_customer_detail_headImg, "field 'headImg'", ImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.activity_customer_detail_nameTv, "field 'nameTv'", TextView.class);
        target.numTv = Utils.findRequiredViewAsType(source, R.id.activity_customer_detail_numTv, "field 'numTv'", TextView.class);
        target.expressNameTv = Utils.findRequiredViewAsType(source, R.id.activity_customer_detail_expressNameTv, "field 'expressNameTv'", TextView.class);
        target.contactNameTv = Utils.findRequiredViewAsType(source, R.id.activity_customer_detail_contactNameTv, "field 'contactNameTv'", TextView.class);
        target.contactPhoneTv = Utils.findRequiredViewAsType(source, R.id.activity_customer_detail_contactPhoneTv, "field 'contactPhoneTv'", TextView.class);
        target.contactAddressTv = Utils.findRequiredViewAsType(source, R.id.activity_customer_detail_contactAddressTv, "field 'contactAddressTv'", TextView.class);
        target.callCustomerBtn = Utils.findRequiredViewAsType(source, R.id.activity_customer_detail_callCustomer, "field 'callCustomerBtn'", Button.class);
        target.ivContactArrow = Utils.findRequiredViewAsType(source, R.id.iv_customer_detail_contact_arrow, "field 'ivContactArrow'", ImageView.class);
        target.llContactInfo = Utils.findRequiredViewAsType(source, R.id.ll_customer_detail_contact_info, "field 'llContactInfo'", LinearLayout.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_customer_detail_big_boss_status, "field 'tvStatus'", TextView.class);
        target.ivStatusArrow = Utils.findRequiredViewAsType(source, R.id.iv_customer_detail_big_boss_arrow, "field 'ivStatusArrow'", ImageView.class);
        target.rlContact = Utils.findRequiredViewAsType(source, R.id.rl_customer_detail_contact, "field 'rlContact'", RelativeLayout.class);
        target.rlInvite = Utils.findRequiredViewAsType(source, R.id.rl_customer_detail_invite, "field 'rlInvite'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CustomerDetailActivity target = this.target;
        // A second unbind() fails here instead of silently nulling fields on an activity that may
        // have been bound again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields so that the binding itself no longer refers to
        // the activity.
        this.target = null;

        // Every field set in the constructor is nulled here, so the released views can be
        // collected even while the activity object lives on.
        target.collapsing = null;
        target.toolbar = null;
        target.headImg = null;
        target.nameTv = null;
        target.numTv = null;
        target.expressNameTv = null;
        target.contactNameTv = null;
        target.contactPhoneTv = null;
        target.contactAddressTv = null;
        target.callCustomerBtn = null;
        target.ivContactArrow = null;
        target.llContactInfo = null;
        target.tvStatus = null;
        target.ivStatusArrow = null;
        target.rlContact = null;
        target.rlInvite = null;
    }
}
