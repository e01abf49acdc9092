/*
 * Connects the bottom summary holder to its inflated layout. The constructor finds the two labels
 * and the detail button and stores them on the holder. It also routes debounced clicks on the
 * button to the holder's onClick. unbind later clears those references and the listener, and may
 * run only once.
 */
package com.ixvoro.android.zcjb.view.operation.outsend;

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
   * Kept separately so unbind can still remove the click listener after the holder's own field is
   * cleared.
   */
  private View secondSiteDetailBtnView;

  @UiThread
  public OutSendChartActivity$ViewHolderBottomDay_ViewBinding(
      final OutSendChartActivity.ViewHolderBottomDay target, View source) {
    this.target = target;

    View view;
    // These are required lookups. A missing id or a view of the wrong class fails here at bind
    // time, with the quoted field name in the message.
    target.tvMonthTotalLabel = Utils.findRequiredViewAsType(source, R.id.view_operation_detail_bottom_day_tvMonthTotalLabel, "field 'tvMonthTotalLabel'", TextView.class);
    target.tvMonthTotal = Utils.findRequiredViewAsType(source, R.id.view_operation_detail_bottom_day_tvMonthTotal, "field 'tvMonthTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_operation_detail_bottom_day_secondSiteDetailBtn, "field 'secondSiteDetailBtn' and method 'onClick'");
    target.secondSiteDetailBtn = Utils.castView(view, R.id.view_operation_detail_bottom_day_secondSiteDetailBtn, "field 'secondSiteDetailBtn'", Button.class);
    secondSiteDetailBtnView = view;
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
    // A second unbind fails here because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMonthTotalLabel = null;
    target.tvMonthTotal = null;
    target.secondSiteDetailBtn = null;

    secondSiteDetailBtnView.setOnClickListener(null);
    secondSiteDetailBtnView = null;
  }
}
