/*
 * Fills the three TextView fields of an UpdateDesAdapter row holder from the row view, and clears
 * them on unbind. findRequiredViewAsType fails when the item layout lacks an id or the view is not
 * a TextView. Its message names the field, such as titleTv.
 */
package com.ixvoro.android.zcjb.view.my.update.des;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class UpdateDesAdapter$UpdateDesViewHolder_ViewBinding implements Unbinder {
  private UpdateDesAdapter.UpdateDesViewHolder target;

  @UiThread
  public UpdateDesAdapter$UpdateDesViewHolder_ViewBinding(UpdateDesAdapter.UpdateDesViewHolder target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.view_update_des_list_item_titleTv, "field 'titleTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.view_update_des_list_item_timeTv, "field 'timeTv'", TextView.class);
    target.detailTv = Utils.findRequiredViewAsType(source, R.id.view_update_des_list_item_detailTv, "field 'detailTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateDesAdapter.UpdateDesViewHolder target = this.target;
    // The target is null after a first unbind, so a repeated call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the holder's references to the row views.
    target.titleTv = null;
    target.timeTv = null;
    target.detailTv = null;
  }
}
