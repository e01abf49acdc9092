/*
 * Fills the toolbar, tab layout and view pager fields of the customer output activity from the
 * inflated layout and nulls them on unbind. Each required lookup throws when its id is missing or
 * has the wrong type.
 */
package com.ixvoro.android.zcjb.view.customer.billnum;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;
import com.google.android.material.tabs.TabLayout;

public class CustomerOutputActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind.
   */
  private CustomerOutputActivity target;

  @UiThread
  public CustomerOutputActivity_ViewBinding(CustomerOutputActivity target, View source) {
    this.target = target;

    target.toolBar = Utils.findRequiredViewAsType(source, R.id.activity_customer_output_toolBar, "field 'toolBar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.activity_customer_output_tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_customer_output_viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerOutputActivity target = this.target;
    // Guards against clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolBar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
