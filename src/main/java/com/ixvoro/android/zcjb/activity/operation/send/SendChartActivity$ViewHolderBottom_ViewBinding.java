/*
 * Connects the bottom-panel views of SendChartActivity to the fields of its ViewHolderBottom and
 * sends clicks on the detail button and the tip icon to the holder's onClick. The constructor
 * looks up each view by id in the inflated source view and assigns it to the target's fields.
 * unbind reverses all of that exactly once: it clears the fields, removes both click listeners and
 * drops the reference to the holder.
 */
package com.ixvoro.android.zcjb.activity.operation.send;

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
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private SendChartActivity.ViewHolderBottom target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View secondSiteDetailBtnView;

  private View ivTipView;

  @UiThread
  public SendChartActivity$ViewHolderBottom_ViewBinding(final SendChartActivity.ViewHolderBottom target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout has no view with this id, so
    // a renamed id shows up as soon as the holder is created.
    view = Utils.findRequiredView(source, R.id.view_operation_detail_bottom_day_secondSiteDetailBtn, "field 'secondSiteDetailBtn' and method 'onClick'");
    target.secondSiteDetailBtn = Utils.castView(view, R.id.view_operation_detail_bottom_day_secondSiteDetailBtn, "field 'secondSiteDetailBtn'", Button.class);
    secondSiteDetailBtnView = view;
    // DebouncingOnClickListener ignores further clicks while one is already pending, so a quick
    // double tap calls target.onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTxtDateDesc = Utils.findRequiredViewAsType(source, R.id.txtDateDesc, "field 'mTxtDateDesc'", TextView.class);
    target.mPieChart = Utils.findRequiredViewAsType(source, R.id.pieChart, "field 'mPieChart'", PieChart.class);
    target.mTxtMonthCount = Utils.findRequiredViewAsType(source, R.id.txtMonthCount, "field 'mTxtMonthCount'", TextView.class);
    // The field mTxtYearDesc is bound to the view with id txtYearCount; the holder fills it with
    // the yearly total.
    target.mTxtYearDesc = Utils.findRequiredViewAsType(source, R.id.txtYearCount, "field 'mTxtYearDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivTip, "field 'mIvTip' and method 'onClick'");
    target.mIvTip = Utils.castView(view, R.id.ivTip, "field 'mIvTip'", ImageView.class);
    ivTipView = view;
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
  @CallSuper
  public void unbind() {
    SendChartActivity.ViewHolderBottom target = this.target;
    // A second unbind throws instead of silently doing nothing.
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

    // Removing the listeners stops the views from holding the anonymous listeners, which in turn
    // hold the holder.
    secondSiteDetailBtnView.setOnClickListener(null);
    secondSiteDetailBtnView = null;
    ivTipView.setOnClickListener(null);
    ivTipView = null;
  }
}
