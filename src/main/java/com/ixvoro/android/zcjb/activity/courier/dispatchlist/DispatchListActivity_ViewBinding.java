/*
 * Binds DispatchListActivity's annotated view fields to views found under the given root view and
 * routes clicks on the two date arrows, the date text and the setting layout to the activity's
 * single onClick. Each of those four clickable views is also kept here so unbind can detach its
 * listener; unbind then clears every field it set and may be called only once.
 */
package com.ixvoro.android.zcjb.activity.courier.dispatchlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.view.MyRecyclerView;
import com.ixvoro.android.zcjb.view.ZCJBPullToRefreshLayout;

public class DispatchListActivity_ViewBinding implements Unbinder {
  private DispatchListActivity target;

  private View ivDateLastDateView;

  private View ivDateNextDateView;

  private View llDispatchSettingView;

  private View tvDateView;

  @UiThread
  public DispatchListActivity_ViewBinding(final DispatchListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view is not of
    // the stated type; the description string names the field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_dispatch_list_toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.activity_dispatch_list_ivDateLastDate, "field 'ivDateLastDate' and method 'onClick'");
    target.ivDateLastDate = Utils.castView(view, R.id.activity_dispatch_list_ivDateLastDate, "field 'ivDateLastDate'", ImageView.class);
    // Keeps the raw view so unbind can still remove this listener after the activity field is
    // cleared.
    ivDateLastDateView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the first one has been
    // handled, then passes the view on, and onClick switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_dispatch_list_ivDateNextDate, "field 'ivDateNextDate' and method 'onClick'");
    target.ivDateNextDate = Utils.castView(view, R.id.activity_dispatch_list_ivDateNextDate, "field 'ivDateNextDate'", ImageView.class);
    ivDateNextDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_dispatch_list_llDispatchSetting, "field 'llDispatchSetting' and method 'onClick'");
    target.llDispatchSetting = Utils.castView(view, R.id.activity_dispatch_list_llDispatchSetting, "field 'llDispatchSetting'", LinearLayout.class);
    llDispatchSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The recycler view, the refresh layout and the two total views have no click handling, so
    // only their fields are assigned.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_dispatch_list_recyclerView, "field 'recyclerView'", MyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.activity_dispatch_list_tvDate, "field 'tvDate' and method 'onClick'");
    target.tvDate = Utils.castView(view, R.id.activity_dispatch_list_tvDate, "field 'tvDate'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerParentLayout = Utils.findRequiredViewAsType(source, R.id.activity_dispatch_list_recyclerParentLayout, "field 'recyclerParentLayout'", ZCJBPullToRefreshLayout.class);
    target.tvDeliveryAmount = Utils.findRequiredViewAsType(source, R.id.activity_dispatch_list_tvDelivery_amount, "field 'tvDeliveryAmount'", TextView.class);
    target.tvSignAmount = Utils.findRequiredViewAsType(source, R.id.activity_dispatch_list_tvSign_amount, "field 'tvSignAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DispatchListActivity target = this.target;
    // A second unbind fails here because the first one cleared the target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulls the activity's fields so it no longer holds these views after unbind.
    target.toolbar = null;
    target.ivDateLastDate = null;
    target.ivDateNextDate = null;
    target.llDispatchSetting = null;
    target.recyclerView = null;
    target.tvDate = null;
    target.recyclerParentLayout = null;
    target.tvDeliveryAmount = null;
    target.tvSignAmount = null;

    // Removing the listeners stops the views from referencing the activity through this binding.
    ivDateLastDateView.setOnClickListener(null);
    ivDateLastDateView = null;
    ivDateNextDateView.setOnClickListener(null);
    ivDateNextDateView = null;
    llDispatchSettingView.setOnClickListener(null);
    llDispatchSettingView = null;
    tvDateView.setOnClickListener(null);
    tvDateView = null;
  }
}
