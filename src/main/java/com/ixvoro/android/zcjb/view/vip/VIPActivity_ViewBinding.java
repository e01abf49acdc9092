/*
 * Binds VIPActivity's toolbar and three clickable views from source, and sends debounced clicks on
 * each to the activity's onClick. References to the three views are kept only so unbind can remove
 * their listeners. unbind clears the toolbar field and all three listeners, and throws if called
 * twice.
 */
package com.ixvoro.android.zcjb.view.vip;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class VIPActivity_ViewBinding implements Unbinder {
  private VIPActivity target;

  private View waitView;

  private View customerOutView;

  private View siteOutView;

  @UiThread
  public VIPActivity_ViewBinding(final VIPActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_vip_toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // The wait view has no matching field, only a click binding, so it is stored here and not on
    // the activity.
    view = Utils.findRequiredView(source, R.id.activity_vip_wait, "method 'onClick'");
    waitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each view gets its own listener instance, but all of them call the same onClick, which
    // switches on the view id.
    view = Utils.findRequiredView(source, R.id.activity_vip_customer_out_distribute, "method 'onClick'");
    customerOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_vip_site_out_distribute, "method 'onClick'");
    siteOutView = view;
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
    VIPActivity target = this.target;
    // Guards against a second unbind, since target is nulled just after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    waitView.setOnClickListener(null);
    waitView = null;
    customerOutView.setOnClickListener(null);
    customerOutView = null;
    siteOutView.setOnClickListener(null);
    siteOutView = null;
  }
}
