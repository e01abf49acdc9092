/*
 * Declares the layout_index_item binding: six final TextView fields plus inflate and bind
 * factories. Inflating creates the tree from the layout resource; binding wraps an existing tree.
 * Overloads that take no component delegate with the default binding component.
 * LayoutIndexItemBindingImpl supplies the views through the protected constructor.
 */
package com.ixvoro.android.zcjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvoro.android.zcjb.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class LayoutIndexItemBinding extends ViewDataBinding {
  /**
   * Fields are final and set once; none can be reassigned after construction.
   */
  @NonNull
  public final TextView a;

  @NonNull
  public final TextView b;

  @NonNull
  public final TextView c;

  @NonNull
  public final TextView tvIndexType;

  @NonNull
  public final TextView tvReachCircumstances;

  @NonNull
  public final TextView tvScore;

  /**
   * Stores each argument in the field with the same name. The caller decides which view each
   * parameter receives.
   */
  protected LayoutIndexItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView a,
      TextView b,
      TextView c,
      TextView tvIndexType,
      TextView tvReachCircumstances,
      TextView tvScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.tvIndexType = tvIndexType;
    this.tvReachCircumstances = tvReachCircumstances;
    this.tvScore = tvScore;
  }

  @NonNull
  public static LayoutIndexItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutIndexItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // R.layout.layout_index_item picks the resource to inflate and the binding type to build.
    return ViewDataBinding.<LayoutIndexItemBinding>inflateInternal(inflater, R.layout.layout_index_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutIndexItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutIndexItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root has no container layout parameters yet.
    return ViewDataBinding.<LayoutIndexItemBinding>inflateInternal(inflater, R.layout.layout_index_item, null, false, component);
  }

  public static LayoutIndexItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutIndexItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting is valid only for a tree inflated from layout_index_item.
    return (LayoutIndexItemBinding)bind(component, view, R.layout.layout_index_item);
  }
}
