/*
 * Fills the three text fields of a list row holder from the row view, and nulls them on unbind().
 * It is created when the holder constructor calls ButterKnife.bind, once per inflated row.
 */
package com.ixvoro.android.zcjb.activity.customer.monthnum;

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
    public MonthOutputNumListAdapter$DayOutputNumListItemHolder_ViewBinding(MonthOutputNumListAdapter.DayOutputNumListItemHolder target, View source) {
        this.target = target;

        target.siteNameTv = Utils.findRequiredViewAsType(source, R.id.view_day_output_list_item_siteNameTv, "field 'siteNameTv'", TextView.class);
        target.percentTv = Utils.findRequiredViewAsType(source, R.id.view_day_output_list_item_percentTv, "field 'percentTv'", TextView.class);
        target.todayOutNumTv = Utils.findRequiredViewAsType(source, R.id.view_day_output_list_item_todayOutNumTv, "field 'todayOutNumTv'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MonthOutputNumListAdapter.DayOutputNumListItemHolder target = this.target;
        // Guards against a second unbind() once the target has been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.siteNameTv = null;
        target.percentTv = null;
        target.todayOutNumTv = null;
    }
}
