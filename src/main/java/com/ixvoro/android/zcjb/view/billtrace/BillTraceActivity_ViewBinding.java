/*
 * Wires the bill-trace activity's toolbar, search view, tab layout and view pager fields to their
 * views in the layout, and clears them on unbind. Each lookup is required and cast to the field's
 * type, so a missing id fails during binding. unbind may run only once.
 */
package com.ixvoro.android.zcjb.view.billtrace;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.view.ZCJBSearchView;
import com.google.android.material.tabs.TabLayout;

public class BillTraceActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private BillTraceActivity target;

  @UiThread
  public BillTraceActivity_ViewBinding(BillTraceActivity target, View source) {
    this.target = target;

    // The quoted field name appears only in the error raised when the id is not found.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_bill_trace_toolbar, "field 'toolbar'", Toolbar.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.activity_bill_trace_searchView, "field 'searchView'", ZCJBSearchView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.activity_bill_trace_tabs, "field 'tabs'", TabLayout.class);
    target.billInfoViewPager = Utils.findRequiredViewAsType(source, R.id.activity_bill_trace_billInfoViewPager, "field 'billInfoViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillTraceActivity target = this.target;
    // Calling unbind twice fails here rather than clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the views so the activity no longer holds them after unbinding.
    target.toolbar = null;
    target.searchView = null;
    target.tabs = null;
    target.billInfoViewPager = null;
  }
}
