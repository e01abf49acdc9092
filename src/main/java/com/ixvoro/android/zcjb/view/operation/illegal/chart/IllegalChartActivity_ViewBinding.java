/*
 * Binds the views of the illegal-chart activity's layout onto its fields and routes clicks on six
 * of them to the activity's single onClick method. The constructor looks up each view by id,
 * assigns it to the matching activity field, and for clickable views also keeps the view here and
 * attaches a listener. unbind undoes this in reverse. It nulls the activity's fields, detaches the
 * stored listeners and drops the stored views. The constructor must run on the UI thread before
 * the activity reads any of these fields, and unbind may be called only once.
 */
package com.ixvoro.android.zcjb.view.operation.illegal.chart;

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
import com.github.mikephil.charting.charts.LineChart;

public class IllegalChartActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and set to null there, so a second unbind call is detected and throws.
   */
  private IllegalChartActivity target;

  /**
   * The six views that receive click listeners are kept here so unbind can detach those listeners
   * after the activity's own fields are nulled.
   */
  private View lastDayView;
  private View currentDateView;
  private View nextDayView;
  private View llEmbezzleView;
  private View llEmbezzledView;
  private View llNotUseView;

  @UiThread
  public IllegalChartActivity_ViewBinding(IllegalChartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field if the id is absent from
    // the layout or the view has another type. A renamed layout id therefore fails at bind time
    // rather than as a null later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_illegal_chart_toolbar, "field 'toolbar'", Toolbar.class);
    // For clickable views the lookup and cast are split. The raw View is kept in lastDayView and
    // given the listener, while the cast ImageView goes to the activity field.
    view = Utils.findRequiredView(source, R.id.activity_illegal_chart_ivDateLastDay, "field 'ivDateLastDay' and method 'onClick'");
    target.ivDateLastDay = Utils.castView(view, R.id.activity_illegal_chart_ivDateLastDay, "field 'ivDateLastDay'", ImageView.class);
    lastDayView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession. Every
    // clickable view here forwards to the same target.onClick, which has to tell them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_illegal_chart_tvCurrentDate, "field 'tvCurrentDate' and method 'onClick'");
    target.tvCurrentDate = Utils.castView(view, R.id.activity_illegal_chart_tvCurrentDate, "field 'tvCurrentDate'", TextView.class);
    currentDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_illegal_chart_ivDateNextDay, "field 'ivDateNextDay' and method 'onClick'");
    target.ivDateNextDay = Utils.castView(view, R.id.activity_illegal_chart_ivDateNextDay, "field 'ivDateNextDay'", ImageView.class);
    nextDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These display views are only assigned: they get no listener, so they have no matching field
    // in this class.
    target.tvEmbezzle = Utils.findRequiredViewAsType(source, R.id.activity_illegal_chart_tvEmbezzle, "field 'tvEmbezzle'", TextView.class);
    target.tvEmbezzled = Utils.findRequiredViewAsType(source, R.id.activity_illegal_chart_tvEmbezzled, "field 'tvEmbezzled'", TextView.class);
    target.tvNotUse = Utils.findRequiredViewAsType(source, R.id.activity_illegal_chart_tvNotUse, "field 'tvNotUse'", TextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.activity_illegal_chart_lineChart, "field 'lineChart'", LineChart.class);
    target.tvEmbezzleLabel = Utils.findRequiredViewAsType(source, R.id.activity_illegal_chart_tvEmbezzleLabel, "field 'tvEmbezzleLabel'", TextView.class);
    target.tvEmbezzledLabel = Utils.findRequiredViewAsType(source, R.id.activity_illegal_chart_tvEmbezzledLabel, "field 'tvEmbezzledLabel'", TextView.class);
    target.tvNotUseLabel = Utils.findRequiredViewAsType(source, R.id.activity_illegal_chart_tvNotUseLabel, "field 'tvNotUseLabel'", TextView.class);
    target.ivEmbezzleArrow = Utils.findRequiredViewAsType(source, R.id.activity_illegal_chart_ivEmbezzleArrow, "field 'ivEmbezzleArrow'", ImageView.class);
    // The three LinearLayout rows are the clickable containers, while their label and arrow views
    // are bound as plain fields.
    view = Utils.findRequiredView(source, R.id.activity_illegal_chart_llEmbezzle, "field 'llEmbezzle' and method 'onClick'");
    target.llEmbezzle = Utils.castView(view, R.id.activity_illegal_chart_llEmbezzle, "field 'llEmbezzle'", LinearLayout.class);
    llEmbezzleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivEmbezzledArrow = Utils.findRequiredViewAsType(source, R.id.activity_illegal_chart_ivEmbezzledArrow, "field 'ivEmbezzledArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_illegal_chart_llEmbezzled, "field 'llEmbezzled' and method 'onClick'");
    target.llEmbezzled = Utils.castView(view, R.id.activity_illegal_chart_llEmbezzled, "field 'llEmbezzled'", LinearLayout.class);
    llEmbezzledView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivNotUseArrow = Utils.findRequiredViewAsType(source, R.id.activity_illegal_chart_ivNotUseArrow, "field 'ivNotUseArrow'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_illegal_chart_llNotUse, "field 'llNotUse' and method 'onClick'");
    target.llNotUse = Utils.castView(view, R.id.activity_illegal_chart_llNotUse, "field 'llNotUse'", LinearLayout.class);
    llNotUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IllegalChartActivity target = this.target;
    // A second unbind throws here, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields leaves it holding no view references after unbind.
    target.toolbar = null;
    target.ivDateLastDay = null;
    target.tvCurrentDate = null;
    target.ivDateNextDay = null;
    target.tvEmbezzle = null;
    target.tvEmbezzled = null;
    target.tvNotUse = null;
    target.lineChart = null;
    target.tvEmbezzleLabel = null;
    target.tvEmbezzledLabel = null;
    target.tvNotUseLabel = null;
    target.ivEmbezzleArrow = null;
    target.llEmbezzle = null;
    target.ivEmbezzledArrow = null;
    target.llEmbezzled = null;
    target.ivNotUseArrow = null;
    target.llNotUse = null;

    // Each listener is removed before its stored view is dropped, so the view no longer references
    // an anonymous listener that captures the activity.
    lastDayView.setOnClickListener(null);
    lastDayView = null;
    currentDateView.setOnClickListener(null);
    currentDateView = null;
    nextDayView.setOnClickListener(null);
    nextDayView = null;
    llEmbezzleView.setOnClickListener(null);
    llEmbezzleView = null;
    llEmbezzledView.setOnClickListener(null);
    llEmbezzledView = null;
    llNotUseView.setOnClickListener(null);
    llNotUseView = null;
  }
}
