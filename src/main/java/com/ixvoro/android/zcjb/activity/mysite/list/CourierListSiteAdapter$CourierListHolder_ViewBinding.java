/*
 * Connects a CourierListHolder's four view fields to the views with the matching ids in one row.
 * The constructor looks up each view by id and casts it to the field's type. unbind clears the
 * fields and the target reference, and throws if the bindings were already cleared.
 */
package com.ixvoro.android.zcjb.activity.mysite.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class CourierListSiteAdapter$CourierListHolder_ViewBinding implements Unbinder {
    private CourierListSiteAdapter.CourierListHolder target;

    @UiThread
    public CourierListSiteAdapter$CourierListHolder_ViewBinding(CourierListSiteAdapter.CourierListHolder target, View source) {
        this.target = target;

        // The description string names the field in the error raised when this id is missing from
        // the row layout.
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.listview_courier_list_item_ivPhoto, "field 'ivPhoto'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.listview_courier_list_item_tvName, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.listview_courier_list_item_tvPhone, "field 'tvPhone'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.listview_courier_list_item_tvStatues, "field 'tvStatus'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourierListSiteAdapter.CourierListHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPhoto = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvStatus = null;
    }
}
