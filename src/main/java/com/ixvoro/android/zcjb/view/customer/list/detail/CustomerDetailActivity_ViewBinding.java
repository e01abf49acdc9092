/*
 * Binds the collapsing toolbar, the toolbar, the header image, the detail text views, the call
 * button and the pay-time layout of the customer detail screen to views found by id, and clears
 * them on unbind. Each lookup throws if the view is absent or of the wrong type, so the layout
 * must hold every id listed. The layout with id my_customer_payTimeLayout goes into the field
 * enterEditPayTypeImg, which CustomerDetailActivity uses as a click target for its call listener.
 */
package com.ixvoro.android.zcjb.view.customer.list.detail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
  private CustomerDetailActivity target;

  @UiThread
  public CustomerDetailActivity_ViewBinding(CustomerDetailActivity target, View source) {
    // Holding target lets unbind reach the same fields later and tells it whether it already ran.
    this.target = target;

    target.collapsing = Utils.findRequiredViewAsType(source, R.id.activity_customer_detail_collapsing, "field 'collapsing'", CollapsingToolbarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_customer_detail_toolbar, "field 'toolbar'", Toolbar.class);
    target.headImg = Utils.findRequiredViewAsType(source, R.id.activity_customer_detail_headImg, "field 'headImg'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.activity_customer_detail_nameTv, "field 'nameTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.activity_customer_detail_numTv, "field 'numTv'", TextView.class);
    target.expressNameTv = Utils.findRequiredViewAsType(source, R.id.activity_customer_detail_expressNameTv, "field 'expressNameTv'", TextView.class);
    target.contactNameTv = Utils.findRequiredViewAsType(source, R.id.activity_customer_detail_contactNameTv, "field 'contactNameTv'", TextView.class);
    target.contactPhoneTv = Utils.findRequiredViewAsType(source, R.id.activity_customer_detail_contactPhoneTv, "field 'contactPhoneTv'", TextView.class);
    target.contactAddressTv = Utils.findRequiredViewAsType(source, R.id.activity_customer_detail_contactAddressTv, "field 'contactAddressTv'", TextView.class);
    target.payTypeTv = Utils.findRequiredViewAsType(source, R.id.activity_customer_detail_payTypeTv, "field 'payTypeTv'", TextView.class);
    target.callCustomerBtn = Utils.findRequiredViewAsType(source, R.id.activity_customer_detail_callCustomer, "field 'callCustomerBtn'", Button.class);
    target.enterEditPayTypeImg = Utils.findRequiredViewAsType(source, R.id.my_customer_payTimeLayout, "field 'enterEditPayTypeImg'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind call throws at the null check above instead of
    // nulling again.
    this.target = null;

    target.collapsing = null;
    target.toolbar = null;
    target.headImg = null;
    target.nameTv = null;
    target.numTv = null;
    target.expressNameTv = null;
    target.contactNameTv = null;
    target.contactPhoneTv = null;
    target.contactAddressTv = null;
    target.payTypeTv = null;
    target.callCustomerBtn = null;
    // After this the activity's view fields are null, so code that touches them, such as
    // showCustomer, must not run past unbind.
    target.enterEditPayTypeImg = null;
  }
}
