/*
 * Connects the activity's bound fields and its shared click handler to the views under a given
 * root view, and later clears them. The constructor looks up each id, checks the view's type and
 * assigns the activity's field. For the eight clickable ids it also keeps the view and sets a
 * listener that passes the click on to target.onClick. unbind sets the activity's fields to null,
 * removes those listeners and drops the stored views, and a second call throws.
 */
package com.ixvoro.android.zcjb.view.operation.list;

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
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class OperationListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the binding as already cleared.
   */
  private OperationListActivity target;

  /**
   * These view fields exist only so that unbind can remove the click listeners set in the
   * constructor.
   */
  private View ivDateLastDateView;

  private View llDispatchView;

  private View ivDateNextDateView;

  private View llSendView;

  private View llSignView;

  private View llProblemView;

  private View llLeaveView;

  private View llCurrentDateView;

  @UiThread
  public OperationListActivity_ViewBinding(final OperationListActivity target, View source) {
    this.target = target;

    View view;
    // Fails if the id is missing under source or has the wrong type. The quoted text names the
    // field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_operation_list_toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.fragment_first_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    // The view is looked up and cast in two steps because the same view is both the activity's
    // field and the host of the click listener.
    view = Utils.findRequiredView(source, R.id.activity_operation_list_ivDateLastDate, "field 'ivDateLastDate' and method 'onClick'");
    target.ivDateLastDate = Utils.castView(view, R.id.activity_operation_list_ivDateLastDate, "field 'ivDateLastDate'", ImageView.class);
    ivDateLastDateView = view;
    // All eight listeners call the same target.onClick, which tells the views apart by id. The
    // debouncing base class ignores clicks that come in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvCurrentDate = Utils.findRequiredViewAsType(source, R.id.activity_operation_list_tvCurrentDate, "field 'tvCurrentDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_operation_list_ivDateNextDate, "field 'ivDateNextDate' and method 'onClick'");
    target.ivDateNextDate = Utils.castView(view, R.id.activity_operation_list_ivDateNextDate, "field 'ivDateNextDate'", ImageView.class);
    ivDateNextDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvSendAmount = Utils.findRequiredViewAsType(source, R.id.activity_operation_list_tvSendAmount, "field 'tvSendAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_operation_list_llSend, "field 'llSend' and method 'onClick'");
    target.llSend = Utils.castView(view, R.id.activity_operation_list_llSend, "field 'llSend'", LinearLayout.class);
    llSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Pairs the tvDispatchAmount id with tvValidSignAmount, the same pairing the activity
    // declares.
    target.tvValidSignAmount = Utils.findRequiredViewAsType(source, R.id.activity_operation_list_tvDispatchAmount, "field 'tvValidSignAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_operation_list_llDispatch, "field 'llDispatch' and method 'onClick'");
    target.llDispatch = Utils.castView(view, R.id.activity_operation_list_llDispatch, "field 'llDispatch'", LinearLayout.class);
    llDispatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvInvalidSignAmount = Utils.findRequiredViewAsType(source, R.id.activity_operation_list_tvSignAmount, "field 'tvInvalidSignAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_operation_list_llSign, "field 'llSign' and method 'onClick'");
    target.llSign = Utils.castView(view, R.id.activity_operation_list_llSign, "field 'llSign'", LinearLayout.class);
    llSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvProblemAmount = Utils.findRequiredViewAsType(source, R.id.activity_operation_list_tvProblemAmount, "field 'tvProblemAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_operation_list_llProblem, "field 'llProblem' and method 'onClick'");
    target.llProblem = Utils.castView(view, R.id.activity_operation_list_llProblem, "field 'llProblem'", LinearLayout.class);
    llProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvLeaveAmount = Utils.findRequiredViewAsType(source, R.id.activity_operation_list_tvLeaveAmount, "field 'tvLeaveAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_operation_list_llLeave, "field 'llLeave' and method 'onClick'");
    target.llLeave = Utils.castView(view, R.id.activity_operation_list_llLeave, "field 'llLeave'", LinearLayout.class);
    llLeaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_operation_list_llCurrentDate, "field 'llCurrentDate' and method 'onClick'");
    target.llCurrentDate = Utils.castView(view, R.id.activity_operation_list_llCurrentDate, "field 'llCurrentDate'", LinearLayout.class);
    llCurrentDateView = view;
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
    OperationListActivity target = this.target;
    // Calling unbind a second time ends here with an exception instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops the activity first, and then the activity's view fields are set to null.
    this.target = null;

    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.ivDateLastDate = null;
    target.tvCurrentDate = null;
    target.ivDateNextDate = null;
    target.tvSendAmount = null;
    target.llSend = null;
    target.tvValidSignAmount = null;
    target.llDispatch = null;
    target.tvInvalidSignAmount = null;
    target.llSign = null;
    target.tvProblemAmount = null;
    target.llProblem = null;
    target.tvLeaveAmount = null;
    target.llLeave = null;
    target.llCurrentDate = null;

    // Each listener holds the activity through the captured target. Removing the listeners
    // releases that reference from the views.
    ivDateLastDateView.setOnClickListener(null);
    ivDateLastDateView = null;
    ivDateNextDateView.setOnClickListener(null);
    ivDateNextDateView = null;
    llSendView.setOnClickListener(null);
    llSendView = null;
    llDispatchView.setOnClickListener(null);
    llDispatchView = null;
    llSignView.setOnClickListener(null);
    llSignView = null;
    llProblemView.setOnClickListener(null);
    llProblemView = null;
    llLeaveView.setOnClickListener(null);
    llLeaveView = null;
    llCurrentDateView.setOnClickListener(null);
    llCurrentDateView = null;
  }
}
