/*
 * Binds the toolbar and line chart views of LineChartHorizontalActivity into its fields by ID, and
 * clears those fields on unbind. The constructor fails if either view is missing or has the wrong
 * type. unbind may run once; a second call throws because target is already null.
 */
package com.ixvoro.android.zcjb.activity.chart;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;
import com.github.mikephil.charting.charts.LineChart;

public class LineChartHorizontalActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind. A null value marks the bindings as cleared.
     */
    private LineChartHorizontalActivity target;

    @UiThread
    public LineChartHorizontalActivity_ViewBinding(LineChartHorizontalActivity target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_line_chart_horizonal_toolbar, "field 'toolbar'", Toolbar.class);
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.activity_line_chart_horizonal_lineChart, "field 'lineChart'", LineChart.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LineChartHorizontalActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.lineChart = null;
    }
}
