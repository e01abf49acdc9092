/*
 * Fills the activity's view fields from the inflated layout and sends taps on both date text views
 * to the activity's onClick; unbind undoes both. Each lookup is given a description naming the
 * field, which ButterKnife puts in the error raised when a required view is missing or of the
 * wrong type. The two clickable views are also kept in fields, so unbind can still remove their
 * listeners after the activity's own fields are cleared.
 */
package com.ixvoro.android.zcjb.view.vip.out.area.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.view.MyRecyclerView;
import com.ixvoro.android.zcjb.view.ZCJBPullToRefreshLayout;

public class CustomerAreaDetailActivity_ViewBinding implements Unbinder {
  private CustomerAreaDetailActivity target;

  private View startTimeView;
  private View endTimeView;

  @UiThread
  public CustomerAreaDetailActivity_ViewBinding(final CustomerAreaDetailActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_customer_area_detail_toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    // This view both fills startTimeTv and carries the click handler, so it is looked up once and
    // then cast to TextView.
    view = Utils.findRequiredView(source, R.id.activity_customer_area_detail_time_start, "field 'startTimeTv' and method 'onClick'");
    target.startTimeTv = Utils.castView(view, R.id.activity_customer_area_detail_time_start, "field 'startTimeTv'", TextView.class);
    startTimeView = view;
    // The debouncing listener drops a tap that comes too soon after another, so a fast double tap
    // opens a single picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_customer_area_detail_time_end, "field 'endTimeTv' and method 'onClick'");
    target.endTimeTv = Utils.castView(view, R.id.activity_customer_area_detail_time_end, "field 'endTimeTv'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_customer_area_detail_MyRecyclerView, "field 'recyclerView'", MyRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.activity_customer_area_detail_recyclerViewParentLayout, "field 'refreshLayout'", ZCJBPullToRefreshLayout.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.activity_customer_area_detail_name, "field 'nameTv'", TextView.class);
    target.sendNumTv = Utils.findRequiredViewAsType(source, R.id.activity_customer_area_detail_sendNum, "field 'sendNumTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.activity_customer_area_detail_address, "field 'addressTv'", TextView.class);
    target.totalNumberTv = Utils.findRequiredViewAsType(source, R.id.activity_customer_area_detail_total_number, "field 'totalNumberTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerAreaDetailActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.startTimeTv = null;
    target.endTimeTv = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.nameTv = null;
    target.sendNumTv = null;
    target.addressTv = null;
    target.totalNumberTv = null;

    // The listeners are removed so that these views no longer reach the activity through onClick.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
  }
}
