/*
 * Binds the detail activity's toolbar, date controls, list and refresh layout from its layout, and
 * wires the three date controls to the activity's onClick. unbind reverses both steps. The
 * constructor must run on the UI thread before the activity uses these fields, and unbind may run
 * only once.
 */
package com.ixvoro.android.zcjb.view.operation.illegal.detail;

import android.view.View;
import android.widget.ImageView;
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

public class IllegalDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings were already released, and a second unbind
   * throws.
   */
  private IllegalDetailActivity target;

  /**
   * Kept only so unbind can detach these views' click listeners.
   */
  private View lastDayView;
  private View currentDateView;
  private View nextDayView;

  @UiThread
  public IllegalDetailActivity_ViewBinding(IllegalDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_illegal_detail_toolbar, "field 'toolbar'", Toolbar.class);
    // The view is looked up once, cast for the activity field and stored here, so the same
    // instance gets the listener and later has it removed.
    view = Utils.findRequiredView(source, R.id.activity_illegal_detail_ivDateLastDay, "field 'ivDateLastDay' and method 'onClick'");
    target.ivDateLastDay = Utils.castView(view, R.id.activity_illegal_detail_ivDateLastDay, "field 'ivDateLastDay'", ImageView.class);
    lastDayView = view;
    // Rapid repeat taps are dropped here, which matters because each tap handled by the activity
    // changes the date and sends a new request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_illegal_detail_tvCurrentDate, "field 'tvCurrentDate' and method 'onClick'");
    target.tvCurrentDate = Utils.castView(view, R.id.activity_illegal_detail_tvCurrentDate, "field 'tvCurrentDate'", TextView.class);
    currentDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_illegal_detail_ivDateNextDay, "field 'ivDateNextDay' and method 'onClick'");
    target.ivDateNextDay = Utils.castView(view, R.id.activity_illegal_detail_ivDateNextDay, "field 'ivDateNextDay'", ImageView.class);
    nextDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No listeners are set on these two; the activity attaches its own adapter and refresh
    // listeners in initViews.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_illegal_detail_recyclerView, "field 'recyclerView'", MyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_illegal_detail_recyclerParentLayout, "field 'refreshLayout'", ZCJBPullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IllegalDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivDateLastDay = null;
    target.tvCurrentDate = null;
    target.ivDateNextDay = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Listeners are removed before the stored views are dropped, so they stop forwarding clicks to
    // the released activity.
    lastDayView.setOnClickListener(null);
    lastDayView = null;
    currentDateView.setOnClickListener(null);
    currentDateView = null;
    nextDayView.setOnClickListener(null);
    nextDayView = null;
  }
}
