/*
 * Assigns and later clears the photo, name and phone views of one courier row, looking each up by
 * id in the row view. After unbind has run, a second call throws instead of touching the row
 * again.
 */
package com.ixvoro.android.zcjb.activity.courier.courierlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class CourierListAdapter$CourierListHolder_ViewBinding implements Unbinder {
  private CourierListAdapter.CourierListHolder target;

  @UiThread
  public CourierListAdapter$CourierListHolder_ViewBinding(CourierListAdapter.CourierListHolder target,
      View source) {
    this.target = target;

    // The fields are assigned directly on the holder, which is why they are not private there.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.listview_courier_list_item_ivPhoto, "field 'ivPhoto'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.listview_courier_list_item_tvName, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.listview_courier_list_item_tvPhone, "field 'tvPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourierListAdapter.CourierListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPhoto = null;
    target.tvName = null;
    target.tvPhone = null;
  }
}
