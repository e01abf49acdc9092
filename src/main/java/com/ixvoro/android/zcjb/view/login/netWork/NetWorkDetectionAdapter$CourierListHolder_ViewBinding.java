/*
 * Binds a server row holder's name, speed and status text views from its item layout, failing fast
 * when one is missing, and clears them on unbind.
 */
package com.ixvoro.android.zcjb.view.login.netWork;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class NetWorkDetectionAdapter$CourierListHolder_ViewBinding implements Unbinder {
  private NetWorkDetectionAdapter.CourierListHolder target;

  @UiThread
  public NetWorkDetectionAdapter$CourierListHolder_ViewBinding(NetWorkDetectionAdapter.CourierListHolder target, View source) {
    this.target = target;

    // Runs when the holder constructor calls ButterKnife.bind, before it sets the status click
    // listener on tvStatus.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.view_network_detection_name, "field 'tvName'", TextView.class);
    target.tvSpeed = Utils.findRequiredViewAsType(source, R.id.view_network_detection_speed, "field 'tvSpeed'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.view_network_detection_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetWorkDetectionAdapter.CourierListHolder target = this.target;
    // Throws on a second unbind, since the first call clears target; the holder's fields are
    // nulled only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvSpeed = null;
    target.tvStatus = null;
  }
}
