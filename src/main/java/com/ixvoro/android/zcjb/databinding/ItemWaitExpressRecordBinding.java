/*
 * Declares three text view fields for the item_wait_express_record layout, plus static methods to
 * inflate it or bind an existing view. Overloads without a component use DataBindingUtil's default
 * component and call the deprecated overloads. Those overloads call ViewDataBinding with this
 * layout's resource ID and cast to this type. The fields are final and set once in the
 * constructor.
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

public abstract class ItemWaitExpressRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvWaitTakeExpressAlreadyAmount;

  @NonNull
  public final TextView tvWaitTakeExpressAmountOrRate;

  @NonNull
  public final TextView tvWaitTakeExpressName;

  /**
   * Parameters are alphabetical by field name, so tvWaitTakeExpressName comes third. Callers must
   * keep that order.
   */
  protected ItemWaitExpressRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvWaitTakeExpressAlreadyAmount,
      TextView tvWaitTakeExpressAmountOrRate,
      TextView tvWaitTakeExpressName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvWaitTakeExpressAlreadyAmount = tvWaitTakeExpressAlreadyAmount;
    this.tvWaitTakeExpressAmountOrRate = tvWaitTakeExpressAmountOrRate;
    this.tvWaitTakeExpressName = tvWaitTakeExpressName;
  }

  @NonNull
  public static ItemWaitExpressRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The root, if any, gets the view added only when attachToRoot is true; otherwise it just
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWaitExpressRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_wait_express_record through inflateInternal, which returns the binding typed
    // by the explicit type argument.
    return ViewDataBinding.<ItemWaitExpressRecordBinding>inflateInternal(inflater, R.layout.item_wait_express_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWaitExpressRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so the view is not attached and gets no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWaitExpressRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null as the parent and false for attachToRoot.
    return ViewDataBinding.<ItemWaitExpressRecordBinding>inflateInternal(inflater, R.layout.item_wait_express_record, null, false, component);
  }

  public static ItemWaitExpressRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWaitExpressRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view hierarchy already built from item_wait_express_record and casts the result to
    // this type.
    return (ItemWaitExpressRecordBinding)bind(component, view, R.layout.item_wait_express_record);
  }
}
