/*
 * Declares typed fields for the seven text views in the item_today_sign_rate layout, plus static
 * methods that inflate the layout or bind an existing view to it. Overloads that take no component
 * use DataBindingUtil's default component and pass it to the deprecated overloads. Those overloads
 * call ViewDataBinding with this layout's resource ID and cast the result. Only the subclass
 * constructor assigns the fields, so they stay fixed for the binding's life.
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

public abstract class ItemTodaySignRateBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTodaySignRate1200;

  @NonNull
  public final TextView tvTodaySignRate1400;

  @NonNull
  public final TextView tvTodaySignRate1600;

  @NonNull
  public final TextView tvTodaySignRate1800;

  @NonNull
  public final TextView tvTodaySignRate2000;

  @NonNull
  public final TextView tvTodaySignRate2400;

  @NonNull
  public final TextView tvTodaySignRateName;

  /**
   * Parameter order is alphabetical by field name, so tvTodaySignRateName comes last. A subclass
   * must pass its views in exactly this order.
   */
  protected ItemTodaySignRateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTodaySignRate1200,
      TextView tvTodaySignRate1400,
      TextView tvTodaySignRate1600,
      TextView tvTodaySignRate1800,
      TextView tvTodaySignRate2000,
      TextView tvTodaySignRate2400,
      TextView tvTodaySignRateName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTodaySignRate1200 = tvTodaySignRate1200;
    this.tvTodaySignRate1400 = tvTodaySignRate1400;
    this.tvTodaySignRate1600 = tvTodaySignRate1600;
    this.tvTodaySignRate1800 = tvTodaySignRate1800;
    this.tvTodaySignRate2000 = tvTodaySignRate2000;
    this.tvTodaySignRate2400 = tvTodaySignRate2400;
    this.tvTodaySignRateName = tvTodaySignRateName;
  }

  @NonNull
  public static ItemTodaySignRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The parent is passed on, and attachToRoot decides whether the new view is added to it or
    // only takes its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTodaySignRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_today_sign_rate through ViewDataBinding.inflateInternal, which returns the
    // binding typed by the explicit type argument.
    return ViewDataBinding.<ItemTodaySignRateBinding>inflateInternal(inflater, R.layout.item_today_sign_rate, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTodaySignRateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the inflated root is neither attached nor given container layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTodaySignRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null for the parent and false for attachToRoot.
    return ViewDataBinding.<ItemTodaySignRateBinding>inflateInternal(inflater, R.layout.item_today_sign_rate, null, false, component);
  }

  public static ItemTodaySignRateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTodaySignRateBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view hierarchy already inflated from item_today_sign_rate, casting the result to
    // this type.
    return (ItemTodaySignRateBinding)bind(component, view, R.layout.item_today_sign_rate);
  }
}
