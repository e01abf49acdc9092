/*
 * Declares the layout_panel_item binding, with two final TextView fields and two final ImageView
 * fields plus the static inflate and bind factories. Inflating creates the tree from the layout
 * resource; binding wraps an existing one. The overloads without a component supply the default
 * binding component and delegate. LayoutPanelItemBindingImpl passes the views through the
 * protected constructor, and they stay fixed afterwards.
 */
package com.ixvoro.android.zcjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvoro.android.zcjb.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class LayoutPanelItemBinding extends ViewDataBinding {
  /**
   * Each field is final and assigned once; two are ImageViews and two are TextViews.
   */
  @NonNull
  public final TextView descView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvDesc;

  /**
   * Copies each argument to its matching field. The caller may pass the same view for more than
   * one parameter.
   */
  protected LayoutPanelItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descView,
      ImageView iconView,
      ImageView ivIcon,
      TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descView = descView;
    this.iconView = iconView;
    this.ivIcon = ivIcon;
    this.tvDesc = tvDesc;
  }

  @NonNull
  public static LayoutPanelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPanelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the resource to inflate and the binding class the library creates.
    return ViewDataBinding.<LayoutPanelItemBinding>inflateInternal(inflater, R.layout.layout_panel_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPanelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPanelItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the root gets no container layout parameters until it is added.
    return ViewDataBinding.<LayoutPanelItemBinding>inflateInternal(inflater, R.layout.layout_panel_item, null, false, component);
  }

  public static LayoutPanelItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPanelItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a tree inflated from layout_panel_item.
    return (LayoutPanelItemBinding)bind(component, view, R.layout.layout_panel_item);
  }
}
