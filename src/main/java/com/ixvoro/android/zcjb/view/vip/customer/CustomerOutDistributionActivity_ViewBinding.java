/*
 * Binds CustomerOutDistributionActivity's toolbar, two date labels, summary labels, selection
 * label and pie chart from source. Debounced clicks on the two date labels go to onClick. unbind
 * nulls all eight fields and removes both click listeners, and throws if it runs twice.
 */
package com.ixvoro.android.zcjb.view.vip.customer;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;
import com.github.mikephil.charting.charts.PieChart;

public class CustomerOutDistributionActivity_ViewBinding implements Unbinder {
  private CustomerOutDistributionActivity target;

  private View startDateView;

  private View endDateView;

  @UiThread
  public CustomerOutDistributionActivity_ViewBinding(final CustomerOutDistributionActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_customer_out_distribution_toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // The start date label is both a field and a click target, so one lookup is cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.activity_customer_out_distribution_startDateTV, "field 'startDateTV' and method 'onClick'");
    target.startDateTV = Utils.castView(view, R.id.activity_customer_out_distribution_startDateTV, "field 'startDateTV'", TextView.class);
    startDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The end date label follows the same pattern, with its own stored view for unbind.
    view = Utils.findRequiredView(source, R.id.activity_customer_out_distribution_endDateTV, "field 'endDateTV' and method 'onClick'");
    target.endDateTV = Utils.castView(view, R.id.activity_customer_out_distribution_endDateTV, "field 'endDateTV'", TextView.class);
    endDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining views are plain field lookups with no click handling, so no references to them
    // are kept here.
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.activity_customer_out_distribution_nameTV, "field 'nameTV'", TextView.class);
    target.outCountTV = Utils.findRequiredViewAsType(source, R.id.activity_customer_out_distribution_outCountTV, "field 'outCountTV'", TextView.class);
    target.avgWeightTV = Utils.findRequiredViewAsType(source, R.id.activity_customer_out_distribution_avgWeightTV, "field 'avgWeightTV'", TextView.class);
    target.setlectDataTV = Utils.findRequiredViewAsType(source, R.id.activity_customer_out_distribution_setlectDataTV, "field 'setlectDataTV'", TextView.class);
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.activity_customer_out_distribution_pieChart, "field 'pieChart'", PieChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerOutDistributionActivity target = this.target;
    // A second unbind throws, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.startDateTV = null;
    target.endDateTV = null;
    target.nameTV = null;
    target.outCountTV = null;
    target.avgWeightTV = null;
    target.setlectDataTV = null;
    target.pieChart = null;

    // Only the two date views had listeners, so only they are detached.
    startDateView.setOnClickListener(null);
    startDateView = null;
    endDateView.setOnClickListener(null);
    endDateView = null;
  }
}
