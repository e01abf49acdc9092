/*
 * Declares the layout_oa_item binding, with two final TextView fields, the title and the date-time
 * view, plus the static inflate and bind factories. The factories either inflate the layout
 * resource or wrap a tree that is already inflated. Component-less overloads pass the default
 * binding component and forward. LayoutOaItemBindingImpl builds the instance and passes both views
 * to the protected constructor.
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

public abstract class LayoutOaItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateTimeView;

  @NonNull
  public final TextView titleView;

  /**
   * The two views are stored as given; the subclass supplies them from its mapped array.
   */
  protected LayoutOaItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateTimeView,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTimeView = dateTimeView;
    this.titleView = titleView;
  }

  @NonNull
  public static LayoutOaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id tells the library which resource to inflate and which binding to build.
    return ViewDataBinding.<LayoutOaItemBinding>inflateInternal(inflater, R.layout.layout_oa_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutOaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutOaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Because no parent is passed, the root has no container layout parameters until it is
    // attached.
    return ViewDataBinding.<LayoutOaItemBinding>inflateInternal(inflater, R.layout.layout_oa_item, null, false, component);
  }

  public static LayoutOaItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOaItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a tree inflated from layout_oa_item; otherwise the cast does not hold.
    return (LayoutOaItemBinding)bind(component, view, R.layout.layout_oa_item);
  }
}
