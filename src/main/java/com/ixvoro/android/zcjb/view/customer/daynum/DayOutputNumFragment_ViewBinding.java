/*
 * Connects DayOutputNumFragment's view fields to the views in its layout and later clears them.
 * The constructor finds each id in source and casts it to the field's type. The quoted field name
 * is used in the error when a view is missing or has another type. unbind drops the fragment
 * reference first, then nulls every field. A second unbind throws IllegalStateException.
 */
package com.ixvoro.android.zcjb.view.customer.daynum;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.view.widget.MyRecyclerView;
import com.ixvoro.android.zcjb.view.widget.ZCJBPullToRefreshLayout;

public class DayOutputNumFragment_ViewBinding implements Unbinder {
    /**
     * Set from construction until unbind. Null here marks the bindings as cleared.
     */
    private DayOutputNumFragment target;

    @UiThread
    public DayOutputNumFragment_ViewBinding(DayOutputNumFragment target, View source) {
        this.target = target;

        target.dateTv = Utils.findRequiredViewAsType(source, R.id.fragment_day_output_num_dateTv, "field 'dateTv'", TextView.class);
        target.numTv = Utils.findRequiredViewAsType(source, R.id.fragment_day_output_num_numTv, "field 'numTv'", TextView.class);
        target.percentTv = Utils.findRequiredViewAsType(source, R.id.fragment_day_output_num_percentTv, "field 'percentTv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_day_output_num_recyclerView, "field 'recyclerView'", MyRecyclerView.class);
        target.recyclerParentLayout = Utils.findRequiredViewAsType(source, R.id.fragment_day_output_num_recyclerParentLayout, "field 'recyclerParentLayout'", ZCJBPullToRefreshLayout.class);
        target.beforeDay = Utils.findRequiredViewAsType(source, R.id.fragment_day_output_num_beforeDay, "field 'beforeDay'", ImageButton.class);
        target.lastDay = Utils.findRequiredViewAsType(source, R.id.fragment_day_output_num_lastDay, "field 'lastDay'", ImageButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DayOutputNumFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a later unbind call sees null and throws.
        this.target = null;

        target.dateTv = null;
        target.numTv = null;
        target.percentTv = null;
        target.recyclerView = null;
        target.recyclerParentLayout = null;
        target.beforeDay = null;
        target.lastDay = null;
    }
}
