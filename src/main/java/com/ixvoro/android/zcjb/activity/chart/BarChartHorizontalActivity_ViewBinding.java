/*
 * Binds BarChartHorizontalActivity's toolbar and hBarChart fields to their views in the given root
 * view by id, and sets both fields back to null on unbind.
 */
package com.ixvoro.android.zcjb.activity.chart;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;
import com.github.mikephil.charting.charts.BarChart;

public class BarChartHorizontalActivity_ViewBinding implements Unbinder {
  private BarChartHorizontalActivity target;

  @UiThread
  public BarChartHorizontalActivity_ViewBinding(BarChartHorizontalActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_dispatch_detail_horizonal_toolbar, "field 'toolbar'", Toolbar.class);
    // findRequiredViewAsType fails when the id is missing or names a view of another type, so the
    // layout must hold a BarChart under this id and a Toolbar under the previous one.
    target.hBarChart = Utils.findRequiredViewAsType(source, R.id.activity_dispatch_detail_horizonal_barChart, "field 'hBarChart'", BarChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BarChartHorizontalActivity target = this.target;
    // Unbinding twice throws; the first call drops the target so that any later call can be
    // detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.hBarChart = null;
  }
}
