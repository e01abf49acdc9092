/*
 * Butter Knife binding for SiteManagementActivity: the constructor stores the toolbar in the
 * activity and attaches click listeners to the my-site and wallet rows that call the activity's
 * onClick. It keeps references to both rows so unbind can remove those listeners, then nulls the
 * toolbar field and the references. unbind works only once.
 */
package com.ixvoro.android.zcjb.activity.mysite;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

/**
* Generated class from Butter Knife. Do not modify!
*/
public class SiteManagementActivity_ViewBinding implements Unbinder {
  private SiteManagementActivity target;

  private View viewMySiteLayout;

  private View viewWalletLayout;

  @UiThread
  public SiteManagementActivity_ViewBinding(final SiteManagementActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_site_management_toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.activity_site_mySiteLayout, "method 'onClick'");
    viewMySiteLayout = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled the first,
    // so rapid taps open one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_site_walletLayout, "method 'onClick'");
    viewWalletLayout = view;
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
    SiteManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    // The listeners are removed so the rows no longer hold a reference to the unbound activity.
    viewMySiteLayout.setOnClickListener(null);
    viewMySiteLayout = null;
    viewWalletLayout.setOnClickListener(null);
    viewWalletLayout = null;
  }
}
