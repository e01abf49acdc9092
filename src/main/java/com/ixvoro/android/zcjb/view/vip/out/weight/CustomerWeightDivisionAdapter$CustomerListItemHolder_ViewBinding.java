/*
 * Connects one customer row view to its holder: the constructor looks up the name, out-count and
 * fee text views by id and stores them on the holder, and unbind clears those references again.
 */
package com.ixvoro.android.zcjb.view.vip.out.weight;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class CustomerWeightDivisionAdapter$CustomerListItemHolder_ViewBinding implements Unbinder {
  private CustomerWeightDivisionAdapter.CustomerListItemHolder target;

  @UiThread
  public CustomerWeightDivisionAdapter$CustomerListItemHolder_ViewBinding(
      CustomerWeightDivisionAdapter.CustomerListItemHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the row layout lacks that id or the view
    // found is not a TextView.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.view_customer_reconciliation_name, "field 'nameTv'", TextView.class);
    target.outNumberTv = Utils.findRequiredViewAsType(source, R.id.view_customer_reconciliation_out, "field 'outNumberTv'", TextView.class);
    target.feeNumberTv = Utils.findRequiredViewAsType(source, R.id.view_customer_reconciliation_fee, "field 'feeNumberTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerWeightDivisionAdapter.CustomerListItemHolder target = this.target;
    // Unbinding works once: a second call finds the target already null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.outNumberTv = null;
    target.feeNumberTv = null;
  }
}
