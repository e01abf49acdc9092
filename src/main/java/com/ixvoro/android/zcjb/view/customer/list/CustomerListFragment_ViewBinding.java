/*
 * Binds the search box, the pull-to-refresh container and the recycler view of the customer list
 * fragment to views found by id in its layout, and clears them on unbind. A missing view, or one
 * of another type, makes the constructor throw. Unbind nulls the three fields and throws if called
 * a second time, because target is cleared on the first call.
 */
package com.ixvoro.android.zcjb.view.customer.list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.view.MyRecyclerView;
import com.ixvoro.android.zcjb.view.ZCJBPullToRefreshLayout;
import com.ixvoro.android.zcjb.view.ZCJBSearchView;

public class CustomerListFragment_ViewBinding implements Unbinder {
  private CustomerListFragment target;

  @UiThread
  public CustomerListFragment_ViewBinding(CustomerListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_customer_list_recyclerView, "field 'recyclerView'", MyRecyclerView.class);
    target.recyclerViewParentLayout = Utils.findRequiredViewAsType(source, R.id.fragment_customer_list_recyclerViewParentLayout, "field 'recyclerViewParentLayout'", ZCJBPullToRefreshLayout.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.fragment_customer_list_searchView, "field 'searchView'", ZCJBSearchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.recyclerViewParentLayout = null;
    target.searchView = null;
  }
}
