/*
 * Binds the chart activity's views and click handlers, and removes them again on unbind. The
 * constructor looks up each required view in source, casts it to the field's type and assigns it
 * to the target. The five clickable views get a DebouncingOnClickListener that forwards to
 * target.onClick, where the view id selects the action. unbind nulls the target's fields and
 * detaches those listeners, using the views it kept, and may run only once.
 */
package com.ixvoro.android.zcjb.view.operation.invalidsign;

import android.view.View;
import android.widget.Button;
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

public class InValidSignChartActivity_ViewBinding implements Unbinder {
  private InValidSignChartActivity target;

  /**
   * These five fields hold the clickable views, so unbind can still detach their listeners after
   * it has nulled the target's fields.
   */
  private View viewDetailBtn;

  private View viewIvDateLastMonth;

  private View viewIvDateNextMonth;

  private View viewIvHorizon;

  private View viewTvCurrentDate;

  @UiThread
  public InValidSignChartActivity_ViewBinding(final InValidSignChartActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source; the description string names the field and method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.activity_invalid_sign_chart_ivDateLastMonth, "field 'ivDateLastMonth' and method 'onClick'");
    target.ivDateLastMonth = Utils.castView(view, R.id.activity_invalid_sign_chart_ivDateLastMonth, "field 'ivDateLastMonth'", ImageView.class);
    viewIvDateLastMonth = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been dispatched, so a quick double tap on a date arrow steps only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_invalid_sign_chart_tvCurrentDate, "field 'tvCurrentDate' and method 'onClick'");
    target.tvCurrentDate = Utils.castView(view, R.id.activity_invalid_sign_chart_tvCurrentDate, "field 'tvCurrentDate'", TextView.class);
    viewTvCurrentDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_invalid_sign_chart_ivDateNextMonth, "field 'ivDateNextMonth' and method 'onClick'");
    target.ivDateNextMonth = Utils.castView(view, R.id.activity_invalid_sign_chart_ivDateNextMonth, "field 'ivDateNextMonth'", ImageView.class);
    viewIvDateNextMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are looked up and cast in one call.
    target.barChart = Utils.findRequiredViewAsType(source, R.id.activity_invalid_sign_chart_barChart, "field 'barChart'", BarChart.class);
    view = Utils.findRequiredView(source, R.id.activity_invalid_sign_chart_ivHorizon, "field 'ivHorizon' and method 'onClick'");
    target.ivHorizon = Utils.castView(view, R.id.activity_invalid_sign_chart_ivHorizon, "field 'ivHorizon'", ImageView.class);
    viewIvHorizon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_invalid_sign_chart_toolbar, "field 'toolbar'", Toolbar.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.activity_invalid_sign_chart_layout, "field 'bottomLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_invalid_sign_chart_detailBtn, "field 'detailBtn' and method 'onClick'");
    target.detailBtn = Utils.castView(view, R.id.activity_invalid_sign_chart_detailBtn, "field 'detailBtn'", Button.class);
    viewDetailBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTotalLabel = Utils.findRequiredViewAsType(source, R.id.view_operation_detail_bottom_day_tvTotalLabel, "field 'tvTotalLabel'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.view_operation_detail_bottom_day_tvTotal, "field 'tvTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InValidSignChartActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDateLastMonth = null;
    target.tvCurrentDate = null;
    target.ivDateNextMonth = null;
    target.barChart = null;
    target.ivHorizon = null;
    target.toolbar = null;
    target.bottomLayout = null;
    target.detailBtn = null;
    target.tvTotalLabel = null;
    target.tvTotal = null;

    // Clearing the listeners stops the views from keeping the activity reachable through the
    // forwarding callbacks.
    viewIvDateLastMonth.setOnClickListener(null);
    viewIvDateLastMonth = null;
    viewTvCurrentDate.setOnClickListener(null);
    viewTvCurrentDate = null;
    viewIvDateNextMonth.setOnClickListener(null);
    viewIvDateNextMonth = null;
    viewIvHorizon.setOnClickListener(null);
    viewIvHorizon = null;
    viewDetailBtn.setOnClickListener(null);
    viewDetailBtn = null;
  }
}
