/*
 * Gives typed access to the views of the layout_quality_monitor_item layout through eight final
 * view fields, which a subclass constructor fills once. Static factories either inflate a new copy
 * of the layout or attach to a view tree that already holds it. Every inflate overload ends in
 * inflateInternal with this layout's id. Both bind overloads end in the base bind call, and its
 * result is cast to this type. The fields are never reassigned, so a view reference read once
 * stays the same for the binding's life.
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

public abstract class LayoutQualityMonitorItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView dataView;

  @NonNull
  public final TextView descView;

  @NonNull
  public final ImageView enterIconView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvDesc;

  /**
   * Stores the views a subclass hands in, after the base constructor has taken the binding
   * component, root and local field count; nothing here stops one view from being passed for two
   * parameters.
   */
  protected LayoutQualityMonitorItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dataView,
      TextView descView,
      ImageView enterIconView,
      ImageView iconView,
      ImageView ivArrow,
      ImageView ivIcon,
      TextView tvData,
      TextView tvDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dataView = dataView;
    this.descView = descView;
    this.enterIconView = enterIconView;
    this.iconView = iconView;
    this.ivArrow = ivArrow;
    this.ivIcon = ivIcon;
    this.tvData = tvData;
    this.tvDesc = tvDesc;
  }

  /**
   * Uses the default binding component; when attachToRoot is false, root is not added to and only
   * supplies layout parameters for the inflated view.
   */
  @NonNull
  public static LayoutQualityMonitorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutQualityMonitorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutQualityMonitorItemBinding>inflateInternal(inflater, R.layout.layout_quality_monitor_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the layout's root view gets no parent-made
   * LayoutParams from its layout_ attributes until it is added somewhere.
   */
  @NonNull
  public static LayoutQualityMonitorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutQualityMonitorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutQualityMonitorItemBinding>inflateInternal(inflater, R.layout.layout_quality_monitor_item, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout, using the default component; unlike the inflate
   * methods, the result carries no NonNull mark.
   */
  public static LayoutQualityMonitorItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutQualityMonitorItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id ties the base lookup to this layout, and the general binding it returns is
    // cast to this type.
    return (LayoutQualityMonitorItemBinding)bind(component, view, R.layout.layout_quality_monitor_item);
  }
}
