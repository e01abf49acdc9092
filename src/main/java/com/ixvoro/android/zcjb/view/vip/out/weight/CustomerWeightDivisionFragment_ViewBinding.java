/*
 * Binds the fragment's list, refresh layout and text views by id, and routes clicks on the start
 * date, end date and search views to its onClick. The clickable views are kept in fields so unbind
 * can remove their listeners after clearing the fragment's references; unbind can run only once.
 */
package com.ixvoro.android.zcjb.view.vip.out.weight;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.view.MyRecyclerView;
import com.ixvoro.android.zcjb.view.ZCJBPullToRefreshLayout;

public class CustomerWeightDivisionFragment_ViewBinding implements Unbinder {
  private CustomerWeightDivisionFragment target;

  private View startTimeView;

  private View endTimeView;

  private View searchView;

  @UiThread
  public CustomerWeightDivisionFragment_ViewBinding(CustomerWeightDivisionFragment target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_cus_distributed_MyRecyclerView, "field 'recyclerView'", MyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_customer_distributed_recyclerViewParentLayout, "field 'refreshLayout'", ZCJBPullToRefreshLayout.class);
    // Looked up once and used for both the field and the click listener; the description string
    // names both if the view is missing.
    view = Utils.findRequiredView(source, R.id.fragment_time_start, "field 'startTimeTv' and method 'onClick'");
    target.startTimeTv = Utils.castView(view, R.id.fragment_time_start, "field 'startTimeTv'", TextView.class);
    startTimeView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap calls onClick
    // once and opens a single picker.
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
    target.avgWeightTv = Utils.findRequiredViewAsType(source, R.id.fragment_cus_distributed_three, "field 'avgWeightTv'", TextView.class);
    // The search view is bound only for its click, so the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.fragment_cus_reconciliation_search, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerWeightDivisionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.numberTv = null;
    target.avgWeightTv = null;

    // Removing the listeners stops clicks from reaching the fragment after unbind; the view fields
    // are then nulled.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
