/*
 * Looks up the name, amount and arrow views of a withhold list row from its inflated layout and
 * stores them in the holder. Unbind nulls them so the holder no longer references the views, and
 * unbinding twice throws.
 */
package com.ixvoro.android.zcjb.activity.mysite.withhold;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class WithholdListAdapter$WithholdListItemViewHolder_ViewBinding implements Unbinder {
  private WithholdListAdapter.WithholdListItemViewHolder target;

  @UiThread
  public WithholdListAdapter$WithholdListItemViewHolder_ViewBinding(
      WithholdListAdapter.WithholdListItemViewHolder target, View source) {
    this.target = target;

    // Each lookup fails at construction if the id is missing or of the wrong view type, naming the
    // field in the error message.
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.view_withhold_list_item_nameTV, "field 'nameTV'", TextView.class);
    target.numTV = Utils.findRequiredViewAsType(source, R.id.view_withhold_list_item_numTV, "field 'numTV'", TextView.class);
    target.enterIV = Utils.findRequiredViewAsType(source, R.id.view_withhold_list_item_enterIV, "field 'enterIV'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithholdListAdapter.WithholdListItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The target is copied to a local and the field dropped first, so a repeated call throws
    // before touching any view field.
    target.nameTV = null;
    target.numTV = null;
    target.enterIV = null;
  }
}
