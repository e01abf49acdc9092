/*
 * Looks up the bill code text and the search button inside one list item view for its holder. If
 * either id is missing, it throws an exception naming that field. unbind clears both fields and
 * throws on a second call.
 */
package com.ixvoro.android.zcjb.view.operation.illegal.detail;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class IllegalDetailListAdapter$IllegalDetailListItemHolder_ViewBinding implements Unbinder {
  private IllegalDetailListAdapter.IllegalDetailListItemHolder target;

  @UiThread
  public IllegalDetailListAdapter$IllegalDetailListItemHolder_ViewBinding(IllegalDetailListAdapter.IllegalDetailListItemHolder target,
                                                                          View source) {
    this.target = target;

    target.tvBillCode = Utils.findRequiredViewAsType(source, R.id.view_illegal_detail_list_item_tvBillCode, "field 'tvBillCode'", TextView.class);
    // The button gets no listener here; the adapter's bind sets one for each bound bill code.
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.view_illegal_detail_list_item_btnSearch, "field 'btnSearch'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IllegalDetailListAdapter.IllegalDetailListItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBillCode = null;
    target.btnSearch = null;
  }
}
