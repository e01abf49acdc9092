/*
 * Assigns SiteCheckActivity's toolbar, tab layout and pager fields from views found under a source
 * view, and clears them again on unbind. The constructor fails at once through
 * findRequiredViewAsType if an id is missing or the view has a different type. unbind may succeed
 * only once, because target is nulled on the first call.
 */
package com.ixvoro.android.zcjb.view.check;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;
import com.google.android.material.tabs.TabLayout;

public class SiteCheckActivity_ViewBinding implements Unbinder {
  private SiteCheckActivity target;

  @UiThread
  public SiteCheckActivity_ViewBinding(SiteCheckActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_site_check_toolbar, "field 'toolbar'", Toolbar.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.activity_site_check_tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_site_check_viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SiteCheckActivity target = this.target;
    // A second unbind throws instead of passing silently, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
