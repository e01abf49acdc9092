/*
 * Binds a row holder's three text views by id for CustomerAreaDivisionAdapter and clears them
 * again on unbind. Lookups throw if an id is missing or has the wrong type, and unbinding twice
 * throws.
 */
package com.ixvoro.android.zcjb.view.vip.out.area;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class CustomerAreaDivisionAdapter$CustomerListItemHolder_ViewBinding implements Unbinder {
  private CustomerAreaDivisionAdapter.CustomerListItemHolder target;

  @UiThread
  public CustomerAreaDivisionAdapter$CustomerListItemHolder_ViewBinding(CustomerAreaDivisionAdapter.CustomerListItemHolder target,
      View source) {
    this.target = target;

    // All three ids come from view_customer_reconciliation_item, the row layout that the adapter
    // inflates for each holder.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.view_customer_reconciliation_name, "field 'nameTv'", TextView.class);
    target.outNumberTv = Utils.findRequiredViewAsType(source, R.id.view_customer_reconciliation_out, "field 'outNumberTv'", TextView.class);
    target.feeNumberTv = Utils.findRequiredViewAsType(source, R.id.view_customer_reconciliation_fee, "field 'feeNumberTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerAreaDivisionAdapter.CustomerListItemHolder target = this.target;
    // The null target marks a binding that was already cleared. A repeat call fails instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.outNumberTv = null;
    target.feeNumberTv = null;
  }
}
