/*
 * Gives typed access to the three views of the activity_non_oa_list layout: a BestRecyclerView,
 * the SmartRefreshLayout around it and a Toolbar. Callers get instances from the static inflate
 * and bind factories, and a subclass supplies the located views to the protected constructor,
 * which stores them in final fields. The overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the deprecated overloads. Those overloads
 * resolve R.layout.activity_non_oa_list through ViewDataBinding helpers.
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
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.view.recyclerview.BestRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ActivityNonOaListBinding extends ViewDataBinding {
  @NonNull
  public final BestRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only subclasses call this; the three views must be passed in parameter order, and
   * _localFieldCount sets how many observable fields the base class tracks.
   */
  protected ActivityNonOaListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BestRecyclerView recyclerView,
      SmartRefreshLayout refreshLayout,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityNonOaListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds DataBindingUtil's default component and takes the four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNonOaListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_non_oa_list, attaches it to root only when attachToRoot is
    // true, and returns the binding for the new root.
    return ViewDataBinding.<ActivityNonOaListBinding>inflateInternal(inflater, R.layout.activity_non_oa_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNonOaListBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNonOaListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and no attachment leave the caller to add the returned root view, with its
    // layout params unresolved against any container.
    return ViewDataBinding.<ActivityNonOaListBinding>inflateInternal(inflater, R.layout.activity_non_oa_list, null, false, component);
  }

  public static ActivityNonOaListBinding bind(@NonNull View view) {
    // Wraps a view tree that already exists rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNonOaListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class; the cast holds only for a view inflated from
    // activity_non_oa_list.
    return (ActivityNonOaListBinding)bind(component, view, R.layout.activity_non_oa_list);
  }
}
