/*
 * Fills SetInputActivity's toolbar and edit field from the given view tree by id, with each view
 * required to exist and have the right type. unbind nulls both fields and throws if it is called
 * again.
 */
package com.ixvoro.android.zcjb.view.setinput;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class SetInputActivity_ViewBinding implements Unbinder {
  private SetInputActivity target;

  @UiThread
  public SetInputActivity_ViewBinding(SetInputActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_set_toolbar, "field 'toolbar'", Toolbar.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.activity_set_editText, "field 'editText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetInputActivity target = this.target;
    // The cleared target marks bindings already released, so a repeated unbind fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.editText = null;
  }
}
