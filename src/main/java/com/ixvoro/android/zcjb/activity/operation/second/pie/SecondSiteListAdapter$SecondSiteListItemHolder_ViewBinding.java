/*
 * Connects a SecondSiteListItemHolder to its row view: the constructor looks up the three text
 * views by id and stores them in the holder's fields, and unbind clears those fields again.
 */
package com.ixvoro.android.zcjb.activity.operation.second.pie;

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
  public SecondSiteListAdapter$SecondSiteListItemHolder_ViewBinding(SecondSiteListAdapter.SecondSiteListItemHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, so the row layout
    // must contain all three ids.
    target.siteNameTV = Utils.findRequiredViewAsType(source, R.id.view_second_site_list_item_siteNameTV, "field 'siteNameTV'", TextView.class);
    target.siteNumTV = Utils.findRequiredViewAsType(source, R.id.view_second_site_list_item_siteNumTV, "field 'siteNumTV'", TextView.class);
    target.sitePercentTV = Utils.findRequiredViewAsType(source, R.id.view_second_site_list_item_sitePercentTV, "field 'sitePercentTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondSiteListAdapter.SecondSiteListItemHolder target = this.target;
    // Unbinding works only once: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.siteNameTV = null;
    target.siteNumTV = null;
    target.sitePercentTV = null;
  }
}
