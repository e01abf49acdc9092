/*
 * Assigns CourierCheckFragment's fields from views under a source view. Clicks on the previous-day
 * button, the date label and the next-day button all go to the fragment's single onClick, which
 * tells them apart by view id. The binding keeps its own references to those three clickable
 * views. unbind can therefore remove their listeners as well as null the fragment's fields, and it
 * is allowed only once.
 */
package com.ixvoro.android.zcjb.view.check.courier;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.view.ZCJBPullToRefreshLayout;

public class CourierCheckFragment_ViewBinding implements Unbinder {
  private CourierCheckFragment target;

  private View lastDayView;
  private View dateTvView;
  private View nextDayView;

  @UiThread
  public CourierCheckFragment_ViewBinding(final CourierCheckFragment target, View source) {
    this.target = target;

    View view;
    // The view is looked up once and cast separately, because it serves both as a field and as a
    // click source. A missing id throws with the given description.
    view = Utils.findRequiredView(source, R.id.fragment_courier_check_lastDay, "field 'lastDay' and method 'onClick'");
    target.lastDay = Utils.castView(view, R.id.fragment_courier_check_lastDay, "field 'lastDay'", ImageButton.class);
    lastDayView = view;
    // A debouncing listener ignores a further click on any debounced view until the main thread
    // has run again after the current click. A fast double tap on a day button therefore steps
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_courier_check_dateTv, "field 'dateTv' and method 'onClick'");
    target.dateTv = Utils.castView(view, R.id.fragment_courier_check_dateTv, "field 'dateTv'", TextView.class);
    dateTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_courier_check_nextDay, "field 'nextDay' and method 'onClick'");
    target.nextDay = Utils.castView(view, R.id.fragment_courier_check_nextDay, "field 'nextDay'", ImageButton.class);
    nextDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These two views are not clickable, so only their fields are set.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_courier_check_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerParentLayout = Utils.findRequiredViewAsType(source, R.id.fragment_courier_check_recyclerParentLayout, "field 'recyclerParentLayout'", ZCJBPullToRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourierCheckFragment target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lastDay = null;
    target.dateTv = null;
    target.nextDay = null;
    target.recyclerView = null;
    target.recyclerParentLayout = null;

    // Removing the listeners drops their reference to the fragment, so the views no longer hold on
    // to it.
    lastDayView.setOnClickListener(null);
    lastDayView = null;
    dateTvView.setOnClickListener(null);
    dateTvView = null;
    nextDayView.setOnClickListener(null);
    nextDayView = null;
  }
}
