/*
 * Declares a single text view field for the item_today_sign_rate_title layout, plus the static
 * factory methods for it. The non-deprecated inflate and bind overloads add DataBindingUtil's
 * default component and forward to deprecated overloads. Those overloads call ViewDataBinding with
 * this layout's resource ID and cast the result.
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

public abstract class ItemTodaySignRateTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTodaySignRateTitle;

  /**
   * Keeps the one view that the subclass resolved.
   */
  protected ItemTodaySignRateTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTodaySignRateTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTodaySignRateTitle = tvTodaySignRateTitle;
  }

  @NonNull
  public static ItemTodaySignRateTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the given root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTodaySignRateTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Uses inflateInternal with item_today_sign_rate_title and types the result through the
    // explicit type argument.
    return ViewDataBinding.<ItemTodaySignRateTitleBinding>inflateInternal(inflater, R.layout.item_today_sign_rate_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTodaySignRateTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTodaySignRateTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemTodaySignRateTitleBinding>inflateInternal(inflater, R.layout.item_today_sign_rate_title, null, false, component);
  }

  public static ItemTodaySignRateTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTodaySignRateTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_today_sign_rate_title; the cast assumes the binding
    // found is of this type.
    return (ItemTodaySignRateTitleBinding)bind(component, view, R.layout.item_today_sign_rate_title);
  }
}
