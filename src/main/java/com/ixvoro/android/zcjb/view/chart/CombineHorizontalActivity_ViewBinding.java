/*
 * Binds the toolbar and combined chart views of CombineHorizontalActivity to its fields by view
 * id, and clears those fields again on unbind.
 */
package com.ixvoro.android.zcjb.view.chart;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;
import com.github.mikephil.charting.charts.CombinedChart;

public class CombineHorizontalActivity_ViewBinding implements Unbinder {
  private CombineHorizontalActivity target;

  @UiThread
  public CombineHorizontalActivity_ViewBinding(CombineHorizontalActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so layout and field must agree.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_combine_horizonal_toolbar, "field 'toolbar'", Toolbar.class);
    target.combinedChart = Utils.findRequiredViewAsType(source, R.id.activity_combine_horizontal_combinedChart, "field 'combinedChart'", CombinedChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CombineHorizontalActivity target = this.target;
    // unbind can run only once; a second call throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the binder from leaving the activity pointing at its old views.
    target.toolbar = null;
    target.combinedChart = null;
  }
}
