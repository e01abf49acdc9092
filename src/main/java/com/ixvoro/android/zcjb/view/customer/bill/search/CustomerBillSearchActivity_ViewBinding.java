/*
 * Fills the four view fields of the bill search activity from the inflated layout and clears them
 * again on unbind. Each findRequiredViewAsType lookup fails with an exception when the id is
 * missing or the view has the wrong type, and the quoted field name identifies which lookup
 * failed.
 */
package com.ixvoro.android.zcjb.view.customer.bill.search;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.view.MyRecyclerView;
import com.ixvoro.android.zcjb.view.ZCJBPullToRefreshLayout;
import com.ixvoro.android.zcjb.view.ZCJBSearchView;

public class CustomerBillSearchActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value marks bindings that were already cleared.
   */
  private CustomerBillSearchActivity target;

  @UiThread
  public CustomerBillSearchActivity_ViewBinding(CustomerBillSearchActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_customer_bill_search_toolbar, "field 'toolbar'", Toolbar.class);
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.activity_customer_bill_search_searchEdit, "field 'searchEdit'", ZCJBSearchView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_customer_bill_search_recyclerView, "field 'recyclerView'", MyRecyclerView.class);
    target.recyclerViewParentLayout = Utils.findRequiredViewAsType(source, R.id.activity_customer_bill_search_recyclerViewParentLayout, "field 'recyclerViewParentLayout'", ZCJBPullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerBillSearchActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.searchEdit = null;
    target.recyclerView = null;
    target.recyclerViewParentLayout = null;
  }
}
