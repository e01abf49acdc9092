/*
 * Wires DispatchDetailActivity's views to its fields and routes clicks from six views to its
 * single onClick, which tells them apart by view id. The constructor looks up each view in the
 * source view and fails at once if one is missing. unbind reverses every step and can run only
 * once per instance.
 */
package com.ixvoro.android.zcjb.view.courier.detail.dispatch;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;
import com.github.mikephil.charting.charts.BarChart;

public class DispatchDetailActivity_ViewBinding implements Unbinder {
  private DispatchDetailActivity target;

  /**
   * The clicked views are held here apart from the activity's fields so unbind can detach their
   * listeners after those fields are nulled; two of them have no activity field at all.
   */
  private View viewIvDateLastMonth;

  private View viewTvCurrentDate;

  private View viewIvDateNextMonth;

  private View viewIvHorizon;

  private View viewCourierDetailTV;

  private View viewValidSignDetailTV;

  /**
   * Must run on the UI thread once the layout is inflated; each lookup throws
   * IllegalStateException naming the field when its id is absent or the view has another type.
   */
  @UiThread
  public DispatchDetailActivity_ViewBinding(final DispatchDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_dispatch_detail_toolbar, "field 'toolbar'", Toolbar.class);
    target.inValidSignNumTV = Utils.findRequiredViewAsType(source, R.id.activity_dispatch_detail_inValidSignNumTV, "field 'inValidSignNumTV'", TextView.class);
    target.tvSignNumber = Utils.findRequiredViewAsType(source, R.id.activity_dispatch_detail_tvSignNumber, "field 'tvSignNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_dispatch_detail_ivDateLastMonth, "field 'ivDateLastMonth' and method 'onClick'");
    target.ivDateLastMonth = Utils.castView(view, R.id.activity_dispatch_detail_ivDateLastMonth, "field 'ivDateLastMonth'", ImageView.class);
    viewIvDateLastMonth = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has run the
    // re-enable step posted after the previous one, so near-simultaneous taps call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_dispatch_detail_tvCurrentDate, "field 'tvCurrentDate' and method 'onClick'");
    target.tvCurrentDate = Utils.castView(view, R.id.activity_dispatch_detail_tvCurrentDate, "field 'tvCurrentDate'", TextView.class);
    viewTvCurrentDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_dispatch_detail_ivDateNextMonth, "field 'ivDateNextMonth' and method 'onClick'");
    target.ivDateNextMonth = Utils.castView(view, R.id.activity_dispatch_detail_ivDateNextMonth, "field 'ivDateNextMonth'", ImageView.class);
    viewIvDateNextMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDispatchTotal = Utils.findRequiredViewAsType(source, R.id.activity_dispatch_detail_tvDispatchTotal, "field 'tvDispatchTotal'", TextView.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.activity_dispatch_detail_barChart, "field 'barChart'", BarChart.class);
    view = Utils.findRequiredView(source, R.id.activity_dispatch_detail_ivHorizon, "field 'ivHorizon' and method 'onClick'");
    target.ivHorizon = Utils.castView(view, R.id.activity_dispatch_detail_ivHorizon, "field 'ivHorizon'", ImageView.class);
    viewIvHorizon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.activity_dispatch_detail_tvTime, "field 'tvTime'", TextView.class);
    // Only a listener is attached here, since the activity declares no field for this view.
    view = Utils.findRequiredView(source, R.id.activity_dispatch_detail_courierDetailTV, "method 'onClick'");
    viewCourierDetailTV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_dispatch_detail_validSignDetailTV, "method 'onClick'");
    viewValidSignDetailTV = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls target first, so a second call throws; then clears the fields and detaches every
   * listener so the views stop referring to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    DispatchDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.inValidSignNumTV = null;
    target.tvSignNumber = null;
    target.ivDateLastMonth = null;
    target.tvCurrentDate = null;
    target.ivDateNextMonth = null;
    target.tvDispatchTotal = null;
    target.barChart = null;
    target.ivHorizon = null;
    target.tvTime = null;

    // Listeners are removed through the stored views, because the activity's fields are already
    // null at this point.
    viewIvDateLastMonth.setOnClickListener(null);
    viewIvDateLastMonth = null;
    viewTvCurrentDate.setOnClickListener(null);
    viewTvCurrentDate = null;
    viewIvDateNextMonth.setOnClickListener(null);
    viewIvDateNextMonth = null;
    viewIvHorizon.setOnClickListener(null);
    viewIvHorizon = null;
    viewCourierDetailTV.setOnClickListener(null);
    viewCourierDetailTV = null;
    viewValidSignDetailTV.setOnClickListener(null);
    viewValidSignDetailTV = null;
  }
}
