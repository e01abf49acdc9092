/*
 * Holds typed references to the eleven views of the item_deliver_order_record layout: one Button,
 * two ImageViews, a LinearLayout and seven TextViews. Static factories either inflate that layout
 * or attach to a view already inflated from it. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated ones. Those call ViewDataBinding with
 * R.layout.item_deliver_order_record. Views reach the public fields only through the protected
 * constructor, which a layout-specific subclass calls.
 */
package com.ixvoro.android.zcjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvoro.android.zcjb.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ItemDeliverOrderRecordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView ivLate;

  @NonNull
  public final ImageView lateTag;

  @NonNull
  public final LinearLayout layoutRequireTime;

  @NonNull
  public final TextView tvCar;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvCenterName;

  @NonNull
  public final TextView tvDriver;

  @NonNull
  public final TextView tvRequireTime;

  @NonNull
  public final TextView tvSendDate;

  @NonNull
  public final TextView tvStatus;

  /**
   * Stores each view argument in the field of the same name, in parameter order; the first three
   * arguments go to ViewDataBinding.
   */
  protected ItemDeliverOrderRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel,
      ImageView ivLate,
      ImageView lateTag,
      LinearLayout layoutRequireTime,
      TextView tvCar,
      TextView tvCenter,
      TextView tvCenterName,
      TextView tvDriver,
      TextView tvRequireTime,
      TextView tvSendDate,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.ivLate = ivLate;
    this.lateTag = lateTag;
    this.layoutRequireTime = layoutRequireTime;
    this.tvCar = tvCar;
    this.tvCenter = tvCenter;
    this.tvCenterName = tvCenterName;
    this.tvDriver = tvDriver;
    this.tvRequireTime = tvRequireTime;
    this.tvSendDate = tvSendDate;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ItemDeliverOrderRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the row to root at once; false lets root only provide layout
    // parameters, which suits adapters that attach rows themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeliverOrderRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_deliver_order_record through ViewDataBinding and casts the resulting
    // binding to this type.
    return ViewDataBinding.<ItemDeliverOrderRecordBinding>inflateInternal(inflater, R.layout.item_deliver_order_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeliverOrderRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the row is created detached and without parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeliverOrderRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false leaves the new row unattached; the caller decides where
    // it goes.
    return ViewDataBinding.<ItemDeliverOrderRecordBinding>inflateInternal(inflater, R.layout.item_deliver_order_record, null, false, component);
  }

  public static ItemDeliverOrderRecordBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating, filling in the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeliverOrderRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_deliver_order_record, because the binding returned by
    // ViewDataBinding is cast to this type.
    return (ItemDeliverOrderRecordBinding)bind(component, view, R.layout.item_deliver_order_record);
  }
}
