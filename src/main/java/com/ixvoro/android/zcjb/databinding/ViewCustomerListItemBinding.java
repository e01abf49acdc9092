/*
 * Binds the customer list row layout to three text views and offers two ways to get such a
 * binding: inflate a new row, with or without a parent, or bind a view already inflated from the
 * same layout. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated ones. Those do the work through ViewDataBinding's inflateInternal or bind, using the
 * row's layout id.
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

/**
 * The three view fields are set once in the constructor and never change; the subclass decides
 * which inflated view goes to which field.
 */
public abstract class ViewCustomerListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView statusText;

  protected ViewCustomerListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText,
      TextView phoneText,
      TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.statusText = statusText;
  }

  @NonNull
  public static ViewCustomerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCustomerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the row is not added to it,
    // which is how list adapters need it; true adds the row to root at once.
    return ViewDataBinding.<ViewCustomerListItemBinding>inflateInternal(inflater, R.layout.view_customer_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCustomerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewCustomerListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewCustomerListItemBinding>inflateInternal(inflater, R.layout.view_customer_list_item, null, false, component);
  }

  public static ViewCustomerListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCustomerListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewCustomerListItemBinding)bind(component, view, R.layout.view_customer_list_item);
  }
}
