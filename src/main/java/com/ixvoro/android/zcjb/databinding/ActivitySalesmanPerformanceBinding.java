/*
 * Gives typed access to the activity_salesman_performance layout: a tab layout, a toolbar and a
 * view pager. The static factories either inflate that layout or wrap an existing view, and all of
 * them end in ViewDataBinding calls keyed by R.layout.activity_salesman_performance. The overloads
 * without a component fill in DataBindingUtil.getDefaultComponent() and then defer to the
 * deprecated overloads. The generated subclass sets the three final fields once through the
 * protected constructor.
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

public abstract class ActivitySalesmanPerformanceBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar tbSalesmanPerformance;

  @NonNull
  public final ViewPager vpSalesmanPerformance;

  /**
   * Only the generated subclass calls this, passing views it has already found in the inflated
   * tree.
   */
  protected ActivitySalesmanPerformanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout,
      Toolbar tbSalesmanPerformance,
      ViewPager vpSalesmanPerformance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.tbSalesmanPerformance = tbSalesmanPerformance;
    this.vpSalesmanPerformance = vpSalesmanPerformance;
  }

  @NonNull
  public static ActivitySalesmanPerformanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component, then defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySalesmanPerformanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, root gives layout params, and the view is attached to it only when
    // attachToRoot is true.
    return ViewDataBinding.<ActivitySalesmanPerformanceBinding>inflateInternal(inflater, R.layout.activity_salesman_performance, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySalesmanPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySalesmanPerformanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent and false returns a detached root without parent layout params; the
    // caller must attach it.
    return ViewDataBinding.<ActivitySalesmanPerformanceBinding>inflateInternal(inflater, R.layout.activity_salesman_performance, null, false, component);
  }

  public static ActivitySalesmanPerformanceBinding bind(@NonNull View view) {
    // Supplies the default component, then defers to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySalesmanPerformanceBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the library, which chooses the implementation class by layout id; the cast
    // relies on that mapping.
    return (ActivitySalesmanPerformanceBinding)bind(component, view, R.layout.activity_salesman_performance);
  }
}
