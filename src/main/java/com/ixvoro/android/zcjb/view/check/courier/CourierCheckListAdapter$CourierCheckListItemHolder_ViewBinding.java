/*
 * Assigns a list row holder's name and percent text fields from its item view. It fails at once if
 * either id is absent or the view has a different type. unbind clears both fields and throws if
 * called a second time, because the holder reference is nulled on the first call.
 */
package com.ixvoro.android.zcjb.view.check.courier;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class CourierCheckListAdapter$CourierCheckListItemHolder_ViewBinding implements Unbinder {
  private CourierCheckListAdapter.CourierCheckListItemHolder target;

  @UiThread
  public CourierCheckListAdapter$CourierCheckListItemHolder_ViewBinding(CourierCheckListAdapter.CourierCheckListItemHolder target,
      View source) {
    this.target = target;

    // Both lookups search only within this row's own view, so each holder gets its own row's text
    // views.
    target.tvCourierName = Utils.findRequiredViewAsType(source, R.id.view_courier_check_name, "field 'tvCourierName'", TextView.class);
    target.tvCourierPercent = Utils.findRequiredViewAsType(source, R.id.view_courier_check_percent, "field 'tvCourierPercent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourierCheckListAdapter.CourierCheckListItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCourierName = null;
    target.tvCourierPercent = null;
  }
}
