/*
 * Connects WalletActivity's annotated fields and click handler to views found under a given root
 * view. The constructor looks up all nineteen ids, and a lookup fails with the quoted field
 * description when a view is missing or has the wrong type. It gives the eight clickable views a
 * debouncing listener that forwards to WalletActivity.onClick and keeps those views so that unbind
 * can detach their listeners. unbind clears every field it set and works once; a second call
 * throws.
 */
package com.ixvoro.android.zcjb.activity.my.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class WalletActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private WalletActivity target;

  /**
   * This field and the seven like it hold clickable views only so that unbind can remove their
   * listeners.
   */
  private View registerBtnView;

  private View balanceTVView;

  private View withdrawBtnView;

  private View rechargeLayoutView;

  private View padBuyLayoutView;

  private View accountSafeLayoutView;

  private View weiXinLayoutView;

  private View aliPayLayoutView;

  /**
   * Must run on the UI thread because it reads and mutates views.
   */
  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target, View source) {
    this.target = target;

    // Reused for each clickable id: the view is found once, cast to the field's type, kept for
    // unbind and then given its listener.
    View view;
    // The toolbar has no click binding, so one typed lookup is enough.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_wallet_toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.activity_wallet_registerBtn, "field 'registerBtn' and method 'onClick'");
    target.registerBtn = Utils.castView(view, R.id.activity_wallet_registerBtn, "field 'registerBtn'", Button.class);
    registerBtnView = view;
    // The debouncing listener filters rapid repeated clicks, so a quick double tap does not open a
    // screen twice. doClick passes the clicked view, and onClick switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The balance text also acts as a button; in the activity it opens the wallet detail screen.
    view = Utils.findRequiredView(source, R.id.activity_wallet_balanceTV, "field 'balanceTV' and method 'onClick'");
    target.balanceTV = Utils.castView(view, R.id.activity_wallet_balanceTV, "field 'balanceTV'", TextView.class);
    balanceTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only fields are found and cast in one call because they take no listener.
    target.canWithdrawTV = Utils.findRequiredViewAsType(source, R.id.activity_wallet_canWithdrawTV, "field 'canWithdrawTV'", TextView.class);
    target.freezeEarnsMoneyTV = Utils.findRequiredViewAsType(source, R.id.activity_wallet_freezeEarnsMoneyTV, "field 'freezeEarnsMoneyTV'", TextView.class);
    // Same find, cast, store and listen sequence as above, repeated below for each clickable row.
    view = Utils.findRequiredView(source, R.id.activity_wallet_withdrawBtn, "field 'withdrawBtn' and method 'onClick'");
    target.withdrawBtn = Utils.castView(view, R.id.activity_wallet_withdrawBtn, "field 'withdrawBtn'", Button.class);
    withdrawBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_wallet_rechargeLayout, "field 'rechargeLayout' and method 'onClick'");
    target.rechargeLayout = Utils.castView(view, R.id.activity_wallet_rechargeLayout, "field 'rechargeLayout'", LinearLayout.class);
    rechargeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_wallet_padBuyLayout, "field 'padBuyLayout' and method 'onClick'");
    target.padBuyLayout = Utils.castView(view, R.id.activity_wallet_padBuyLayout, "field 'padBuyLayout'", LinearLayout.class);
    padBuyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The phone label is display-only; the row around it is the clickable account-safety target.
    target.phoneTV = Utils.findRequiredViewAsType(source, R.id.activity_wallet_accountSafePhoneTV, "field 'phoneTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_wallet_accountSafeLayout, "field 'accountSafeLayout' and method 'onClick'");
    target.accountSafeLayout = Utils.castView(view, R.id.activity_wallet_accountSafeLayout, "field 'accountSafeLayout'", LinearLayout.class);
    accountSafeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.weiXinAccountTV = Utils.findRequiredViewAsType(source, R.id.activity_wallet_weiXinAccountTV, "field 'weiXinAccountTV'", TextView.class);
    target.weiXinVerifyTV = Utils.findRequiredViewAsType(source, R.id.activity_wallet_weiXinVerifyTV, "field 'weiXinVerifyTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_wallet_weiXinLayout, "field 'weiXinLayout' and method 'onClick'");
    target.weiXinLayout = Utils.castView(view, R.id.activity_wallet_weiXinLayout, "field 'weiXinLayout'", LinearLayout.class);
    weiXinLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.aliPayAccountTV = Utils.findRequiredViewAsType(source, R.id.activity_wallet_aliPayAccountTV, "field 'aliPayAccountTV'", TextView.class);
    target.aliPayVerifyTV = Utils.findRequiredViewAsType(source, R.id.activity_wallet_aliPayVerifyTV, "field 'aliPayVerifyTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_wallet_aliPayLayout, "field 'aliPayLayout' and method 'onClick'");
    target.aliPayLayout = Utils.castView(view, R.id.activity_wallet_aliPayLayout, "field 'aliPayLayout'", LinearLayout.class);
    aliPayLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These three lookups come last; no lookup depends on another, so their order is free.
    target.accountLayout = Utils.findRequiredViewAsType(source, R.id.activity_wallet_accountLayout, "field 'accountLayout'", LinearLayout.class);
    target.weiXinTV = Utils.findRequiredViewAsType(source, R.id.activity_wallet_weiXinTV, "field 'weiXinTV'", TextView.class);
    target.aliPayTV = Utils.findRequiredViewAsType(source, R.id.activity_wallet_aliPayTV, "field 'aliPayTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.registerBtn = null;
    target.balanceTV = null;
    target.canWithdrawTV = null;
    target.freezeEarnsMoneyTV = null;
    target.withdrawBtn = null;
    target.rechargeLayout = null;
    target.padBuyLayout = null;
    target.phoneTV = null;
    target.accountSafeLayout = null;
    target.weiXinAccountTV = null;
    target.weiXinVerifyTV = null;
    target.weiXinLayout = null;
    target.aliPayAccountTV = null;
    target.aliPayVerifyTV = null;
    target.aliPayLayout = null;
    target.accountLayout = null;
    target.weiXinTV = null;
    target.aliPayTV = null;

    // Removing each listener drops the anonymous listener, and with it the captured activity
    // reference, from the view.
    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
    balanceTVView.setOnClickListener(null);
    balanceTVView = null;
    withdrawBtnView.setOnClickListener(null);
    withdrawBtnView = null;
    rechargeLayoutView.setOnClickListener(null);
    rechargeLayoutView = null;
    padBuyLayoutView.setOnClickListener(null);
    padBuyLayoutView = null;
    accountSafeLayoutView.setOnClickListener(null);
    accountSafeLayoutView = null;
    weiXinLayoutView.setOnClickListener(null);
    weiXinLayoutView = null;
    aliPayLayoutView.setOnClickListener(null);
    aliPayLayoutView = null;
  }
}
