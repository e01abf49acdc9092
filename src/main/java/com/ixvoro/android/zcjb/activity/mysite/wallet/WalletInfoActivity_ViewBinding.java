/*
 * Connects WalletInfoActivity to its layout. The constructor looks up the toolbar and six text
 * views by id, requires each one to exist and to have the declared type, and routes the unbind
 * button's clicks to the activity's onClick. unbind clears those fields and the listener, and may
 * run only once.
 */
package com.ixvoro.android.zcjb.activity.mysite.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class WalletInfoActivity_ViewBinding implements Unbinder {
  private WalletInfoActivity target;

  /**
   * Held only so unbind can remove the click listener, because the activity keeps no reference to
   * the button.
   */
  private View untiedBtnView;

  @UiThread
  public WalletInfoActivity_ViewBinding(final WalletInfoActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another type, makes this throw, and the quoted field name appears
    // in the message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_site_walt_toolbar, "field 'toolbar'", Toolbar.class);
    target.codeTv = Utils.findRequiredViewAsType(source, R.id.activity_site_walt_employeeCode, "field 'codeTv'", TextView.class);
    target.siteCodeTv = Utils.findRequiredViewAsType(source, R.id.activity_site_walt_siteCode, "field 'siteCodeTv'", TextView.class);
    target.aliPayTv = Utils.findRequiredViewAsType(source, R.id.activity_site_walt_ali_pay, "field 'aliPayTv'", TextView.class);
    target.weiXinTv = Utils.findRequiredViewAsType(source, R.id.activity_site_walt_weixin, "field 'weiXinTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.activity_site_walt_money, "field 'moneyTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.activity_site_walt_phone, "field 'phoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_site_walt_untied_btn, "method 'onClick'");
    untiedBtnView = view;
    // Repeat taps that arrive before the main looper runs again are dropped, so one tap opens one
    // confirmation dialog.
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
    WalletInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind call fails at the check above.
    this.target = null;

    target.toolbar = null;
    target.codeTv = null;
    target.siteCodeTv = null;
    target.aliPayTv = null;
    target.weiXinTv = null;
    target.moneyTv = null;
    target.phoneTv = null;

    untiedBtnView.setOnClickListener(null);
    untiedBtnView = null;
  }
}
