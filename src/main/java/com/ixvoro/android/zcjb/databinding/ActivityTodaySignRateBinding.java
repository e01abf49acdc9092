/*
 * Holds the tab strip, toolbar and pager of the activity_today_sign_rate layout as typed final
 * fields, and supplies static factories that inflate that layout or bind to a view already
 * inflated from it. Overloads without a component fetch DataBindingUtil.getDefaultComponent() and
 * delegate to the component-taking versions. Those pass the layout id to ViewDataBinding, which
 * returns the matching concrete binding.
 */
package com.ixvoro.android.zcjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.ixvoro.android.zcjb.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ActivityTodaySignRateBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar tbTodaySignRate;

  @NonNull
  public final ViewPager vpTodaySignRate;

  /**
   * Arguments come in the order tabLayout, tbTodaySignRate, vpTodaySignRate, which differs from
   * the slot order the subclass reads them from.
   */
  protected ActivityTodaySignRateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout,
      Toolbar tbTodaySignRate,
      ViewPager vpTodaySignRate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.tbTodaySignRate = tbTodaySignRate;
    this.vpTodaySignRate = vpTodaySignRate;
  }

  @NonNull
  public static ActivityTodaySignRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the new tree is added under root; the binding's
    // root is the inflated layout either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTodaySignRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTodaySignRateBinding>inflateInternal(inflater, R.layout.activity_today_sign_rate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTodaySignRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTodaySignRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller decides where the returned root
    // view goes.
    return ViewDataBinding.<ActivityTodaySignRateBinding>inflateInternal(inflater, R.layout.activity_today_sign_rate, null, false, component);
  }

  public static ActivityTodaySignRateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTodaySignRateBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for an existing view of this layout rather than inflating a
    // new tree.
    return (ActivityTodaySignRateBinding)bind(component, view, R.layout.activity_today_sign_rate);
  }
}
