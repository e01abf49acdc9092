/*
 * Binds SiteManagementActivity's toolbar and attaches click listeners to the site and wallet
 * layouts; both listeners forward to target.onClick, and unbind reverses both steps. The two
 * layout views are kept in fields so that unbind can detach their listeners.
 */
package com.ixvoro.android.zcjb.view.mysite;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class SiteManagementActivity_ViewBinding implements Unbinder {
  private SiteManagementActivity target;

  private View mySiteLayoutView;
  private View walletLayoutView;

  @UiThread
  public SiteManagementActivity_ViewBinding(SiteManagementActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_site_management_toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.activity_site_mySiteLayout, "method 'onClick'");
    mySiteLayoutView = view;
    // DebouncingOnClickListener drops further clicks until the main thread has handled its posted
    // re-enable, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_site_walletLayout, "method 'onClick'");
    walletLayoutView = view;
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
    SiteManagementActivity target = this.target;
    // Setting target to null first makes a second unbind throw instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    // Removing the listeners means the layouts no longer hold this binding, and through it the
    // activity.
    mySiteLayoutView.setOnClickListener(null);
    mySiteLayoutView = null;
    walletLayoutView.setOnClickListener(null);
    walletLayoutView = null;
  }
}
