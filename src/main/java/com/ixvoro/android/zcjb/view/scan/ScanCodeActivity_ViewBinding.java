/*
 * Fills ScanCodeActivity's toolbar, scan preview and light icon from the given view tree by id,
 * with each view required to exist and match its type. unbind nulls those fields and refuses a
 * second call.
 */
package com.ixvoro.android.zcjb.view.scan;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.bscan.core.scan.ScanPreview;
import com.ixvoro.android.zcjb.R;

public class ScanCodeActivity_ViewBinding implements Unbinder {
  private ScanCodeActivity target;

  @UiThread
  public ScanCodeActivity_ViewBinding(ScanCodeActivity target, View source) {
    this.target = target;

    // A missing view or a wrong type fails here, while the activity is being set up.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_scan_barTool, "field 'toolbar'", Toolbar.class);
    target.scanView = Utils.findRequiredViewAsType(source, R.id.cameraview, "field 'scanView'", ScanPreview.class);
    target.lightIv = Utils.findRequiredViewAsType(source, R.id.activity_scan_IvLight, "field 'lightIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanCodeActivity target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.scanView = null;
    target.lightIv = null;
  }
}
