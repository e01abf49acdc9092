/*
 * Binds a bottom-panel holder to the views inside its inflated layout. The constructor looks up
 * two text views and the detail button by id, stores them in the holder's fields, and routes the
 * button's clicks to the holder's onClick. The button view is also kept here so unbind can detach
 * its listener, and unbind clears every field it set.
 */
package com.ixvoro.android.zcjb.activity.operation.outsend;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class OutSendChartActivity$ViewHolderBottomDay_ViewBinding implements Unbinder {
  private OutSendChartActivity.ViewHolderBottomDay target;

  /**
   * Held separately from target.secondSiteDetailBtn so unbind can still reach the view after the
   * holder's field is nulled.
   */
  private View secondSiteDetailBtnView;

  @UiThread
  public OutSendChartActivity$ViewHolderBottomDay_ViewBinding(
      final OutSendChartActivity.ViewHolderBottomDay target, View source) {
    this.target = target;

    View view;
    target.tvMonthTotalLabel = Utils.findRequiredViewAsType(source, R.id.view_operation_detail_bottom_day_tvMonthTotalLabel, "field 'tvMonthTotalLabel'", TextView.class);
    target.tvMonthTotal = Utils.findRequiredViewAsType(source, R.id.view_operation_detail_bottom_day_tvMonthTotal, "field 'tvMonthTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_operation_detail_bottom_day_secondSiteDetailBtn, "field 'secondSiteDetailBtn' and method 'onClick'");
    target.secondSiteDetailBtn = Utils.castView(view, R.id.view_operation_detail_bottom_day_secondSiteDetailBtn, "field 'secondSiteDetailBtn'", Button.class);
    secondSiteDetailBtnView = view;
    // Clicks pass through a debouncing listener, so a quick double tap reaches onClick only once.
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
    OutSendChartActivity.ViewHolderBottomDay target = this.target;
    // A second unbind finds target already null and fails here rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMonthTotalLabel = null;
    target.tvMonthTotal = null;
    target.secondSiteDetailBtn = null;

    secondSiteDetailBtnView.setOnClickListener(null);
    secondSiteDetailBtnView = null;
  }
}
