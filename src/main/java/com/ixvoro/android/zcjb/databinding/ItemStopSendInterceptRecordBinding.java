/*
 * Binds the five TextViews of the item_stop_send_intercept_record layout to typed final fields.
 * The bill code, operation, send customer, send site and take employee views are each reached
 * through a field named after their view id. Callers get an instance either by inflating through
 * one of four inflate overloads or by wrapping an already inflated view with bind. Every path
 * names R.layout.item_stop_send_intercept_record and hands the work to ViewDataBinding. The
 * subclass constructor supplies the five views, and this constructor stores them unchanged.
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

public abstract class ItemStopSendInterceptRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvStopSendInterceptBillCode;

  @NonNull
  public final TextView tvStopSendInterceptOperation;

  @NonNull
  public final TextView tvStopSendInterceptSendCustomer;

  @NonNull
  public final TextView tvStopSendInterceptSendSite;

  @NonNull
  public final TextView tvStopSendInterceptTakeEmployee;

  /**
   * The _localFieldCount argument goes to the base class unchanged. The five views must already
   * belong to the tree under _root.
   */
  protected ItemStopSendInterceptRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvStopSendInterceptBillCode,
      TextView tvStopSendInterceptOperation,
      TextView tvStopSendInterceptSendCustomer,
      TextView tvStopSendInterceptSendSite,
      TextView tvStopSendInterceptTakeEmployee) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStopSendInterceptBillCode = tvStopSendInterceptBillCode;
    this.tvStopSendInterceptOperation = tvStopSendInterceptOperation;
    this.tvStopSendInterceptSendCustomer = tvStopSendInterceptSendCustomer;
    this.tvStopSendInterceptSendSite = tvStopSendInterceptSendSite;
    this.tvStopSendInterceptTakeEmployee = tvStopSendInterceptTakeEmployee;
  }

  @NonNull
  public static ItemStopSendInterceptRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Shorthand for the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStopSendInterceptRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the inflated root is added to root. Otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemStopSendInterceptRecordBinding>inflateInternal(inflater, R.layout.item_stop_send_intercept_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStopSendInterceptRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, through the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStopSendInterceptRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false means no parent layout parameters and no attachment.
    return ViewDataBinding.<ItemStopSendInterceptRecordBinding>inflateInternal(inflater, R.layout.item_stop_send_intercept_record, null, false, component);
  }

  public static ItemStopSendInterceptRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStopSendInterceptRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view tree built from this layout.
    return (ItemStopSendInterceptRecordBinding)bind(component, view, R.layout.item_stop_send_intercept_record);
  }
}
