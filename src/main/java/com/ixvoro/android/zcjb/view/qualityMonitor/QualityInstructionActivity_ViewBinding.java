/*
 * ButterKnife binding for QualityInstructionActivity. The constructor finds the toolbar in the
 * source view and assigns it to the activity's field, and unbind clears that field and the stored
 * target.
 */
package com.ixvoro.android.zcjb.view.qualityMonitor;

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

    // Throws if the view is missing or has the wrong type; the quoted field name appears in the
    // error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.view_toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QualityInstructionActivity target = this.target;
    // Clearing target on the first call makes any second unbind throw instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
