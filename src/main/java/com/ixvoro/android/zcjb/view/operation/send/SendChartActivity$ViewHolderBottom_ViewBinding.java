/*
 * Connects a SendChartActivity.ViewHolderBottom to the views inside its inflated layout. The
 * constructor looks up each required view by id, stores it in the holder's fields, and attaches
 * click listeners that forward to the holder's onClick. unbind undoes all of that, so it must be
 * called at most once, after the constructor.
 */
package com.ixvoro.android.zcjb.view.operation.send;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;
import com.github.mikephil.charting.charts.PieChart;

public class SendChartActivity$ViewHolderBottom_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind, which is how a second unbind call is detected.
   */
  private SendChartActivity.ViewHolderBottom target;

  /**
   * The two clickable views are kept here as well, so unbind can detach their listeners after the
   * holder's fields are cleared.
   */
  private View viewSecondSiteDetailBtn;

  private View viewIvTip;

  @UiThread
  public SendChartActivity$ViewHolderBottom_ViewBinding(final SendChartActivity.ViewHolderBottom target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from source, so a layout without this button
    // fails at bind time rather than later with a null field.
    View view = Utils.findRequiredView(source, R.id.view_operation_detail_bottom_day_secondSiteDetailBtn, "field 'secondSiteDetailBtn' and method 'onClick'");
    target.secondSiteDetailBtn = Utils.castView(view, R.id.view_operation_detail_bottom_day_secondSiteDetailBtn, "field 'secondSiteDetailBtn'", Button.class);
    viewSecondSiteDetailBtn = view;
    // The debouncing listener filters rapid repeat clicks before forwarding to the holder, so one
    // tap cannot open the detail screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTxtDateDesc = Utils.findRequiredViewAsType(source, R.id.txtDateDesc, "field 'mTxtDateDesc'", TextView.class);
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'mPieChart'", PieChart.class);
    target.mTxtMonthCount = Utils.findRequiredViewAsType(source, R.id.txtMonthCount, "field 'mTxtMonthCount'", TextView.class);
    // The view with id txtYearCount is stored in the holder's mTxtYearDesc field.
    target.mTxtYearDesc = Utils.findRequiredViewAsType(source, R.id.txtYearCount, "field 'mTxtYearDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivTip, "field 'mIvTip' and method 'onClick'");
    target.mIvTip = Utils.castView(view, R.id.ivTip, "field 'mIvTip'", ImageView.class);
    viewIvTip = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTxtAvgWeight = Utils.findRequiredViewAsType(source, R.id.txtAvgWeight, "field 'mTxtAvgWeight'", TextView.class);
    target.mTxtSectionAvgWeight = Utils.findRequiredViewAsType(source, R.id.txtSectionAvgWeight, "field 'mTxtSectionAvgWeight'", TextView.class);
  }

  @Override
  /**
   * 这里重写的是Unbinder接口的方法
   */
  @CallSuper
  public void unbind() {
    SendChartActivity.ViewHolderBottom target = this.target;
    // Guards against a double unbind; the saved local copy is still used below to clear fields
    // after this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.secondSiteDetailBtn = null;
    target.mTxtDateDesc = null;
    target.mPieChart = null;
    target.mTxtMonthCount = null;
    target.mTxtYearDesc = null;
    target.mIvTip = null;
    target.mTxtAvgWeight = null;
    target.mTxtSectionAvgWeight = null;

    // Listeners are removed so the detached views no longer reference the holder through the
    // forwarding callbacks.
    viewSecondSiteDetailBtn.setOnClickListener(null);
    viewSecondSiteDetailBtn = null;
    viewIvTip.setOnClickListener(null);
    viewIvTip = null;
  }
}
