/*
 * Holds the three TextViews of the layout_radar_item layout as final fields and offers static ways
 * to get an instance: inflate a new copy of the layout, or bind to a view that already holds it.
 * Each inflate overload without a component passes the default component to its deprecated twin,
 * which calls inflateInternal with this layout's id.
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

public abstract class LayoutRadarItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreName;

  /**
   * Takes the views in the order index, score, score name, after the base constructor has stored
   * the component, root and local field count.
   */
  protected LayoutRadarItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvIndex,
      TextView tvScore,
      TextView tvScoreName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvIndex = tvIndex;
    this.tvScore = tvScore;
    this.tvScoreName = tvScoreName;
  }

  /**
   * root may be null; when attachToRoot is true the new view is added to root, otherwise root only
   * supplies layout parameters.
   */
  @NonNull
  public static LayoutRadarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRadarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRadarItemBinding>inflateInternal(inflater, R.layout.layout_radar_item, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated view is returned detached.
   */
  @NonNull
  public static LayoutRadarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRadarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutRadarItemBinding>inflateInternal(inflater, R.layout.layout_radar_item, null, false, component);
  }

  /**
   * Finds or creates the binding for a view that already holds this layout, with the default
   * component.
   */
  public static LayoutRadarItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRadarItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base result is cast to this type.
    return (LayoutRadarItemBinding)bind(component, view, R.layout.layout_radar_item);
  }
}
