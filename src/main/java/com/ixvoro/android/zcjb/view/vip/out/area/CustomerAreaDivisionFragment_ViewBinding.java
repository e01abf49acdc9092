/*
 * Binds CustomerAreaDivisionFragment's views and its date-label clicks by id, and undoes both on
 * unbind. The two date labels are fields and click targets at once, so each is found once, cast
 * into its field and given a listener that forwards to the fragment's onClick. Those two views are
 * kept here so unbind can detach their listeners after the fields are cleared. A missing id or
 * wrong view type throws during binding, and a second unbind throws.
 */
package com.ixvoro.android.zcjb.view.vip.out.area;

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

public class CustomerAreaDivisionFragment_ViewBinding implements Unbinder {
  private CustomerAreaDivisionFragment target;

  /**
   * Kept only so unbind can remove the click listener after target.startTimeTv has been nulled.
   */
  private View startClickView;

  private View endClickView;

  @UiThread
  public CustomerAreaDivisionFragment_ViewBinding(final CustomerAreaDivisionFragment target,
      View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so the exception for a missing id says
    // which binding failed.
    view = Utils.findRequiredView(source, R.id.fragment_time_start, "field 'startTimeTv' and method 'onClick'");
    target.startTimeTv = Utils.castView(view, R.id.fragment_time_start, "field 'startTimeTv'", TextView.class);
    startClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap opens only one date
    // picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_time_end, "field 'endTimeTv' and method 'onClick'");
    target.endTimeTv = Utils.castView(view, R.id.fragment_time_end, "field 'endTimeTv'", TextView.class);
    endClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The remaining views have no click bindings, so each is a plain typed lookup.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_cus_distributed_MyRecyclerView, "field 'recyclerView'", MyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_customer_distributed_recyclerViewParentLayout, "field 'refreshLayout'", ZCJBPullToRefreshLayout.class);
    target.numberTv = Utils.findRequiredViewAsType(source, R.id.fragment_cus_reconciliation_number, "field 'numberTv'", TextView.class);
    target.proviceNumTv = Utils.findRequiredViewAsType(source, R.id.fragment_cus_distributed_three, "field 'proviceNumTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerAreaDivisionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first ensures a repeated unbind fails at the check above.
    this.target = null;

    target.startTimeTv = null;
    target.endTimeTv = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.numberTv = null;
    target.proviceNumTv = null;

    // Detaching the listeners stops the surviving views from holding references to the fragment
    // through their click callbacks.
    startClickView.setOnClickListener(null);
    startClickView = null;
    endClickView.setOnClickListener(null);
    endClickView = null;
  }
}
