/*
 * Fills the toolbar and recyclerView fields of UpdateDesActivity from a root view, and clears them
 * in unbind. A second unbind throws.
 */
package com.ixvoro.android.zcjb.activity.mySetting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class UpdateDesActivity_ViewBinding implements Unbinder {
  private UpdateDesActivity target;

  @UiThread
  public UpdateDesActivity_ViewBinding(UpdateDesActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the layout or the view has a different type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_update_des_toolBar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_update_des_recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateDesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
  }
}
