/*
 * Connects CustomerOutWeightActivity's annotated view fields to the views in its layout. The
 * constructor looks up each view id in the given root and assigns the cast view to the matching
 * field. unbind later clears those fields. One instance serves exactly one bind/unbind cycle.
 */
package com.ixvoro.android.zcjb.view.vip.out;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public class CustomerOutWeightActivity_ViewBinding implements Unbinder {
  private CustomerOutWeightActivity target;

  /**
   * findRequiredViewAsType throws an IllegalStateException that names the field when the id is
   * absent from source or the view has the wrong type. A layout change that drops any of these six
   * ids therefore fails at bind time, not at first use.
   */
  @UiThread
  public CustomerOutWeightActivity_ViewBinding(CustomerOutWeightActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_customer_out_weight_toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.activity_customer_out_weight_tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_customer_out_weight__viewPager, "field 'viewPager'", ViewPager.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.activity_customer_out_weight_AppBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.activity_customer_out_weight_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.activity_customer_out_weight_title, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerOutWeightActivity target = this.target;
    // A second unbind call is an error, not a no-op, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above. The local copy is still
    // used to null the fields.
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.appBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.titleTv = null;
  }
}
