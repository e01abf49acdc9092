/*
 * Sets QualityInstructionActivity's toolbar field to the view_toolbar view found under the source
 * view, and clears it again on unbind.
 */
package com.ixvoro.android.zcjb.activity.qualityMonitor;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class QualityInstructionActivity_ViewBinding implements Unbinder {
  private QualityInstructionActivity target;

  @UiThread
  public QualityInstructionActivity_ViewBinding(QualityInstructionActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.view_toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QualityInstructionActivity target = this.target;
    // target is nulled on the first unbind, so a second unbind throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
