/*
 * Binds DistrictInfoActivity's toolbar and tvContent fields to the views with matching ids under a
 * source view, and clears them again on unbind. A second unbind throws because the stored target
 * is set to null the first time.
 */
package com.ixvoro.android.zcjb.view.mysite;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class DistrictInfoActivity_ViewBinding implements Unbinder {
  private DistrictInfoActivity target;

  @UiThread
  public DistrictInfoActivity_ViewBinding(DistrictInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, and the field text
    // is used in the error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_dispatch_info_toolbar, "field 'toolbar'", Toolbar.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.activity_dispatch_info_tvContent, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DistrictInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tvContent = null;
  }
}
