/*
 * Fills the annotated view fields of AppDownloadQrCodeActivity from a root view and sends clicks
 * on the code image to the activity's onClick. unbind undoes both steps. The constructor and
 * unbind are a pair: each instance can be unbound only once.
 */
package com.ixvoro.android.zcjb.activity.mySetting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class AppDownloadQrCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private AppDownloadQrCodeActivity target;

  /**
   * Keeps the clickable view so unbind can remove its listener.
   */
  private View viewCodeIv;

  @UiThread
  public AppDownloadQrCodeActivity_ViewBinding(final AppDownloadQrCodeActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_about_app_toolbar, "field 'toolbar'", Toolbar.class);
    target.versionNameTv = Utils.findRequiredViewAsType(source, R.id.activity_about_app_versionNameTv, "field 'versionNameTv'", TextView.class);
    target.patchInfoTV = Utils.findRequiredViewAsType(source, R.id.activity_about_app_patchInfoTV, "field 'patchInfoTV'", TextView.class);
    // The description string is used in the library's error message if the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.activity_about_app_codeIV, "method 'onClick'");
    viewCodeIv = view;
    // DebouncingOnClickListener drops rapid repeat clicks and forwards the rest through doClick.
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
    AppDownloadQrCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets means a repeated call throws at the check above.
    this.target = null;

    target.toolbar = null;
    target.versionNameTv = null;
    target.patchInfoTV = null;

    // Removing the listener drops the anonymous listener's hold on the activity.
    viewCodeIv.setOnClickListener(null);
    viewCodeIv = null;
  }
}
