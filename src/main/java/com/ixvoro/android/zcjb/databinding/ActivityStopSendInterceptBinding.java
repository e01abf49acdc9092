/*
 * Exposes the tab layout, toolbar and view pager of the activity_stop_send_intercept layout as
 * final fields, together with static factories that inflate or bind that layout. Each factory ends
 * in ViewDataBinding.inflateInternal or bind with R.layout.activity_stop_send_intercept. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). The concrete subclass
 * supplies the views it located, and the fields never change after construction.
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

public abstract class ActivityStopSendInterceptBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar tbStopSendIntercept;

  @NonNull
  public final ViewPager vpStopSendIntercept;

  /**
   * _localFieldCount goes to the base class, which sizes its table of observed fields from it. The
   * views follow in the order of the fields they fill.
   */
  protected ActivityStopSendInterceptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout,
      Toolbar tbStopSendIntercept,
      ViewPager vpStopSendIntercept) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.tbStopSendIntercept = tbStopSendIntercept;
    this.vpStopSendIntercept = vpStopSendIntercept;
  }

  @NonNull
  public static ActivityStopSendInterceptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStopSendInterceptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root. With false, root is used only for layout
    // params.
    return ViewDataBinding.<ActivityStopSendInterceptBinding>inflateInternal(inflater, R.layout.activity_stop_send_intercept, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStopSendInterceptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStopSendInterceptBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root is detached and has no parent layout params.
    return ViewDataBinding.<ActivityStopSendInterceptBinding>inflateInternal(inflater, R.layout.activity_stop_send_intercept, null, false, component);
  }

  public static ActivityStopSendInterceptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStopSendInterceptBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is chosen by R.layout.activity_stop_send_intercept, so view must be the root of
    // that layout.
    return (ActivityStopSendInterceptBinding)bind(component, view, R.layout.activity_stop_send_intercept);
  }
}
