/*
 * Assigns the list row holder's three text fields from the row view by id, checking that each one
 * is a TextView. unbind nulls them and throws if called twice, because the target reference is
 * cleared on the first call.
 */
package com.ixvoro.android.zcjb.view.customer.monthnum;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class MonthOutputNumListAdapter$DayOutputNumListItemHolder_ViewBinding implements Unbinder {
    private MonthOutputNumListAdapter.DayOutputNumListItemHolder target;

    @UiThread
    public MonthOutputNumListAdapter$DayOutputNumListItemHolder_ViewBinding(com.ixvoro.android.zcjb.view.customer.monthnum.MonthOutputNumListAdapter.DayOutputNumListItemHolder target, View source) {
        this.target = target;

        // These ids belong to the row layout that MonthOutputNumListAdapter inflates, so the
        // layout and this holder must keep the same ids.
        target.siteNameTv = Utils.findRequiredViewAsType(source, R.id.view_day_output_list_item_siteNameTv, "field 'siteNameTv'", TextView.class);
        target.percentTv = Utils.findRequiredViewAsType(source, R.id.view_day_output_list_item_percentTv, "field 'percentTv'", TextView.class);
        target.todayOutNumTv = Utils.findRequiredViewAsType(source, R.id.view_day_output_list_item_todayOutNumTv, "field 'todayOutNumTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        com.ixvoro.android.zcjb.view.customer.monthnum.MonthOutputNumListAdapter.DayOutputNumListItemHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.siteNameTv = null;
        target.percentTv = null;
        target.todayOutNumTv = null;
    }
}
