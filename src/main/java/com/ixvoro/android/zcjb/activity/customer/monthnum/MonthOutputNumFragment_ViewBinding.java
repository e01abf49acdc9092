/*
 * Fills the seven view fields of MonthOutputNumFragment from its inflated layout, and nulls them
 * again. The constructor runs while the fragment calls ButterKnife.bind in onCreateView. After
 * unbind(), the fields are null until the next bind.
 */
package com.ixvoro.android.zcjb.activity.customer.monthnum;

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

public class MonthOutputNumFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind(), which marks the binding as spent.
     */
    private MonthOutputNumFragment target;

    @UiThread
    public MonthOutputNumFragment_ViewBinding(MonthOutputNumFragment target, View source) {
        this.target = target;

        // A missing id or a mismatched view type raises an error that names the quoted field, so
        // layout and fields must stay in sync.
        target.monthTv = Utils.findRequiredViewAsType(source, R.id.fragment_month_output_num_monthTv, "field 'monthTv'", TextView.class);
        target.numTv = Utils.findRequiredViewAsType(source, R.id.fragment_month_output_num_numTv, "field 'numTv'", TextView.class);
        target.percentTv = Utils.findRequiredViewAsType(source, R.id.fragment_month_output_num_percentTv, "field 'percentTv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_month_output_num_recyclerView, "field 'recyclerView'", MyRecyclerView.class);
        target.recyclerParentLayout = Utils.findRequiredViewAsType(source, R.id.fragment_month_output_num_recyclerParentLayout, "field 'recyclerParentLayout'", ZCJBPullToRefreshLayout.class);
        target.beforeMonth = Utils.findRequiredViewAsType(source, R.id.fragment_month_output_num_beforeMonth, "field 'beforeMonth'", ImageButton.class);
        target.lastMonth = Utils.findRequiredViewAsType(source, R.id.fragment_month_output_num_lastMonth, "field 'lastMonth'", ImageButton.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MonthOutputNumFragment target = this.target;
        // A second unbind() throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
