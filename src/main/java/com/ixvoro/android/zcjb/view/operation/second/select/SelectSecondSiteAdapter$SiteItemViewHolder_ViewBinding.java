/*
 * Fills a SiteItemViewHolder's two TextView fields from its item view and clears them again in
 * unbind. A missing id makes the constructor throw, and a second unbind throws
 * IllegalStateException.
 */
package com.ixvoro.android.zcjb.view.operation.second.select;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class SelectSecondSiteAdapter$SiteItemViewHolder_ViewBinding implements Unbinder {
  private SelectSecondSiteAdapter.SiteItemViewHolder target;

  @UiThread
  public SelectSecondSiteAdapter$SiteItemViewHolder_ViewBinding(SelectSecondSiteAdapter.SiteItemViewHolder target,
      View source) {
    this.target = target;

    // This runs from the holder's constructor through ButterKnife.bind, so both fields are set
    // before the adapter ever calls bind.
    target.siteNameTV = Utils.findRequiredViewAsType(source, R.id.view_constract_second_site_list_item_siteNameTV, "field 'siteNameTV'", TextView.class);
    target.numUserNameTV = Utils.findRequiredViewAsType(source, R.id.view_constract_second_site_list_item_numUserNameTV, "field 'numUserNameTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectSecondSiteAdapter.SiteItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.siteNameTV = null;
    target.numUserNameTV = null;
  }
}
