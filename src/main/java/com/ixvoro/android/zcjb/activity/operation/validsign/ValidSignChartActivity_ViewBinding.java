/*
 * Binds ValidSignChartActivity's views with Butter Knife. The constructor finds seven views in
 * source, stores them in the activity's fields and sends clicks on four of them to target.onClick.
 * unbind undoes all of this. A view that is missing or of the wrong type makes the lookup throw an
 * exception that names the field. The four clickable views are also kept here so unbind can remove
 * their listeners. unbind may run only once, since a second call throws.
 */
package com.ixvoro.android.zcjb.activity.operation.validsign;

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

public class ValidSignChartActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is how a second unbind is detected.
   */
  private ValidSignChartActivity target;

  /**
   * Kept only so unbind can remove the click listener; the same holds for the three view fields
   * below.
   */
  private View ivDateLastMonthView;

  private View tvCurrentDateView;

  private View ivDateNextMonthView;

  private View ivHorizonView;

  @UiThread
  public ValidSignChartActivity_ViewBinding(final ValidSignChartActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the found view until that view is cast, stored and
    // given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.activity_valid_sign_chart_ivDateLastMonth, "field 'ivDateLastMonth' and method 'onClick'");
    target.ivDateLastMonth = Utils.castView(view, R.id.activity_valid_sign_chart_ivDateLastMonth, "field 'ivDateLastMonth'", ImageView.class);
    ivDateLastMonthView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The four clickable views all call target.onClick, and the clicked view passed in p0 is
        // what tells them apart.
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
    // Views without a click handler are found and cast in one step, so no extra reference is kept
    // for unbind.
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
    ValidSignChartActivity target = this.target;
    // Checking and then nulling target before anything else makes a repeated unbind throw instead
    // of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's fields so they no longer hold the views of the layout.
    target.ivDateLastMonth = null;
    target.tvCurrentDate = null;
    target.ivDateNextMonth = null;
    target.barChart = null;
    target.ivHorizon = null;
    target.toolbar = null;
    target.bottomLayout = null;

    // Each listener holds the target through the anonymous class, so removing the listeners drops
    // those references as well.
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
