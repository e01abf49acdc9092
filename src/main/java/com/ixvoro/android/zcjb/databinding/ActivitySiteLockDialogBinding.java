/*
 * Holds typed references to two buttons and a linear container from the activity_site_lock_dialog
 * layout, and offers static factories that produce this binding. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_site_lock_dialog, so the concrete
 * subclass is chosen by that layout id. The overloads without a component argument only add
 * DataBindingUtil.getDefaultComponent() and forward. The fields are final, set once in the
 * constructor, and can be read as soon as a factory returns.
 */
package com.ixvoro.android.zcjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvoro.android.zcjb.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ActivitySiteLockDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogout;

  @NonNull
  public final Button btnSiteBalance;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * _localFieldCount goes to the base class, which sizes its table of observed fields from it. The
   * views follow in the same order as the fields they fill.
   */
  protected ActivitySiteLockDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogout,
      Button btnSiteBalance,
      LinearLayout llContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogout = btnLogout;
    this.btnSiteBalance = btnSiteBalance;
    this.llContainer = llContainer;
  }

  @NonNull
  public static ActivitySiteLockDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySiteLockDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only supplies
    // layout params and the returned view stays detached.
    return ViewDataBinding.<ActivitySiteLockDialogBinding>inflateInternal(inflater, R.layout.activity_site_lock_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySiteLockDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySiteLockDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false leave the returned root with no parent layout params and not
    // attached, so the caller must attach it.
    return ViewDataBinding.<ActivitySiteLockDialogBinding>inflateInternal(inflater, R.layout.activity_site_lock_dialog, null, false, component);
  }

  public static ActivitySiteLockDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySiteLockDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is resolved by R.layout.activity_site_lock_dialog, so view must be the root of
    // that layout for the cast to hold.
    return (ActivitySiteLockDialogBinding)bind(component, view, R.layout.activity_site_lock_dialog);
  }
}
