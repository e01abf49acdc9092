/*
 * Looks up the four views of a site comparison list row by id and stores them in the holder's
 * fields; unbind later nulls those fields so the holder stops referencing the row's views.
 */
package com.ixvoro.android.zcjb.view.operation.second.compare;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.view.widget.CircleDotView;

public class SiteCompareListAdapter$SiteCompareListItemHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a second unbind is detected.
   */
  private SiteCompareListAdapter.SiteCompareListItemHolder target;

  @UiThread
  public SiteCompareListAdapter$SiteCompareListItemHolder_ViewBinding(
      SiteCompareListAdapter.SiteCompareListItemHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the row or the
    // view is not of the given class.
    target.dotView = Utils.findRequiredViewAsType(source, R.id.view_site_compare_list_item_dotView, "field 'dotView'", CircleDotView.class);
    target.tvSiteName = Utils.findRequiredViewAsType(source, R.id.view_site_compare_list_item_tvSiteName, "field 'tvSiteName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.view_site_compare_list_item_tvNumber, "field 'tvNumber'", TextView.class);
    target.tvPercent = Utils.findRequiredViewAsType(source, R.id.view_site_compare_list_item_tvPercent, "field 'tvPercent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SiteCompareListAdapter.SiteCompareListItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dotView = null;
    target.tvSiteName = null;
    target.tvNumber = null;
    target.tvPercent = null;
  }
}
