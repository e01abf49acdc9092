/*
 * Connects DispatchListActivity's annotated fields to views found under a source view, and routes
 * clicks on the four clickable views to the activity's onClick. The constructor has to run before
 * any of the activity's view fields are used; ButterKnife.bind in the activity's onCreate is what
 * constructs it. unbind reverses this work once: it nulls the target's fields and detaches the
 * listeners, and a second call throws.
 */
package com.ixvoro.android.zcjb.view.courier.dispatchlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.view.widget.MyRecyclerView;
import com.ixvoro.android.zcjb.view.widget.ZCJBPullToRefreshLayout;

public class DispatchListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null here marks the binding as already released.
   */
  private DispatchListActivity target;

  /**
   * Kept only so unbind can detach the click listener from this view. The same holds for the next
   * three fields.
   */
  private View viewIvDateLastDate;

  private View viewIvDateNextDate;

  private View viewLlDispatchSetting;

  private View viewTvDate;

  @UiThread
  public DispatchListActivity_ViewBinding(final DispatchListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type. A layout change therefore fails at bind time instead of leaving a null field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_dispatch_list_toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.activity_dispatch_list_ivDateLastDate, "field 'ivDateLastDate' and method 'onClick'");
    target.ivDateLastDate = Utils.castView(view, R.id.activity_dispatch_list_ivDateLastDate, "field 'ivDateLastDate'", ImageView.class);
    viewIvDateLastDate = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled. It then hands the view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_dispatch_list_ivDateNextDate, "field 'ivDateNextDate' and method 'onClick'");
    target.ivDateNextDate = Utils.castView(view, R.id.activity_dispatch_list_ivDateNextDate, "field 'ivDateNextDate'", ImageView.class);
    viewIvDateNextDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_dispatch_list_llDispatchSetting, "field 'llDispatchSetting' and method 'onClick'");
    target.llDispatchSetting = Utils.castView(view, R.id.activity_dispatch_list_llDispatchSetting, "field 'llDispatchSetting'", LinearLayout.class);
    viewLlDispatchSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_dispatch_list_recyclerView, "field 'recyclerView'", MyRecyclerView.class);
    // tvDate is both the shared date text and the click target that opens the date picker.
    view = Utils.findRequiredView(source, R.id.activity_dispatch_list_tvDate, "field 'tvDate' and method 'onClick'");
    target.tvDate = Utils.castView(view, R.id.activity_dispatch_list_tvDate, "field 'tvDate'", TextView.class);
    viewTvDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerParentLayout = Utils.findRequiredViewAsType(source, R.id.activity_dispatch_list_recyclerParentLayout, "field 'recyclerParentLayout'", ZCJBPullToRefreshLayout.class);
    target.tvDeliveryAmount = Utils.findRequiredViewAsType(source, R.id.activity_dispatch_list_tvDelivery_amount, "field 'tvDeliveryAmount'", TextView.class);
    target.tvSignAmount = Utils.findRequiredViewAsType(source, R.id.activity_dispatch_list_tvSign_amount, "field 'tvSignAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DispatchListActivity target = this.target;
    // Stops a second unbind, which would otherwise fail on the listener views that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivDateLastDate = null;
    target.ivDateNextDate = null;
    target.llDispatchSetting = null;
    target.recyclerView = null;
    target.tvDate = null;
    target.recyclerParentLayout = null;
    target.tvDeliveryAmount = null;
    target.tvSignAmount = null;

    // Removing the listeners ends the views' references back to the activity through the anonymous
    // listeners.
    viewIvDateLastDate.setOnClickListener(null);
    viewIvDateLastDate = null;
    viewIvDateNextDate.setOnClickListener(null);
    viewIvDateNextDate = null;
    viewLlDispatchSetting.setOnClickListener(null);
    viewLlDispatchSetting = null;
    viewTvDate.setOnClickListener(null);
    viewTvDate = null;
  }
}
