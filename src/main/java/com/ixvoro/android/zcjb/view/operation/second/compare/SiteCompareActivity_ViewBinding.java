/*
 * Wires the activity's annotated view fields and click handler to the inflated layout, and undoes
 * that wiring later. The constructor looks up each required view by id and casts it to its field
 * type. For the four clickable views it installs a DebouncingOnClickListener that forwards to
 * target.onClick, and keeps those views here so unbind can detach the listeners. unbind nulls
 * every view field and held view and may run only once.
 */
package com.ixvoro.android.zcjb.view.operation.second.compare;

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
import com.ixvoro.android.zcjb.view.MyRecyclerView;
import com.github.mikephil.charting.charts.LineChart;

public class SiteCompareActivity_ViewBinding implements Unbinder {
  private SiteCompareActivity target;

  /**
   * Held only so unbind can remove the click listener after the activity's own field has been
   * cleared.
   */
  private View ivDateLastDayView;

  private View tvCurrentDateView;

  private View ivDateNextDayView;

  private View ivHorizonView;

  @UiThread
  public SiteCompareActivity_ViewBinding(final SiteCompareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView* throws if the id is missing from source; the quoted text names the field
    // in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_site_compare_toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.activity_site_compare_ivDateLastDay, "field 'ivDateLastDay' and method 'onClick'");
    target.ivDateLastDay = Utils.castView(view, R.id.activity_site_compare_ivDateLastDay, "field 'ivDateLastDay'", ImageView.class);
    ivDateLastDayView = view;
    // The debouncing listener suppresses rapid repeat clicks before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_site_compare_tvCurrentDate, "field 'tvCurrentDate' and method 'onClick'");
    target.tvCurrentDate = Utils.castView(view, R.id.activity_site_compare_tvCurrentDate, "field 'tvCurrentDate'", TextView.class);
    tvCurrentDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_site_compare_ivDateNextDay, "field 'ivDateNextDay' and method 'onClick'");
    target.ivDateNextDay = Utils.castView(view, R.id.activity_site_compare_ivDateNextDay, "field 'ivDateNextDay'", ImageView.class);
    ivDateNextDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.activity_site_compare_lineChart, "field 'lineChart'", LineChart.class);
    view = Utils.findRequiredView(source, R.id.activity_site_compare_ivHorizon, "field 'ivHorizon' and method 'onClick'");
    target.ivHorizon = Utils.castView(view, R.id.activity_site_compare_ivHorizon, "field 'ivHorizon'", ImageView.class);
    ivHorizonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_site_compare_recyclerView, "field 'recyclerView'", MyRecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SiteCompareActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivDateLastDay = null;
    target.tvCurrentDate = null;
    target.ivDateNextDay = null;
    target.lineChart = null;
    target.ivHorizon = null;
    target.recyclerView = null;

    // Removing the listeners drops the views' references to the activity held through the
    // anonymous listener classes.
    ivDateLastDayView.setOnClickListener(null);
    ivDateLastDayView = null;
    tvCurrentDateView.setOnClickListener(null);
    tvCurrentDateView = null;
    ivDateNextDayView.setOnClickListener(null);
    ivDateNextDayView = null;
    ivHorizonView.setOnClickListener(null);
    ivHorizonView = null;
  }
}
