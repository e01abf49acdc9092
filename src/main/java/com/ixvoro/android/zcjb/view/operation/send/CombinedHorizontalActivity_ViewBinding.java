/*
 * Assigns CombinedHorizontalActivity's toolbar and chart fields from views found by id in the
 * given root, and fails at construction if either id is missing. No listeners are attached, so
 * unbind only nulls the two fields, and a second call throws IllegalStateException.
 */
package com.ixvoro.android.zcjb.view.operation.send;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;
import com.github.mikephil.charting.charts.CombinedChart;

public class CombinedHorizontalActivity_ViewBinding implements Unbinder {
  private CombinedHorizontalActivity target;

  @UiThread
  public CombinedHorizontalActivity_ViewBinding(CombinedHorizontalActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.activity_dispatch_detail_horizonal_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mCombinedChart = Utils.findRequiredViewAsType(source, R.id.combinedChart, "field 'mCombinedChart'", CombinedChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CombinedHorizontalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mCombinedChart = null;
  }
}
