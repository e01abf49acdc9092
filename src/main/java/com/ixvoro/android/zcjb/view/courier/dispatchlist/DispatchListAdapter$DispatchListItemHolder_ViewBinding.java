/*
 * Looks up the four text views of one list row inside the row view and stores them in the holder's
 * fields. unbind clears those fields once and throws on a second call.
 */
package com.ixvoro.android.zcjb.view.courier.dispatchlist;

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

    // Each lookup throws if the row layout lacks the id or the view is not a TextView, so a
    // constructed holder never has a null label.
    target.tvCourierName = Utils.findRequiredViewAsType(source, R.id.view_dispatch_list_item_tvCourierName, "field 'tvCourierName'", TextView.class);
    target.tvTotalOutNum = Utils.findRequiredViewAsType(source, R.id.view_dispatch_list_item_tvTotalOutNum, "field 'tvTotalOutNum'", TextView.class);
    target.tvSign = Utils.findRequiredViewAsType(source, R.id.view_dispatch_list_item_tvSign, "field 'tvSign'", TextView.class);
    target.tvSend = Utils.findRequiredViewAsType(source, R.id.view_dispatch_list_item_tvSend, "field 'tvSend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DispatchListAdapter.DispatchListItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCourierName = null;
    target.tvTotalOutNum = null;
    target.tvSign = null;
    target.tvSend = null;
  }
}
