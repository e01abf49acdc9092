/*
 * Connects AppUpdateActivity's six view fields to views found by id in the given source view, and
 * clears them again. The constructor looks up each view with Utils.findRequiredViewAsType, which
 * fails if the id is missing or the view has the wrong type. The quoted field description names
 * that field in the failure. unbind nulls every field along with the stored target.
 */
package com.ixvoro.android.zcjb.view.my.update;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class AppUpdateActivity_ViewBinding implements Unbinder {
  private AppUpdateActivity target;

  @UiThread
  public AppUpdateActivity_ViewBinding(AppUpdateActivity target, View source) {
    this.target = target;

    // Each lookup both finds the view and casts it to the field's declared type, here Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_app_update_toolbar, "field 'toolbar'", Toolbar.class);
    target.desLayout = Utils.findRequiredViewAsType(source, R.id.activity_app_update_desLayout, "field 'desLayout'", RelativeLayout.class);
    target.checkLayout = Utils.findRequiredViewAsType(source, R.id.activity_app_update_checkLayout, "field 'checkLayout'", RelativeLayout.class);
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.activity_app_update_versionTv, "field 'versionTv'", TextView.class);
    target.desTv = Utils.findRequiredViewAsType(source, R.id.activity_app_update_desTv, "field 'desTv'", TextView.class);
    target.checkPatchLayout = Utils.findRequiredViewAsType(source, R.id.activity_app_update_checkPatchLayout, "field 'checkPatchLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppUpdateActivity target = this.target;
    // A second unbind call reaches this line with target already null and throws, rather than
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so this binding no longer holds the
    // activity.
    this.target = null;

    target.toolbar = null;
    target.desLayout = null;
    target.checkLayout = null;
    target.versionTv = null;
    target.desTv = null;
    target.checkPatchLayout = null;
  }
}
