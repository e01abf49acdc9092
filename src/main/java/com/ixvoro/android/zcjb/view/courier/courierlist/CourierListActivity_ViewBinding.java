/*
 * Binds the four view fields of CourierListActivity to the views with matching ids under source,
 * and clears those fields again on unbind.
 */
package com.ixvoro.android.zcjb.view.courier.courierlist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.view.widget.MyRecyclerView;
import com.ixvoro.android.zcjb.view.widget.ZCJBPullToRefreshLayout;
import com.ixvoro.android.zcjb.view.widget.ZCJBSearchView;

public class CourierListActivity_ViewBinding implements Unbinder {
  private CourierListActivity target;

  @UiThread
  public CourierListActivity_ViewBinding(CourierListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // goes into that error message.
    target.clToolbar = Utils.findRequiredViewAsType(source, R.id.activity_courier_list_toolbar, "field 'clToolbar'", Toolbar.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.activity_courier_list_searchView, "field 'searchView'", ZCJBSearchView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_courier_list_recycler_view, "field 'mRecyclerView'", MyRecyclerView.class);
    target.recyclerViewParentLayout = Utils.findRequiredViewAsType(source, R.id.activity_courier_list_recyclerViewParentLayout, "field 'recyclerViewParentLayout'", ZCJBPullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourierListActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to its views after unbinding.
    target.clToolbar = null;
    target.searchView = null;
    target.mRecyclerView = null;
    target.recyclerViewParentLayout = null;
  }
}
