/*
 * Binds the views of ValidSignChartActivity's bottom day panel into its holder and routes clicks
 * on the detail button to the holder's onClick. The constructor looks up each view by id and
 * stores it in the holder's fields. It keeps the button view so unbind can remove its listener
 * later. unbind clears every bound field and may run only once per binding.
 */
package com.ixvoro.android.zcjb.activity.operation.validsign;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class ValidSignChartActivity$ViewHolderBottomDay_ViewBinding implements Unbinder {
  private ValidSignChartActivity.ViewHolderBottomDay target;

  private View secondSiteDetailBtnView;

  @UiThread
  public ValidSignChartActivity$ViewHolderBottomDay_ViewBinding(
      final ValidSignChartActivity.ViewHolderBottomDay target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing from source or the view has another type; the quoted
    // text names the field in that error.
    target.tvMonthTotalLabel = Utils.findRequiredViewAsType(source, R.id.view_operation_detail_bottom_day_tvMonthTotalLabel, "field 'tvMonthTotalLabel'", TextView.class);
    target.tvMonthTotal = Utils.findRequiredViewAsType(source, R.id.view_operation_detail_bottom_day_tvMonthTotal, "field 'tvMonthTotal'", TextView.class);
    target.tvYearLabel = Utils.findRequiredViewAsType(source, R.id.view_operation_detail_bottom_day_tvYearLabel, "field 'tvYearLabel'", TextView.class);
    target.tvYear = Utils.findRequiredViewAsType(source, R.id.view_operation_detail_bottom_day_tvYear, "field 'tvYear'", TextView.class);
    // The button is found as a plain View first because the same view both fills the field and
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.view_operation_detail_bottom_day_secondSiteDetailBtn, "field 'secondSiteDetailBtn' and method 'onClick'");
    target.secondSiteDetailBtn = Utils.castView(view, R.id.view_operation_detail_bottom_day_secondSiteDetailBtn, "field 'secondSiteDetailBtn'", Button.class);
    secondSiteDetailBtnView = view;
    // The debouncing listener forwards each accepted click to target.onClick with the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ValidSignChartActivity.ViewHolderBottomDay target = this.target;
    // A second call finds target already null and throws, so each binding can be released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMonthTotalLabel = null;
    target.tvMonthTotal = null;
    target.tvYearLabel = null;
    target.tvYear = null;
    target.secondSiteDetailBtn = null;

    // Removing the listener drops the reference from the view back to the holder.
    secondSiteDetailBtnView.setOnClickListener(null);
    secondSiteDetailBtnView = null;
  }
}
