/*
 * Fills the three TextView fields of a reconciliation row holder from its item view, and clears
 * them again. Each lookup requires the id to exist and the view to be a TextView. unbind throws on
 * a second call because target is already null by then.
 */
package com.ixvoro.android.zcjb.view.customer.reconciliation.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class CustomerReconciliationListAdapter$CustomerListItemHolder_ViewBinding implements Unbinder {
  private CustomerReconciliationListAdapter.CustomerListItemHolder target;

  @UiThread
  public CustomerReconciliationListAdapter$CustomerListItemHolder_ViewBinding(
      CustomerReconciliationListAdapter.CustomerListItemHolder target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.view_customer_reconciliation_name, "field 'nameTv'", TextView.class);
    target.outNumberTv = Utils.findRequiredViewAsType(source, R.id.view_customer_reconciliation_out, "field 'outNumberTv'", TextView.class);
    target.feeNumberTv = Utils.findRequiredViewAsType(source, R.id.view_customer_reconciliation_fee, "field 'feeNumberTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerReconciliationListAdapter.CustomerListItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so the binding no longer holds on to
    // the holder.
    this.target = null;

    target.nameTv = null;
    target.outNumberTv = null;
    target.feeNumberTv = null;
  }
}
