/*
 * Binds the views of a CustomerOutputReportFragment from an inflated layout. The constructor looks
 * up each required view by id, stores the typed ones in the fragment's fields, and sends clicks on
 * five of them to the fragment's single onClick method. unbind may be called once, after the
 * constructor, and undoes this work by nulling the fragment's fields and removing every listener
 * it set.
 */
package com.ixvoro.android.zcjb.view.customer.billnum.report;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;
import com.github.mikephil.charting.charts.BarChart;

public class CustomerOutputReportFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views and clicks; unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private CustomerOutputReportFragment target;

  /**
   * The clickable views are kept here, apart from the fragment's fields, so unbind can remove
   * their listeners even after the fragment's references are cleared.
   */
  private View beforeDateBtnView;

  private View dateTVView;

  private View lastDateBtnView;

  private View ivHorizonView;

  private View customerDetailLayoutView;

  @UiThread
  public CustomerOutputReportFragment_ViewBinding(final CustomerOutputReportFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this description when the id is absent from the
    // layout, so a renamed or deleted view fails at bind time rather than as a null later.
    view = Utils.findRequiredView(source, R.id.fragment_customer_output_report_beforeDateBtn, "field 'beforeDateBtn' and method 'onClick'");
    target.beforeDateBtn = Utils.castView(view, R.id.fragment_customer_output_report_beforeDateBtn, "field 'beforeDateBtn'", ImageButton.class);
    beforeDateBtnView = view;
    // The debouncing listener drops clicks that arrive in quick succession. It then hands the view
    // to onClick, which tells the buttons apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_customer_output_report_dateTV, "field 'dateTV' and method 'onClick'");
    target.dateTV = Utils.castView(view, R.id.fragment_customer_output_report_dateTV, "field 'dateTV'", TextView.class);
    dateTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_customer_output_report_lastDateBtn, "field 'lastDateBtn' and method 'onClick'");
    target.lastDateBtn = Utils.castView(view, R.id.fragment_customer_output_report_lastDateBtn, "field 'lastDateBtn'", ImageButton.class);
    lastDateBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These two views take no clicks, so each is looked up and cast in one step and needs no
    // listener field.
    target.billNumTV = Utils.findRequiredViewAsType(source, R.id.fragment_customer_output_report_billNumTV, "field 'billNumTV'", TextView.class);
    target.barChart = Utils.findRequiredViewAsType(source, R.id.fragment_customer_output_report_barChart, "field 'barChart'", BarChart.class);
    view = Utils.findRequiredView(source, R.id.fragment_customer_output_report_ivHorizon, "field 'ivHorizon' and method 'onClick'");
    target.ivHorizon = Utils.castView(view, R.id.fragment_customer_output_report_ivHorizon, "field 'ivHorizon'", ImageView.class);
    ivHorizonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The detail layout is wired only for clicks; the fragment holds no field for it.
    view = Utils.findRequiredView(source, R.id.fragment_customer_output_report_customerDetailLayout, "method 'onClick'");
    customerDetailLayoutView = view;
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
    CustomerOutputReportFragment target = this.target;
    // Clearing target before anything else means a repeated call throws here instead of touching
    // the already nulled listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.beforeDateBtn = null;
    target.dateTV = null;
    target.lastDateBtn = null;
    target.billNumTV = null;
    target.barChart = null;
    target.ivHorizon = null;

    // Removing each listener releases the anonymous class, which holds the fragment through the
    // captured target.
    beforeDateBtnView.setOnClickListener(null);
    beforeDateBtnView = null;
    dateTVView.setOnClickListener(null);
    dateTVView = null;
    lastDateBtnView.setOnClickListener(null);
    lastDateBtnView = null;
    ivHorizonView.setOnClickListener(null);
    ivHorizonView = null;
    customerDetailLayoutView.setOnClickListener(null);
    customerDetailLayoutView = null;
  }
}
