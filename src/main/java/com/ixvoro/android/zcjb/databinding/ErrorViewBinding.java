/*
 * Gives typed access to errorLayout, the only named view of the error_view layout, and supplies
 * static factories that inflate error_view or attach to a view already inflated from it. All of
 * them end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.error_view.
 * The overloads without a component argument use DataBindingUtil.getDefaultComponent(). The
 * concrete subclass finds errorLayout in the tree.
 */
package com.ixvoro.android.zcjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvoro.android.zcjb.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ErrorViewBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout errorLayout;

  /**
   * Only stores the already located view; the local field count goes to the base class unchanged.
   */
  protected ErrorViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout errorLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorLayout = errorLayout;
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree is added to root or only takes root's layout
    // parameters, as with LayoutInflater.
    return ViewDataBinding.<ErrorViewBinding>inflateInternal(inflater, R.layout.error_view, root, attachToRoot, component);
  }

  @NonNull
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ErrorViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the view has neither a parent nor parent layout parameters.
    return ViewDataBinding.<ErrorViewBinding>inflateInternal(inflater, R.layout.error_view, null, false, component);
  }

  public static ErrorViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ErrorViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from error_view.
    return (ErrorViewBinding)bind(component, view, R.layout.error_view);
  }
}
