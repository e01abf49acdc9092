/*
 * Connects OperationListFragment to its inflated layout. The constructor looks up nine display
 * views by id and stores them in the fragment's fields. It then gives nine clickable views a
 * debouncing listener that forwards each click to the fragment's onClick. unbind undoes this: it
 * clears the fragment's view fields and removes every listener, and a second call on the same
 * binding throws.
 */
package com.ixvoro.android.zcjb.view.operation.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class OperationListFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value marks the binding as already
   * released.
   */
  private OperationListFragment target;

  /**
   * Each clickable view is kept in a field only so unbind can remove its listener later.
   */
  private View viewLastDate;

  private View viewNextDate;

  private View viewSend;

  private View viewDispatch;

  private View viewSign;

  private View viewProblem;

  private View viewLeave;

  private View viewCurrentDate;

  private View viewOperationSend;

  /**
   * Must run on the UI thread with source holding every listed id; the quoted field or method name
   * identifies the binding when a lookup fails.
   */
  @UiThread
  public OperationListFragment_ViewBinding(final OperationListFragment target, View source) {
    this.target = target;

    View view;
    // Looks the view up by id in source and casts it to the given type before storing it in the
    // fragment's field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_operation_list_toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.fragment_first_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.tvCurrentDate = Utils.findRequiredViewAsType(source, R.id.activity_operation_list_tvCurrentDate, "field 'tvCurrentDate'", TextView.class);
    target.tvSendAmount = Utils.findRequiredViewAsType(source, R.id.activity_operation_list_tvSendAmount, "field 'tvSendAmount'", TextView.class);
    target.tvValidSignAmount = Utils.findRequiredViewAsType(source, R.id.activity_operation_list_tvDispatchAmount, "field 'tvValidSignAmount'", TextView.class);
    target.tvInvalidSignAmount = Utils.findRequiredViewAsType(source, R.id.activity_operation_list_tvSignAmount, "field 'tvInvalidSignAmount'", TextView.class);
    target.tvProblemAmount = Utils.findRequiredViewAsType(source, R.id.activity_operation_list_tvProblemAmount, "field 'tvProblemAmount'", TextView.class);
    target.tvLeaveAmount = Utils.findRequiredViewAsType(source, R.id.activity_operation_list_tvLeaveAmount, "field 'tvLeaveAmount'", TextView.class);
    target.mTxtOperationSend = Utils.findRequiredViewAsType(source, R.id.txt_operation_send, "field 'mTxtOperationSend'", TextView.class);
    // The local view is reused for each clickable view in turn; each is saved in its own field
    // before its listener is attached.
    view = Utils.findRequiredView(source, R.id.activity_operation_list_ivDateLastDate, "method 'onClick'");
    viewLastDate = view;
    // The debouncing listener drops a click that comes too soon after the previous one, then hands
    // the view to onClick, where its id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_operation_list_ivDateNextDate, "method 'onClick'");
    viewNextDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_operation_list_llSend, "method 'onClick'");
    viewSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_operation_list_llDispatch, "method 'onClick'");
    viewDispatch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_operation_list_llSign, "method 'onClick'");
    viewSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_operation_list_llProblem, "method 'onClick'");
    viewProblem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_operation_list_llLeave, "method 'onClick'");
    viewLeave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_operation_list_llCurrentDate, "method 'onClick'");
    viewCurrentDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_operation_send, "method 'onClick'");
    viewOperationSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clearing target before anything else means a second call finds null and throws instead of
   * releasing the views twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    OperationListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops it from holding views from a layout that is gone;
    // the fragment can't use them after this.
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.tvCurrentDate = null;
    target.tvSendAmount = null;
    target.tvValidSignAmount = null;
    target.tvInvalidSignAmount = null;
    target.tvProblemAmount = null;
    target.tvLeaveAmount = null;
    target.mTxtOperationSend = null;

    // Each listener is removed before its reference is dropped, so these views can no longer call
    // back into the fragment.
    viewLastDate.setOnClickListener(null);
    viewLastDate = null;
    viewNextDate.setOnClickListener(null);
    viewNextDate = null;
    viewSend.setOnClickListener(null);
    viewSend = null;
    viewDispatch.setOnClickListener(null);
    viewDispatch = null;
    viewSign.setOnClickListener(null);
    viewSign = null;
    viewProblem.setOnClickListener(null);
    viewProblem = null;
    viewLeave.setOnClickListener(null);
    viewLeave = null;
    viewCurrentDate.setOnClickListener(null);
    viewCurrentDate = null;
    viewOperationSend.setOnClickListener(null);
    viewOperationSend = null;
  }
}
