/*
 * Gives typed access to the three views of the activity_no_real_name layout: a RecyclerView, the
 * SmartRefreshLayout that wraps it and a Toolbar. Callers get instances from the static inflate
 * and bind factories, and a subclass supplies the located views to the protected constructor,
 * which stores them in final fields. The overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the deprecated overloads. Those overloads
 * resolve R.layout.activity_no_real_name through ViewDataBinding helpers.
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
import androidx.recyclerview.widget.RecyclerView;
import com.ixvoro.android.zcjb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ActivityNoRealNameBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView brvList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar tbNoRealName;

  /**
   * Only subclasses call this; the three views must arrive in parameter order, and
   * _localFieldCount sets how many observable fields the base class tracks.
   */
  protected ActivityNoRealNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView brvList,
      SmartRefreshLayout refreshLayout,
      Toolbar tbNoRealName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brvList = brvList;
    this.refreshLayout = refreshLayout;
    this.tbNoRealName = tbNoRealName;
  }

  @NonNull
  public static ActivityNoRealNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds DataBindingUtil's default component and takes the four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoRealNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_no_real_name into root, attaching it only when
    // attachToRoot is true, and returns the binding for the new root.
    return ViewDataBinding.<ActivityNoRealNameBinding>inflateInternal(inflater, R.layout.activity_no_real_name, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNoRealNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component on to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNoRealNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment: the caller must add the returned root view itself, and its
    // layout params are not resolved against a container.
    return ViewDataBinding.<ActivityNoRealNameBinding>inflateInternal(inflater, R.layout.activity_no_real_name, null, false, component);
  }

  public static ActivityNoRealNameBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating new views.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNoRealNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class; the cast assumes the view was inflated from
    // activity_no_real_name.
    return (ActivityNoRealNameBinding)bind(component, view, R.layout.activity_no_real_name);
  }
}
