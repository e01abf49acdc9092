/*
 * Connects WalletRegisterActivity's @BindView fields and its @OnClick method to views in the
 * inflated layout, and undoes that on unbind. The constructor finds each required view by id and
 * casts it to its field's type. The register and get-code buttons are also stored here and given
 * debouncing listeners that both call target.onClick, which switches on the view id. unbind can
 * run once: it nulls the target first, then the activity's fields, then removes both listeners.
 */
package com.ixvoro.android.zcjb.activity.my.wallet.register;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class WalletRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which is how a repeated unbind is detected.
   */
  private WalletRegisterActivity target;

  /**
   * Held only so unbind can detach its listener.
   */
  private View registerBtnView;

  private View getCodeBtnView;

  @UiThread
  public WalletRegisterActivity_ViewBinding(final WalletRegisterActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_wallet_register_toolbar, "field 'toolbar'", Toolbar.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.activity_wallet_register_phoneEdit, "field 'phoneEdit'", EditText.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.activity_wallet_register_codeEdit, "field 'codeEdit'", EditText.class);
    target.pwd1Edit = Utils.findRequiredViewAsType(source, R.id.activity_wallet_register_pwd1Edit, "field 'pwd1Edit'", EditText.class);
    target.pwd2Edit = Utils.findRequiredViewAsType(source, R.id.activity_wallet_register_pwd2Edit, "field 'pwd2Edit'", EditText.class);
    // findRequiredView throws at bind time if the id is missing from the layout, and its message
    // names both the field and the method.
    view = Utils.findRequiredView(source, R.id.activity_wallet_register_registerBtn, "field 'registerBtn' and method 'onClick'");
    target.registerBtn = Utils.castView(view, R.id.activity_wallet_register_registerBtn, "field 'registerBtn'", Button.class);
    registerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_wallet_register_getCodeBtn, "field 'getCodeBtn' and method 'onClick'");
    target.getCodeBtn = Utils.castView(view, R.id.activity_wallet_register_getCodeBtn, "field 'getCodeBtn'", Button.class);
    getCodeBtnView = view;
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
    WalletRegisterActivity target = this.target;
    // A repeated unbind throws instead of acting on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.phoneEdit = null;
    target.codeEdit = null;
    target.pwd1Edit = null;
    target.pwd2Edit = null;
    target.registerBtn = null;
    target.getCodeBtn = null;

    registerBtnView.setOnClickListener(null);
    registerBtnView = null;
    getCodeBtnView.setOnClickListener(null);
    getCodeBtnView = null;
  }
}
