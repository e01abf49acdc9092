/*
 * Butter Knife binding for the update-description list row: the constructor looks up the three
 * TextViews by id in the inflated row and stores them in the holder's fields, and unbind clears
 * them again. findRequiredViewAsType throws if an id is missing from the layout or the view has
 * another type, so the layout and these ids must stay in step.
 */
package com.ixvoro.android.zcjb.activity.mySetting;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

/**
* Generated class from Butter Knife. Do not modify!
*/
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
    // A second unbind call fails here because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.timeTv = null;
    target.detailTv = null;
  }
}
