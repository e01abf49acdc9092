/*
 * Connects SiteCheckFragment's layout to its fields and click handler, and later disconnects them.
 * The constructor looks up each required id in the inflated view and casts it into the matching
 * fragment field. For the eight clickable views it also attaches a debounced listener that
 * forwards to the fragment's single onClick. Those views are kept here so unbind can remove their
 * listeners. unbind may run once, after which the fragment's view fields are null.
 */
package com.ixvoro.android.zcjb.view.check.site;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;
import com.github.mikephil.charting.charts.LineChart;

public class SiteCheckFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null value means the bindings have already
   * been released.
   */
  private SiteCheckFragment target;

  /**
   * Kept only so that unbind can detach the click listener; the same holds for the seven fields
   * below.
   */
  private View dateTvView;
  private View lineChartView;
  private View sendLlView;
  private View signLlView;
  private View signTimeLlView;
  private View beforeDayView;
  private View lastDayView;
  private View fourSignRateView;

  @UiThread
  public SiteCheckFragment_ViewBinding(final SiteCheckFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method for the lookup's error message.
    view = Utils.findRequiredView(source, R.id.fragment_site_check_dateTv, "field 'dateTv' and method 'onClick'");
    target.dateTv = Utils.castView(view, R.id.fragment_site_check_dateTv, "field 'dateTv'", TextView.class);
    dateTvView = view;
    // Every listener forwards to the same onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views are bound without listeners.
    target.percentTv = Utils.findRequiredViewAsType(source, R.id.fragment_site_check_percent, "field 'percentTv'", TextView.class);
    target.signRateTv = Utils.findRequiredViewAsType(source, R.id.fragment_site_check_sign_rate, "field 'signRateTv'", TextView.class);
    target.sendNumberTv = Utils.findRequiredViewAsType(source, R.id.fragment_site_check_send_number, "field 'sendNumberTv'", TextView.class);
    target.signNumberTv = Utils.findRequiredViewAsType(source, R.id.fragment_site_check_sign_number, "field 'signNumberTv'", TextView.class);
    target.signTimeTv = Utils.findRequiredViewAsType(source, R.id.fragment_site_check_sign_time, "field 'signTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_site_check_chart_lineChart, "field 'lineChart' and method 'onClick'");
    target.lineChart = Utils.castView(view, R.id.fragment_site_check_chart_lineChart, "field 'lineChart'", LineChart.class);
    lineChartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_site_check_sendLl, "field 'sendLl' and method 'onClick'");
    target.sendLl = Utils.castView(view, R.id.fragment_site_check_sendLl, "field 'sendLl'", LinearLayout.class);
    sendLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_site_check_signLl, "field 'signLl' and method 'onClick'");
    target.signLl = Utils.castView(view, R.id.fragment_site_check_signLl, "field 'signLl'", LinearLayout.class);
    signLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_site_check_sign_timeLl, "field 'signTimeLl' and method 'onClick'");
    target.signTimeLl = Utils.castView(view, R.id.fragment_site_check_sign_timeLl, "field 'signTimeLl'", LinearLayout.class);
    signTimeLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three views have no field in the fragment; they are only clickable.
    view = Utils.findRequiredView(source, R.id.fragment_site_check_beforeDay, "method 'onClick'");
    beforeDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_site_check_lastDay, "method 'onClick'");
    lastDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_site_check_four_sign_rate, "method 'onClick'");
    fourSignRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied into a local first so that the field can be cleared before the fragment's references
    // are.
    SiteCheckFragment target = this.target;
    // A second call fails instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the view hierarchy. Code that reads
    // them after unbind sees null.
    target.dateTv = null;
    target.percentTv = null;
    target.signRateTv = null;
    target.sendNumberTv = null;
    target.signNumberTv = null;
    target.signTimeTv = null;
    target.lineChart = null;
    target.sendLl = null;
    target.signLl = null;
    target.signTimeLl = null;

    // Removing the listeners stops the views from forwarding clicks to the fragment.
    dateTvView.setOnClickListener(null);
    dateTvView = null;
    lineChartView.setOnClickListener(null);
    lineChartView = null;
    sendLlView.setOnClickListener(null);
    sendLlView = null;
    signLlView.setOnClickListener(null);
    signLlView = null;
    signTimeLlView.setOnClickListener(null);
    signTimeLlView = null;
    beforeDayView.setOnClickListener(null);
    beforeDayView = null;
    lastDayView.setOnClickListener(null);
    lastDayView = null;
    fourSignRateView.setOnClickListener(null);
    fourSignRateView = null;
  }
}
