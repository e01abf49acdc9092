/*
 * Wires NetWorkDetectionActivity's toolbar, refresh text and list to their layout views, failing
 * fast if any is missing, and routes refresh clicks to the activity's onClick through a debouncing
 * listener. unbind nulls the three fields and detaches that listener.
 */
package com.ixvoro.android.zcjb.view.login.netWork;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class NetWorkDetectionActivity_ViewBinding implements Unbinder {
  private NetWorkDetectionActivity target;

  /**
   * Kept separately because unbind nulls the activity's refreshTv field before it removes the
   * click listener from this view.
   */
  private View refreshTv;

  @UiThread
  public NetWorkDetectionActivity_ViewBinding(final NetWorkDetectionActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_problem_chart_toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.activity_network_refreshTv, "field 'refreshTv' and method 'onClick'");
    target.refreshTv = Utils.castView(view, R.id.activity_network_refreshTv, "field 'refreshTv'", TextView.class);
    refreshTv = view;
    // Debouncing drops clicks that follow another too closely, so a double tap does not start two
    // rounds of server checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_network_recycleView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetWorkDetectionActivity target = this.target;
    // A second unbind throws because the first clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.refreshTv = null;
    target.recyclerView = null;

    refreshTv.setOnClickListener(null);
    refreshTv = null;
  }
}
