/*
 * Binds the toolbar and chart views of CombineHorizontalActivity into its fields by ID, and clears
 * those fields on unbind. The constructor fails if either view is missing or has the wrong type.
 * unbind may run once; a second call throws because target is already null.
 */
package com.ixvoro.android.zcjb.activity.chart;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;
import com.github.mikephil.charting.charts.CombinedChart;

public class CombineHorizontalActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind. A null value marks the bindings as cleared.
     */
    private CombineHorizontalActivity target;

    @UiThread
    public CombineHorizontalActivity_ViewBinding(CombineHorizontalActivity target, View source) {
        this.target = target;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_combine_horizonal_toolbar, "field 'toolbar'", Toolbar.class);
        target.combinedChart = Utils.findRequiredViewAsType(source, R.id.activity_combine_horizontal_combinedChart, "field 'combinedChart'", CombinedChart.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CombineHorizontalActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.combinedChart = null;
    }
}
