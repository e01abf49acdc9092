/*
 * Binds the views of a CustomerChartActivity from its layout. The constructor finds each required
 * view by id, writes the typed views into the activity's fields and sends clicks on five of them
 * to onViewClicked. unbind, allowed once after construction, nulls those fields and removes every
 * click listener it set.
 */
package com.ixvoro.android.zcjb.view.customer.chart;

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

public class CustomerChartActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private CustomerChartActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners after the activity's own
   * fields are nulled.
   */
  private View preMonthView;

  private View monthView;

  private View nextMonthView;

  private View detailView;

  private View nameView;

  @UiThread
  public CustomerChartActivity_ViewBinding(final CustomerChartActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout, with this description in
    // the message, so a layout change fails as soon as the screen is bound.
    target.mViewToolbar = Utils.findRequiredViewAsType(source, R.id.view_toolbar, "field 'mViewToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.imgPreMonth, "field 'mImgPreMonth' and method 'onViewClicked'");
    target.mImgPreMonth = Utils.castView(view, R.id.imgPreMonth, "field 'mImgPreMonth'", ImageView.class);
    preMonthView = view;
    // Every listener forwards to the same onViewClicked, which picks the action by the clicked
    // view's id; the debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtMonth, "field 'mTxtMonth' and method 'onViewClicked'");
    target.mTxtMonth = Utils.castView(view, R.id.txtMonth, "field 'mTxtMonth'", TextView.class);
    monthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgNextMonth, "field 'mImgNextMonth' and method 'onViewClicked'");
    target.mImgNextMonth = Utils.castView(view, R.id.imgNextMonth, "field 'mImgNextMonth'", ImageView.class);
    nextMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The chart and the month total are display-only, so each gets a typed lookup and no listener.
    target.mBarChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'mBarChart'", BarChart.class);
    view = Utils.findRequiredView(source, R.id.ImgDetail, "field 'mImgDetail' and method 'onViewClicked'");
    target.mImgDetail = Utils.castView(view, R.id.ImgDetail, "field 'mImgDetail'", ImageView.class);
    detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTxtMonthCount = Utils.findRequiredViewAsType(source, R.id.txtMonthCount, "field 'mTxtMonthCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_name, "field 'mTxtName' and method 'onViewClicked'");
    target.mTxtName = Utils.castView(view, R.id.txt_name, "field 'mTxtName'", TextView.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerChartActivity target = this.target;
    // Checking and clearing target before anything else makes a second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewToolbar = null;
    target.mImgPreMonth = null;
    target.mTxtMonth = null;
    target.mImgNextMonth = null;
    target.mBarChart = null;
    target.mImgDetail = null;
    target.mTxtMonthCount = null;
    target.mTxtName = null;

    // Removing each listener releases the anonymous class, which holds the activity through the
    // captured target.
    preMonthView.setOnClickListener(null);
    preMonthView = null;
    monthView.setOnClickListener(null);
    monthView = null;
    nextMonthView.setOnClickListener(null);
    nextMonthView = null;
    detailView.setOnClickListener(null);
    detailView = null;
    nameView.setOnClickListener(null);
    nameView = null;
  }
}
