/*
 * Exposes the four TextViews of the item_electronic_sheet_record layout as typed fields for a
 * record row. It also supplies static factories that inflate that layout or bind a view already
 * built from it. Every overload without a component argument forwards with DataBindingUtil's
 * default component. The deprecated overloads then call ViewDataBinding with
 * R.layout.item_electronic_sheet_record. The fields are filled once, through the protected
 * constructor, by a subclass that maps the layout.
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

public abstract class ItemElectronicSheetRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvElectronicSheetItemDate;

  @NonNull
  public final TextView tvElectronicSheetItemNum;

  @NonNull
  public final TextView tvElectronicSheetItemOperation;

  @NonNull
  public final TextView tvElectronicSheetItemRemark;

  /**
   * Copies the four TextViews into their fields in parameter order; a subclass must pass them in
   * exactly this order.
   */
  protected ItemElectronicSheetRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvElectronicSheetItemDate,
      TextView tvElectronicSheetItemNum,
      TextView tvElectronicSheetItemOperation,
      TextView tvElectronicSheetItemRemark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvElectronicSheetItemDate = tvElectronicSheetItemDate;
    this.tvElectronicSheetItemNum = tvElectronicSheetItemNum;
    this.tvElectronicSheetItemOperation = tvElectronicSheetItemOperation;
    this.tvElectronicSheetItemRemark = tvElectronicSheetItemRemark;
  }

  @NonNull
  public static ItemElectronicSheetRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, root is used only for layout parameters and the caller attaches
    // the row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemElectronicSheetRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the record layout through ViewDataBinding and casts the binding it returns.
    return ViewDataBinding.<ItemElectronicSheetRecordBinding>inflateInternal(inflater, R.layout.item_electronic_sheet_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemElectronicSheetRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the row is created detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemElectronicSheetRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing null and false creates a row that belongs to no container yet.
    return ViewDataBinding.<ItemElectronicSheetRecordBinding>inflateInternal(inflater, R.layout.item_electronic_sheet_record, null, false, component);
  }

  public static ItemElectronicSheetRecordBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component instead of inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemElectronicSheetRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_electronic_sheet_record.
    return (ItemElectronicSheetRecordBinding)bind(component, view, R.layout.item_electronic_sheet_record);
  }
}
