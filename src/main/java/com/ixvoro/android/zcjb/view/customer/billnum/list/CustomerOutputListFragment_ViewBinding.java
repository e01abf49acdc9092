/*
 * Binds the customer output list screen's views by id into fields of CustomerOutputListFragment,
 * and releases them again. These are the search box, the start and end date labels and their
 * layouts, the search button, the list, the pull-to-refresh container and the total count label.
 * The constructor looks up and casts each view under the given root. unbind nulls the fields so
 * the fragment no longer holds the view tree, and it can succeed only once per binding.
 */
package com.ixvoro.android.zcjb.view.customer.billnum.list;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.view.MyRecyclerView;
import com.ixvoro.android.zcjb.view.ZCJBPullToRefreshLayout;
import com.ixvoro.android.zcjb.view.ZCJBSearchView;

public class CustomerOutputListFragment_ViewBinding implements Unbinder {
    /**
     * Set from construction until unbind; null afterwards marks this binding as spent.
     */
    private CustomerOutputListFragment target;

    @UiThread
    public CustomerOutputListFragment_ViewBinding(CustomerOutputListFragment target, View source) {
        this.target = target;

        // Each lookup throws if source has no view with that id or the view is not of the given
        // class; the quoted field name goes into that error message.
        target.searchEdit = Utils.findRequiredViewAsType(source, R.id.fragment_customer_output_list_searchEdit, "field 'searchEdit'", ZCJBSearchView.class);
        target.startYearMonthTv = Utils.findRequiredViewAsType(source, R.id.fragment_customer_output_list_startYearMonthTv, "field 'startYearMonthTv'", TextView.class);
        target.startDayTv = Utils.findRequiredViewAsType(source, R.id.fragment_customer_output_list_startDayTv, "field 'startDayTv'", TextView.class);
        target.fromDateLayout = Utils.findRequiredViewAsType(source, R.id.fragment_customer_output_list_fromDateLayout, "field 'fromDateLayout'", LinearLayout.class);
        target.endYearMonthTv = Utils.findRequiredViewAsType(source, R.id.fragment_customer_output_list_endYearMonthTv, "field 'endYearMonthTv'", TextView.class);
        target.endDayTv = Utils.findRequiredViewAsType(source, R.id.fragment_customer_output_list_endDayTv, "field 'endDayTv'", TextView.class);
        target.toDateLayout = Utils.findRequiredViewAsType(source, R.id.fragment_customer_output_list_toDateLayout, "field 'toDateLayout'", LinearLayout.class);
        target.searchBtn = Utils.findRequiredViewAsType(source, R.id.fragment_customer_output_list_searchBtn, "field 'searchBtn'", Button.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_customer_output_list_recyclerView, "field 'recyclerView'", MyRecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_customer_output_list_refreshLayout, "field 'refreshLayout'", ZCJBPullToRefreshLayout.class);
        target.totalNumTv = Utils.findRequiredViewAsType(source, R.id.fragment_customer_output_list_totalNumTv, "field 'totalNumTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerOutputListFragment target = this.target;
        // A second unbind finds target already null and throws instead of clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the guard above trips on any later call.
        this.target = null;

        // Nulling every field lets the inflated views be collected while the fragment object
        // itself lives on.
        target.searchEdit = null;
        target.startYearMonthTv = null;
        target.startDayTv = null;
        target.fromDateLayout = null;
        target.endYearMonthTv = null;
        target.endDayTv = null;
        target.toDateLayout = null;
        target.searchBtn = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.totalNumTv = null;
    }
}
