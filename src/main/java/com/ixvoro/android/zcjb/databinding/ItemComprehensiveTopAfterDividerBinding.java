/*
 * Declares the binding type for item_comprehensive_top_after_divider, which exposes no view fields
 * and keeps only the root through ViewDataBinding. Its static inflate and bind factories all end
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The overloads
 * without a component pass DataBindingUtil.getDefaultComponent() on to the deprecated ones.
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

public abstract class ItemComprehensiveTopAfterDividerBinding extends ViewDataBinding {
  /**
   * Only the component, root and local field count are needed, since no child views are kept.
   */
  protected ItemComprehensiveTopAfterDividerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemComprehensiveTopAfterDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component so the call joins the deprecated overload's path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemComprehensiveTopAfterDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root, if given, only
    // supplies layout parameters.
    return ViewDataBinding.<ItemComprehensiveTopAfterDividerBinding>inflateInternal(inflater, R.layout.item_comprehensive_top_after_divider, root, attachToRoot, component);
  }

  @NonNull
  public static ItemComprehensiveTopAfterDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemComprehensiveTopAfterDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the returned view carries no layout parameters from a container.
    return ViewDataBinding.<ItemComprehensiveTopAfterDividerBinding>inflateInternal(inflater, R.layout.item_comprehensive_top_after_divider, null, false, component);
  }

  public static ItemComprehensiveTopAfterDividerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemComprehensiveTopAfterDividerBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of the divider layout for this cast to hold.
    return (ItemComprehensiveTopAfterDividerBinding)bind(component, view, R.layout.item_comprehensive_top_after_divider);
  }
}
