/*
 * Binds the toolbar and line chart fields of a CompareLineChartHorizonalActivity to views found by
 * id in a source view, and sets them back to null on unbind.
 */
package com.ixvoro.android.zcjb.view.operation.second.compare;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;
import com.github.mikephil.charting.charts.LineChart;

public class CompareLineChartHorizonalActivity_ViewBinding implements Unbinder {
  private CompareLineChartHorizonalActivity target;

  @UiThread
  public CompareLineChartHorizonalActivity_ViewBinding(CompareLineChartHorizonalActivity target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the view is missing or has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_compare_line_chart_horizonal_toolbar, "field 'toolbar'", Toolbar.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.activity_compare_line_chart_horizonal_lineChart, "field 'lineChart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompareLineChartHorizonalActivity target = this.target;
    // Because target is set to null right after this check, a second unbind call throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.lineChart = null;
  }
}
