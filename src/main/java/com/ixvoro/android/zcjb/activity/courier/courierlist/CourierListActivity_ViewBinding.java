/*
 * Fills and clears the view fields of CourierListActivity by id. The constructor looks each view
 * up in source and assigns it, and unbind nulls the same fields so the activity no longer holds
 * them. A binding can be unbound only once.
 */
package com.ixvoro.android.zcjb.activity.courier.courierlist;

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

public class CourierListActivity_ViewBinding implements Unbinder {
  private CourierListActivity target;

  @UiThread
  public CourierListActivity_ViewBinding(CourierListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from source or has another type, and the
    // message names the field.
    target.clToolbar = Utils.findRequiredViewAsType(source, R.id.activity_courier_list_toolbar, "field 'clToolbar'", Toolbar.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.activity_courier_list_searchView, "field 'searchView'", ZCJBSearchView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_courier_list_recycler_view, "field 'mRecyclerView'", MyRecyclerView.class);
    target.recyclerViewParentLayout = Utils.findRequiredViewAsType(source, R.id.activity_courier_list_recyclerViewParentLayout, "field 'recyclerViewParentLayout'", ZCJBPullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourierListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields, so a second unbind hits the check above and throws.
    this.target = null;

    target.clToolbar = null;
    target.searchView = null;
    target.mRecyclerView = null;
    target.recyclerViewParentLayout = null;
  }
}
