/*
 * Declares the view fields for the item_electronic_sheet_title layout and the static entry points
 * that produce a binding for it. Every inflate and bind overload lands in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id, and the library
 * picks the concrete subclass. The overloads without a component argument fill in
 * DataBindingUtil's default component. The protected constructor only stores the views it is
 * given, so which view ends up in which field depends on the argument order the subclass uses.
 */
package com.ixvoro.android.zcjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvoro.android.zcjb.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ItemElectronicSheetTitleBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clElectronicSheetTitle;

  @NonNull
  public final TextView tvElectronicSheetTitleCustomerName;

  @NonNull
  public final TextView tvElectronicSheetTitleName;

  @NonNull
  public final TextView tvElectronicSheetTitleNum;

  @NonNull
  public final TextView tvElectronicSheetTitleOperation;

  @NonNull
  public final TextView tvElectronicSheetTitleOperationTwo;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The view parameters
   * are in alphabetical order by field name, so callers must pass views in this order rather than
   * in layout order.
   */
  protected ItemElectronicSheetTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clElectronicSheetTitle,
      TextView tvElectronicSheetTitleCustomerName,
      TextView tvElectronicSheetTitleName,
      TextView tvElectronicSheetTitleNum,
      TextView tvElectronicSheetTitleOperation,
      TextView tvElectronicSheetTitleOperationTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clElectronicSheetTitle = clElectronicSheetTitle;
    this.tvElectronicSheetTitleCustomerName = tvElectronicSheetTitleCustomerName;
    this.tvElectronicSheetTitleName = tvElectronicSheetTitleName;
    this.tvElectronicSheetTitleNum = tvElectronicSheetTitleNum;
    this.tvElectronicSheetTitleOperation = tvElectronicSheetTitleOperation;
    this.tvElectronicSheetTitleOperationTwo = tvElectronicSheetTitleOperationTwo;
  }

  @NonNull
  public static ItemElectronicSheetTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form with the default component; attachToRoot true adds the new
    // view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemElectronicSheetTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemElectronicSheetTitleBinding>inflateInternal(inflater, R.layout.item_electronic_sheet_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemElectronicSheetTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and attachToRoot false, so the view is created without parent layout
    // parameters and left detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemElectronicSheetTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemElectronicSheetTitleBinding>inflateInternal(inflater, R.layout.item_electronic_sheet_title, null, false, component);
  }

  public static ItemElectronicSheetTitleBinding bind(@NonNull View view) {
    // The view must be the root of an item_electronic_sheet_title inflation for the cast in the
    // two-argument bind to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemElectronicSheetTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemElectronicSheetTitleBinding)bind(component, view, R.layout.item_electronic_sheet_title);
  }
}
