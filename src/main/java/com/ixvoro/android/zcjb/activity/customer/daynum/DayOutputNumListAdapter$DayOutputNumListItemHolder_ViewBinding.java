/*
 * Fills a row holder's three text fields from the row layout when the holder is created and sets
 * them back to null on unbind. A second unbind call throws.
 */
package com.ixvoro.android.zcjb.activity.customer.daynum;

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
        // The holder is stored so that unbind can clear its fields later.
        this.target = target;

        // Each lookup is required, and the quoted field name is used in the error when the id is
        // missing or the view is not a TextView.
        target.siteNameTv = Utils.findRequiredViewAsType(source, R.id.view_day_output_list_item_siteNameTv, "field 'siteNameTv'", TextView.class);
        target.percentTv = Utils.findRequiredViewAsType(source, R.id.view_day_output_list_item_percentTv, "field 'percentTv'", TextView.class);
        target.todayOutNumTv = Utils.findRequiredViewAsType(source, R.id.view_day_output_list_item_todayOutNumTv, "field 'todayOutNumTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DayOutputNumListAdapter.DayOutputNumListItemHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.siteNameTv = null;
        target.percentTv = null;
        target.todayOutNumTv = null;
    }
}
