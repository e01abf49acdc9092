/*
 * Fills the seven annotated view fields of MySettingAboutActivity from a root view, and clears
 * them again in unbind. It sets up no listeners; the activity attaches its own click listener
 * after binding.
 */
package com.ixvoro.android.zcjb.activity.mySetting;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class MySettingAboutActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null value marks the bindings as cleared.
   */
  private MySettingAboutActivity target;

  @UiThread
  public MySettingAboutActivity_ViewBinding(MySettingAboutActivity target, View source) {
    this.target = target;

    // If a view with this id is missing or has the wrong type, the library throws, and its message
    // uses the description string.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_app_update_toolbar, "field 'toolbar'", Toolbar.class);
    target.desLayout = Utils.findRequiredViewAsType(source, R.id.activity_app_update_desLayout, "field 'desLayout'", RelativeLayout.class);
    target.checkLayout = Utils.findRequiredViewAsType(source, R.id.activity_app_update_checkLayout, "field 'checkLayout'", RelativeLayout.class);
    target.updateQrCode = Utils.findRequiredViewAsType(source, R.id.activity_app_download_qrcode, "field 'updateQrCode'", RelativeLayout.class);
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.activity_app_update_versionTv, "field 'versionTv'", TextView.class);
    target.desTv = Utils.findRequiredViewAsType(source, R.id.activity_app_update_desTv, "field 'desTv'", TextView.class);
    // checkPatchLayout is bound last, although it is declared earlier in the activity.
    target.checkPatchLayout = Utils.findRequiredViewAsType(source, R.id.activity_app_update_checkPatchLayout, "field 'checkPatchLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySettingAboutActivity target = this.target;
    // A second unbind fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are reset after target is cleared, so the activity keeps no references to views
    // after unbind.
    target.toolbar = null;
    target.desLayout = null;
    target.checkLayout = null;
    target.updateQrCode = null;
    target.versionTv = null;
    target.desTv = null;
    target.checkPatchLayout = null;
  }
}
