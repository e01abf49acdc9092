/*
 * Binds the toolbar and line chart views of LineChartHorizontalActivity to its fields by view id,
 * and clears those fields on unbind.
 */
package com.ixvoro.android.zcjb.view.chart;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;
import com.github.mikephil.charting.charts.LineChart;

public class LineChartHorizontalActivity_ViewBinding implements Unbinder {
  private LineChartHorizontalActivity target;

  @UiThread
  public LineChartHorizontalActivity_ViewBinding(LineChartHorizontalActivity target, View source) {
    this.target = target;

    // Both lookups throw if the id is absent or the view type differs, so the layout must contain
    // both views.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_line_chart_horizonal_toolbar, "field 'toolbar'", Toolbar.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.activity_line_chart_horizonal_lineChart, "field 'lineChart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineChartHorizontalActivity target = this.target;
    // unbind is single-use; once target is cleared, calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are reset to null so the activity no longer refers to the bound views.
    target.toolbar = null;
    target.lineChart = null;
  }
}
