/*
 * Connects the three text views of a DayOutputNumListAdapter row holder to its layout and clears
 * them again. Each required view is found by id and cast, and its field is named in the error if
 * it is absent. unbind throws IllegalStateException when the bindings were already cleared.
 * Otherwise it drops the holder and nulls the fields.
 */
package com.ixvoro.android.zcjb.view.customer.daynum;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class DayOutputNumListAdapter$DayOutputNumListItemHolder_ViewBinding implements Unbinder {
    private DayOutputNumListAdapter.DayOutputNumListItemHolder target;

    @UiThread
    public DayOutputNumListAdapter$DayOutputNumListItemHolder_ViewBinding(DayOutputNumListAdapter.DayOutputNumListItemHolder target, View source) {
        // Kept until unbind so the fields can be nulled then.
        this.target = target;

        target.siteNameTv = Utils.findRequiredViewAsType(source, R.id.view_day_output_list_item_siteNameTv, "field 'siteNameTv'", TextView.class);
        target.percentTv = Utils.findRequiredViewAsType(source, R.id.view_day_output_list_item_percentTv, "field 'percentTv'", TextView.class);
        target.todayOutNumTv = Utils.findRequiredViewAsType(source, R.id.view_day_output_list_item_todayOutNumTv, "field 'todayOutNumTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DayOutputNumListAdapter.DayOutputNumListItemHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.siteNameTv = null;
        target.percentTv = null;
        target.todayOutNumTv = null;
    }
}
