/*
 * Binds the title row holder's text view from its inflated layout and clears it again on unbind;
 * each instance serves one target and may be unbound only once.
 */
package com.ixvoro.android.zcjb.activity.mysite.withhold;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class WithholdListAdapter$TitleItemViewHolder_ViewBinding implements Unbinder {
  private WithholdListAdapter.TitleItemViewHolder target;

  @UiThread
  public WithholdListAdapter$TitleItemViewHolder_ViewBinding(WithholdListAdapter.TitleItemViewHolder target,
      View source) {
    this.target = target;

    // Fails at construction if the layout lacks this id or the view is not a TextView, so the
    // holder never runs with a missing title view.
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.view_withhold_title_item_titleTV, "field 'titleTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithholdListAdapter.TitleItemViewHolder target = this.target;
    // A second unbind finds the target already nulled and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTV = null;
  }
}
