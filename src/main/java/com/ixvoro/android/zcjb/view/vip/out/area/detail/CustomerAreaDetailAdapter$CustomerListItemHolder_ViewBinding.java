/*
 * Fills the three text views of one list row from that row's view and clears them again on unbind;
 * calling unbind a second time throws, because the target is set to null on the first call.
 */
package com.ixvoro.android.zcjb.view.vip.out.area.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class CustomerAreaDetailAdapter$CustomerListItemHolder_ViewBinding implements Unbinder {
  private CustomerAreaDetailAdapter.CustomerListItemHolder target;

  @UiThread
  public CustomerAreaDetailAdapter$CustomerListItemHolder_ViewBinding(
      CustomerAreaDetailAdapter.CustomerListItemHolder target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the row's view lacks the id or holds a view
    // of another type.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.view_customer_reconciliation_name, "field 'nameTv'", TextView.class);
    target.outNumberTv = Utils.findRequiredViewAsType(source, R.id.view_customer_reconciliation_out, "field 'outNumberTv'", TextView.class);
    target.feeNumberTv = Utils.findRequiredViewAsType(source, R.id.view_customer_reconciliation_fee, "field 'feeNumberTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerAreaDetailAdapter.CustomerListItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.outNumberTv = null;
    target.feeNumberTv = null;
  }
}
