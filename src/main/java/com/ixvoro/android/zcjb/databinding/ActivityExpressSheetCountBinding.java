/*
 * Binds the activity_express_sheet_count layout, exposing a toolbar, a TabLayout and a FrameLayout
 * named as a fragment container as final fields. Static inflate overloads without a component pass
 * DataBindingUtil's default component to the overloads that take one. Those call
 * ViewDataBinding.inflateInternal with this layout id, while bind resolves an existing view
 * through ViewDataBinding.bind with the same id.
 */
package com.ixvoro.android.zcjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.tabs.TabLayout;
import com.ixvoro.android.zcjb.R;
import java.lang.Deprecated;
import java.lang.Object;

/**
 * Abstract; instances are produced only by inflate or bind, which return the subclass for this
 * layout.
 */
public abstract class ActivityExpressSheetCountBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar viewToolbar;

  /**
   * The three views are stored once and never reassigned, since the fields are final.
   */
  protected ActivityExpressSheetCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer,
      TabLayout tabLayout,
      Toolbar viewToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.tabLayout = tabLayout;
    this.viewToolbar = viewToolbar;
  }

  @NonNull
  public static ActivityExpressSheetCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExpressSheetCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // LayoutInflater semantics apply: attachToRoot true adds the layout to root, and a null root
    // drops the XML root's layout params.
    return ViewDataBinding.<ActivityExpressSheetCountBinding>inflateInternal(inflater, R.layout.activity_express_sheet_count, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExpressSheetCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExpressSheetCountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent, leaving attachment to the caller.
    return ViewDataBinding.<ActivityExpressSheetCountBinding>inflateInternal(inflater, R.layout.activity_express_sheet_count, null, false, component);
  }

  public static ActivityExpressSheetCountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExpressSheetCountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from activity_express_sheet_count.
    return (ActivityExpressSheetCountBinding)bind(component, view, R.layout.activity_express_sheet_count);
  }
}
