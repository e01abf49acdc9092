/*
 * Assigns the dispatch list row holder's four text views from the row's view and clears them on
 * unbind; a missing id or wrong view type makes the constructor throw, and a second unbind throws
 * IllegalStateException.
 */
package com.ixvoro.android.zcjb.activity.courier.dispatchlist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class DispatchListAdapter$DispatchListItemHolder_ViewBinding implements Unbinder {
  private DispatchListAdapter.DispatchListItemHolder target;

  @UiThread
  public DispatchListAdapter$DispatchListItemHolder_ViewBinding(
      DispatchListAdapter.DispatchListItemHolder target, View source) {
    this.target = target;

    target.tvCourierName = Utils.findRequiredViewAsType(source, R.id.view_dispatch_list_item_tvCourierName, "field 'tvCourierName'", TextView.class);
    target.tvTotalOutNum = Utils.findRequiredViewAsType(source, R.id.view_dispatch_list_item_tvTotalOutNum, "field 'tvTotalOutNum'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.view_dispatch_list_item_tvSign, "field 'tvSign'", TextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.view_dispatch_list_item_tvSend, "field 'tvSend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DispatchListAdapter.DispatchListItemHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target first makes any later unbind hit the check above.
    this.target = null;

    target.tvCourierName = null;
    target.tvTotalOutNum = null;
    target.tvSign = null;
    target.tvSend = null;
  }
}
