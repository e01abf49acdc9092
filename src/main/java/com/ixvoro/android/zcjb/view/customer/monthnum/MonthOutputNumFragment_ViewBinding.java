/*
 * Assigns the fragment's seven view fields from the inflated layout, each by its id and expected
 * class. findRequiredViewAsType fails if a view is absent or of another class, so the layout and
 * the fields must agree. The field-name strings appear only in that failure message. unbind clears
 * the fields once the view is gone, and a second call throws.
 */
package com.ixvoro.android.zcjb.view.customer.monthnum;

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

public class MonthOutputNumFragment_ViewBinding implements Unbinder {
    private MonthOutputNumFragment target;

    @UiThread
    public MonthOutputNumFragment_ViewBinding(MonthOutputNumFragment target, View source) {
        this.target = target;

        target.monthTv = Utils.findRequiredViewAsType(source, R.id.fragment_month_output_num_monthTv, "field 'monthTv'", TextView.class);
        target.numTv = Utils.findRequiredViewAsType(source, R.id.fragment_month_output_num_numTv, "field 'numTv'", TextView.class);
        target.percentTv = Utils.findRequiredViewAsType(source, R.id.fragment_month_output_num_percentTv, "field 'percentTv'", TextView.class);
        // The list and its parent are custom widget classes, so the layout must declare those
        // types and not plain framework views.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_month_output_num_recyclerView, "field 'recyclerView'", MyRecyclerView.class);
        target.recyclerParentLayout = Utils.findRequiredViewAsType(source, R.id.fragment_month_output_num_recyclerParentLayout, "field 'recyclerParentLayout'", ZCJBPullToRefreshLayout.class);
        target.beforeMonth = Utils.findRequiredViewAsType(source, R.id.fragment_month_output_num_beforeMonth, "field 'beforeMonth'", ImageButton.class);
        target.lastMonth = Utils.findRequiredViewAsType(source, R.id.fragment_month_output_num_lastMonth, "field 'lastMonth'", ImageButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MonthOutputNumFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind fail at the check above.
        this.target = null;

        target.monthTv = null;
        target.numTv = null;
        target.percentTv = null;
        target.recyclerView = null;
        target.recyclerParentLayout = null;
        target.beforeMonth = null;
        target.lastMonth = null;
    }
}
