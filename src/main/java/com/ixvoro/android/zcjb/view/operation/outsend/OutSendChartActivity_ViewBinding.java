/*
 * Wires the chart screen's views to the activity. Each id is looked up as required, cast to its
 * field's type and stored on the activity. The four date and rotate controls get debounced
 * listeners that all call the same onClick, which tells them apart by view id. unbind reverses all
 * of this and can be called only once.
 */
package com.ixvoro.android.zcjb.view.operation.outsend;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;
import com.github.mikephil.charting.charts.BarChart;

public class OutSendChartActivity_ViewBinding implements Unbinder {
  private OutSendChartActivity target;

  /**
   * Each clickable view is held here so unbind can remove its listener. The bar chart, toolbar and
   * bottom layout take no listener, so they need no such field.
   */
  private View ivDateLastMonthView;
  private View tvCurrentDateView;
  private View ivDateNextMonthView;
  private View ivHorizonView;

  @UiThread
  public OutSendChartActivity_ViewBinding(final OutSendChartActivity target, View source) {
    this.target = target;

    // Reused for each clickable control. It is found as a plain View first, so the same reference
    // can be cast into the typed field and also given the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.activity_valid_sign_chart_ivDateLastMonth, "field 'ivDateLastMonth' and method 'onClick'");
    target.ivDateLastMonth = Utils.castView(view, R.id.activity_valid_sign_chart_ivDateLastMonth, "field 'ivDateLastMonth'", ImageView.class);
    ivDateLastMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_valid_sign_chart_tvCurrentDate, "field 'tvCurrentDate' and method 'onClick'");
    target.tvCurrentDate = Utils.castView(view, R.id.activity_valid_sign_chart_tvCurrentDate, "field 'tvCurrentDate'", TextView.class);
    tvCurrentDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_valid_sign_chart_ivDateNextMonth, "field 'ivDateNextMonth' and method 'onClick'");
    target.ivDateNextMonth = Utils.castView(view, R.id.activity_valid_sign_chart_ivDateNextMonth, "field 'ivDateNextMonth'", ImageView.class);
    ivDateNextMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without listeners are fetched directly as their type. A missing id or a mismatched
    // class throws at bind time.
    target.barChart = Utils.findRequiredViewAsType(source, R.id.activity_valid_sign_chart_barChart, "field 'barChart'", BarChart.class);
    view = Utils.findRequiredView(source, R.id.activity_valid_sign_chart_ivHorizon, "field 'ivHorizon' and method 'onClick'");
    target.ivHorizon = Utils.castView(view, R.id.activity_valid_sign_chart_ivHorizon, "field 'ivHorizon'", ImageView.class);
    ivHorizonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_valid_sign_chart_toolbar, "field 'toolbar'", Toolbar.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.activity_valid_sign_chart_bottomLayout, "field 'bottomLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OutSendChartActivity target = this.target;
    // Guards against unbinding twice. The target is cleared first, so any later call hits this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDateLastMonth = null;
    target.tvCurrentDate = null;
    target.ivDateNextMonth = null;
    target.barChart = null;
    target.ivHorizon = null;
    target.toolbar = null;
    target.bottomLayout = null;

    // Detaching the listeners stops a view that is still held elsewhere from calling onClick on an
    // activity whose fields are already null.
    ivDateLastMonthView.setOnClickListener(null);
    ivDateLastMonthView = null;
    tvCurrentDateView.setOnClickListener(null);
    tvCurrentDateView = null;
    ivDateNextMonthView.setOnClickListener(null);
    ivDateNextMonthView = null;
    ivHorizonView.setOnClickListener(null);
    ivHorizonView = null;
  }
}
