/*
 * Typed access to a layout inflated from R.layout.fragment_today_sign_rate: six views are kept as
 * public final fields, and static inflate and bind methods create the binding. The
 * two-argument-free inflate overloads and the one-argument bind only add
 * DataBindingUtil.getDefaultComponent and forward to their deprecated twins. Those twins pass the
 * layout id to ViewDataBinding.inflateInternal or bind and cast the result to this type. A
 * subclass supplies the views through the protected constructor, so callers never build this class
 * directly.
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
import androidx.recyclerview.widget.RecyclerView;
import com.ixvoro.android.zcjb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class FragmentTodaySignRateBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView brvList;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final TextView prevButton;

  @NonNull
  public final TextView rateText;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvTodaySignRateDate;

  protected FragmentTodaySignRateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView brvList,
      TextView nextButton,
      TextView prevButton,
      TextView rateText,
      SmartRefreshLayout refreshLayout,
      TextView tvTodaySignRateDate) {
    // The parent constructor runs first; each field is then set once from the arguments in
    // declaration order, so a subclass must pass the views in exactly this parameter order or they
    // land in the wrong fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.brvList = brvList;
    this.nextButton = nextButton;
    this.prevButton = prevButton;
    this.rateText = rateText;
    this.refreshLayout = refreshLayout;
    this.tvTodaySignRateDate = tvTodaySignRateDate;
  }

  @NonNull
  public static FragmentTodaySignRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The app-wide default component is whatever was registered with
    // DataBindingUtil.setDefaultComponent, and may be null when none was.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTodaySignRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true, and
    // returns the binding for it as this type.
    return ViewDataBinding.<FragmentTodaySignRateBinding>inflateInternal(inflater, R.layout.fragment_today_sign_rate, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTodaySignRateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the view is inflated detached, so layout parameters that depend on a
    // container are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTodaySignRateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same path as the four-argument form with root fixed to null and attachToRoot to false.
    return ViewDataBinding.<FragmentTodaySignRateBinding>inflateInternal(inflater, R.layout.fragment_today_sign_rate, null, false, component);
  }

  public static FragmentTodaySignRateBinding bind(@NonNull View view) {
    // For a view that was already inflated from this layout; the layout id passed below ties the
    // view to this binding type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTodaySignRateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the binding is looked up by R.layout.fragment_today_sign_rate, which
    // maps to a subclass of this type.
    return (FragmentTodaySignRateBinding)bind(component, view, R.layout.fragment_today_sign_rate);
  }
}
