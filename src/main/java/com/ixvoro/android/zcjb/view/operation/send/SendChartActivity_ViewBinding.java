/*
 * Binds SendChartActivity's seven view fields by id and attaches click handling to four of them.
 * ivDateLastMonth, tvCurrentDate, ivDateNextMonth and ivHorizon each get a debouncing listener
 * that calls the same onClick(View), and each of those views is also kept in a private field.
 * unbind nulls the activity's fields, removes the four listeners through the kept views and drops
 * them, and can run only once.
 */
package com.ixvoro.android.zcjb.view.operation.send;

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
import com.github.mikephil.charting.charts.CombinedChart;

public class SendChartActivity_ViewBinding implements Unbinder {
  private SendChartActivity target;

  /**
   * These are kept only so unbind can remove the listeners; once the activity's own fields are
   * nulled, they are the remaining handles to the clickable views.
   */
  private View lastMonthView;
  private View currentDateView;
  private View nextMonthView;
  private View horizonView;

  @UiThread
  public SendChartActivity_ViewBinding(final SendChartActivity target, View source) {
    this.target = target;

    View view;
    // One local variable is reused for each clickable id: the view is found, cast to the field's
    // type, remembered, and given a listener, in that order.
    view = Utils.findRequiredView(source, R.id.activity_send_chart_ivDateLastMonth, "field 'ivDateLastMonth' and method 'onClick'");
    target.ivDateLastMonth = Utils.castView(view, R.id.activity_send_chart_ivDateLastMonth, "field 'ivDateLastMonth'", ImageView.class);
    lastMonthView = view;
    // Every listener passes the clicked view to the single onClick method, so the view's id is
    // what tells the four sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_send_chart_tvCurrentDate, "field 'tvCurrentDate' and method 'onClick'");
    target.tvCurrentDate = Utils.castView(view, R.id.activity_send_chart_tvCurrentDate, "field 'tvCurrentDate'", TextView.class);
    currentDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_send_chart_ivDateNextMonth, "field 'ivDateNextMonth' and method 'onClick'");
    target.ivDateNextMonth = Utils.castView(view, R.id.activity_send_chart_ivDateNextMonth, "field 'ivDateNextMonth'", ImageView.class);
    nextMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The chart, toolbar and bottom layout are looked up without listeners, so unbind only has to
    // null their fields.
    target.barChart = Utils.findRequiredViewAsType(source, R.id.activity_send_chart_barChart, "field 'barChart'", CombinedChart.class);
    view = Utils.findRequiredView(source, R.id.activity_send_chart_ivHorizon, "field 'ivHorizon' and method 'onClick'");
    target.ivHorizon = Utils.castView(view, R.id.activity_send_chart_ivHorizon, "field 'ivHorizon'", ImageView.class);
    horizonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_send_chart_toolbar, "field 'toolbar'", Toolbar.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.activity_send_chart_layout, "field 'bottomLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendChartActivity target = this.target;
    // target is null after a first unbind, so a repeated call fails here rather than touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDateLastMonth = null;
    target.tvCurrentDate = null;
    target.ivDateNextMonth = null;
    target.barChart = null;
    target.ivHorizon = null;
    target.toolbar = null;
    target.bottomLayout = null;

    // Removing the listeners breaks the link from these views back to the activity, since each
    // anonymous listener holds target.
    lastMonthView.setOnClickListener(null);
    lastMonthView = null;
    currentDateView.setOnClickListener(null);
    currentDateView = null;
    nextMonthView.setOnClickListener(null);
    nextMonthView = null;
    horizonView.setOnClickListener(null);
    horizonView = null;
  }
}
