/*
 * Connects WalletDetailActivity's @BindView fields and its @OnClick method to views in the
 * inflated layout, and undoes that on unbind. The constructor looks up each required view by id,
 * casts it to the field's type and assigns it to the activity. The withdraw button and the total
 * layout also get debouncing click listeners that forward to target.onClick. unbind clears the
 * fields and listeners and nulls the target, so it can run only once.
 */
package com.ixvoro.android.zcjb.activity.my.wallet.detail;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class WalletDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private WalletDetailActivity target;

  /**
   * Kept so unbind can remove its listener; the total layout is held only as a View because the
   * activity has no field for it.
   */
  private View withdrawBtnView;

  private View totalLayoutView;

  @UiThread
  public WalletDetailActivity_ViewBinding(final WalletDetailActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_wallet_detail_toolbar, "field 'toolbar'", Toolbar.class);
    target.balanceTV = Utils.findRequiredViewAsType(source, R.id.activity_wallet_detail_balanceTV, "field 'balanceTV'", TextView.class);
    target.canWithdrawTV = Utils.findRequiredViewAsType(source, R.id.activity_wallet_detail_canWithdrawTV, "field 'canWithdrawTV'", TextView.class);
    target.freezeTV = Utils.findRequiredViewAsType(source, R.id.activity_wallet_detail_freezeTV, "field 'freezeTV'", TextView.class);
    target.totalTV = Utils.findRequiredViewAsType(source, R.id.activity_wallet_detail_totalTV, "field 'totalTV'", TextView.class);
    target.dayAndNumTV = Utils.findRequiredViewAsType(source, R.id.activity_wallet_detail_dayAndNumTV, "field 'dayAndNumTV'", TextView.class);
    // The description names both the field and the method, so the error raised for a missing view
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.activity_wallet_detail_withdrawBtn, "field 'withdrawBtn' and method 'onClick'");
    target.withdrawBtn = Utils.castView(view, R.id.activity_wallet_detail_withdrawBtn, "field 'withdrawBtn'", Button.class);
    withdrawBtnView = view;
    // DebouncingOnClickListener passes accepted clicks to doClick, and one target.onClick serves
    // both views by switching on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_wallet_detail_totalLayout, "method 'onClick'");
    totalLayoutView = view;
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
    WalletDetailActivity target = this.target;
    // A second call throws IllegalStateException instead of acting on fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.balanceTV = null;
    target.canWithdrawTV = null;
    target.freezeTV = null;
    target.totalTV = null;
    target.dayAndNumTV = null;
    target.withdrawBtn = null;

    withdrawBtnView.setOnClickListener(null);
    withdrawBtnView = null;
    totalLayoutView.setOnClickListener(null);
    totalLayoutView = null;
  }
}
