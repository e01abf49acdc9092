/*
 * Binds the two text views of a customer list row holder to views found by id in the row layout,
 * and clears them on unbind. The constructor runs once on the UI thread before the holder's fields
 * are read. Unbind may run only once, since a second call finds target already null and throws.
 */
package com.ixvoro.android.zcjb.view.customer.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class CustomerListAdapter$CustomerListItemHolder_ViewBinding implements Unbinder {
  private CustomerListAdapter.CustomerListItemHolder target;

  @UiThread
  public CustomerListAdapter$CustomerListItemHolder_ViewBinding(CustomerListAdapter.CustomerListItemHolder target,
      View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.view_customer_list_item_nameTv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.view_customer_list_item_phoneTv, "field 'phoneTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerListAdapter.CustomerListItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.phoneTv = null;
  }
}
