/*
 * Holds the four text views of the item_express_cost_record layout. It also offers inflate and
 * bind factories that all resolve through ViewDataBinding with that layout id. Overloads lacking a
 * component use DataBindingUtil's default, and the library chooses the concrete binding, so
 * callers receive this abstract type.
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

public abstract class ItemExpressCostRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCostObject;

  @NonNull
  public final TextView tvSendBills;

  @NonNull
  public final TextView tvSingleCost;

  @NonNull
  public final TextView tvTotalCost;

  /**
   * Parameters follow field-name order, and the subclass must pass views in this order for each
   * field to hold the right view.
   */
  protected ItemExpressCostRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCostObject,
      TextView tvSendBills,
      TextView tvSingleCost,
      TextView tvTotalCost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCostObject = tvCostObject;
    this.tvSendBills = tvSendBills;
    this.tvSingleCost = tvSingleCost;
    this.tvTotalCost = tvTotalCost;
  }

  @NonNull
  public static ItemExpressCostRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExpressCostRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemExpressCostRecordBinding>inflateInternal(inflater, R.layout.item_express_cost_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemExpressCostRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemExpressCostRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the view gets no parent layout parameters and stays detached.
    return ViewDataBinding.<ItemExpressCostRecordBinding>inflateInternal(inflater, R.layout.item_express_cost_record, null, false, component);
  }

  public static ItemExpressCostRecordBinding bind(@NonNull View view) {
    // The cast in the two-argument form needs a view inflated from item_express_cost_record.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemExpressCostRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemExpressCostRecordBinding)bind(component, view, R.layout.item_express_cost_record);
  }
}
