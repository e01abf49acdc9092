/*
 * Finds the name, count and percentage text views of a second-level site row by id and assigns
 * them to the holder's fields; unbind clears the fields and may run only once.
 */
package com.ixvoro.android.zcjb.view.operation.second.pie;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class SecondSiteListAdapter$SecondSiteListItemHolder_ViewBinding implements Unbinder {
  private SecondSiteListAdapter.SecondSiteListItemHolder target;

  @UiThread
  public SecondSiteListAdapter$SecondSiteListItemHolder_ViewBinding(
      SecondSiteListAdapter.SecondSiteListItemHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw an exception that names the
    // field.
    target.siteNameTV = Utils.findRequiredViewAsType(source, R.id.view_second_site_list_item_siteNameTV, "field 'siteNameTV'", TextView.class);
    target.siteNumTV = Utils.findRequiredViewAsType(source, R.id.view_second_site_list_item_siteNumTV, "field 'siteNumTV'", TextView.class);
    target.sitePercentTV = Utils.findRequiredViewAsType(source, R.id.view_second_site_list_item_sitePercentTV, "field 'sitePercentTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondSiteListAdapter.SecondSiteListItemHolder target = this.target;
    // A second call lands here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.siteNameTV = null;
    target.siteNumTV = null;
    target.sitePercentTV = null;
  }
}
