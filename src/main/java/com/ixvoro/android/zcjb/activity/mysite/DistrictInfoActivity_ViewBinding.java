/*
 * Butter Knife binding for DistrictInfoActivity: the constructor finds the toolbar and content
 * TextView in the given view and assigns them to the activity's fields, failing if either id is
 * missing or has another type. unbind nulls both fields and may run only once; a second call
 * throws IllegalStateException.
 */
package com.ixvoro.android.zcjb.activity.mysite;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

/**
* Generated class from Butter Knife. Do not modify!
*/
public class DistrictInfoActivity_ViewBinding implements Unbinder {
  private DistrictInfoActivity target;

  @UiThread
  public DistrictInfoActivity_ViewBinding(DistrictInfoActivity target, View source) {
    this.target = target;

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
