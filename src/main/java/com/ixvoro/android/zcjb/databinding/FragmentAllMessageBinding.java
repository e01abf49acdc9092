/*
 * Binds the fragment_all_message layout and exposes no named views, only the root held by the base
 * class. Its static factories inflate that layout or attach to an existing view from it. Each
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_all_message. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixvoro.android.zcjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvoro.android.zcjb.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class FragmentAllMessageBinding extends ViewDataBinding {
  /**
   * Nothing is stored here; root and _localFieldCount go straight to the base class.
   */
  protected FragmentAllMessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentAllMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot picks between adding the tree to root and only using root's layout parameters,
    // as LayoutInflater does.
    return ViewDataBinding.<FragmentAllMessageBinding>inflateInternal(inflater, R.layout.fragment_all_message, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAllMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAllMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so no parent layout parameters are applied.
    return ViewDataBinding.<FragmentAllMessageBinding>inflateInternal(inflater, R.layout.fragment_all_message, null, false, component);
  }

  public static FragmentAllMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAllMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from fragment_all_message; otherwise the cast can fail.
    return (FragmentAllMessageBinding)bind(component, view, R.layout.fragment_all_message);
  }
}
