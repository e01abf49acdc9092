/*
 * Binds BarChartHorizontalActivity's toolbar and hBarChart fields by id from the source view,
 * failing when either view is missing or of the wrong type, and sets both back to null in unbind.
 */
package com.ixvoro.android.zcjb.view.chart;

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
        target.hBarChart = Utils.findRequiredViewAsType(source, R.id.activity_dispatch_detail_horizonal_barChart, "field 'hBarChart'", BarChart.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BarChartHorizontalActivity target = this.target;
        // The target is cleared before the fields, so unbind works once and a second call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.hBarChart = null;
    }
}
