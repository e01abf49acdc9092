/*
 * Connects the fragment's view fields and click handling to the inflated layout, and later undoes
 * that. The constructor looks up each id in the source view, casts the view to the field's type
 * and assigns it on the target. The search button and both date labels also get a debounced click
 * listener that forwards to the fragment's onClick, and those three views are kept so unbind can
 * remove their listeners. unbind clears every field it set and may run only once.
 */
package com.ixvoro.android.zcjb.view.customer.reconciliation.list;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.view.MyRecyclerView;
import com.ixvoro.android.zcjb.view.ZCJBPullToRefreshLayout;

public class CustomerReconciliationFragment_ViewBinding implements Unbinder {
  private CustomerReconciliationFragment target;

  @UiThread
  public CustomerReconciliationFragment_ViewBinding(
      final CustomerReconciliationFragment target, View source) {
    this.target = target;

    // A required lookup throws an exception naming the field when the id is missing from the
    // layout or the view has a different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_cus_distributed_MyRecyclerView, "field 'recyclerView'", MyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_customer_distributed_recyclerViewParentLayout, "field 'refreshLayout'", ZCJBPullToRefreshLayout.class);

    View view;
    view = Utils.findRequiredView(source, R.id.fragment_cus_reconciliation_search, "field 'searchBtn' and method 'onClick'");
    target.searchBtn = Utils.castView(view, R.id.fragment_cus_reconciliation_search, "field 'searchBtn'", Button.class);
    // Kept apart from target.searchBtn because unbind sets the target's fields to null before it
    // removes listeners.
    searchButtonView = view;
    // Debouncing drops rapid repeat clicks, so a quick double tap doesn't run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.searchLl = Utils.findRequiredViewAsType(source, R.id.fragment_cus_reconciliation_searchLL, "field 'searchLl'", LinearLayout.class);

    view = Utils.findRequiredView(source, R.id.fragment_time_start, "field 'startTimeTv' and method 'onClick'");
    target.startTimeTv = Utils.castView(view, R.id.fragment_time_start, "field 'startTimeTv'", TextView.class);
    startTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_time_end, "field 'endTimeTv' and method 'onClick'");
    target.endTimeTv = Utils.castView(view, R.id.fragment_time_end, "field 'endTimeTv'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.fragment_cus_reconciliation_number, "field 'numberTv'", TextView.class);

  }

  @Override @CallSuper
  public void unbind() {
    final CustomerReconciliationFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.searchBtn = null;
    target.searchLl = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.numberTv = null;
    // Removing the listeners stops clicks on views that are still attached from reaching a
    // fragment whose fields are now null.
    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
  }

  private View searchButtonView;
  private View startTimeView;
  private View endTimeView;
}
