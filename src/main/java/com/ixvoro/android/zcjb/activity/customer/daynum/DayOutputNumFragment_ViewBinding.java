/*
 * Fills DayOutputNumFragment's seven view fields with views looked up by id in the inflated layout
 * and sets them back to null on unbind. ButterKnife.bind in the fragment returns this Unbinder,
 * which onDestroyView calls.
 */
package com.ixvoro.android.zcjb.activity.customer.daynum;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.view.MyRecyclerView;
import com.ixvoro.android.zcjb.view.ZCJBPullToRefreshLayout;

public class DayOutputNumFragment_ViewBinding implements Unbinder {
    private DayOutputNumFragment target;

    @UiThread
    public DayOutputNumFragment_ViewBinding(DayOutputNumFragment target, View source) {
        // The target is kept so that unbind can clear the same fragment's fields later.
        this.target = target;

        // Each lookup must find a view of the given type. The quoted field name appears in the
        // error ButterKnife raises when the view is missing or has the wrong type.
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
        // A second unbind call throws, because the first one has already cleared the target.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, so this binding no longer
        // holds the fragment.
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
