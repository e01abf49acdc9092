/*
 * Holds typed references to the eight TextViews of the item_electronic_sheet_small_site layout,
 * covering name, title, count, operation, recycle and send labels as the fields name them. Static
 * factories inflate the layout or wrap a view already inflated from it. The overloads without a
 * component fill in DataBindingUtil's default component and forward to the deprecated ones. Those
 * call ViewDataBinding with R.layout.item_electronic_sheet_small_site. A subclass tied to the
 * layout fills every field through the protected constructor, so the fields are fixed once the
 * binding exists.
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

public abstract class ItemElectronicSheetSmallSiteBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvElectronicSheetSmallSiteCustomerName;

  @NonNull
  public final TextView tvElectronicSheetSmallSiteCustomerNameTitle;

  @NonNull
  public final TextView tvElectronicSheetSmallSiteName;

  @NonNull
  public final TextView tvElectronicSheetSmallSiteNum;

  @NonNull
  public final TextView tvElectronicSheetSmallSiteOperation;

  @NonNull
  public final TextView tvElectronicSheetSmallSiteRecycle;

  @NonNull
  public final TextView tvElectronicSheetSmallSiteSend;

  @NonNull
  public final TextView tvElectronicSheetSmallSiteTitle;

  /**
   * Each of the eight TextViews is assigned to the field of the same name in parameter order; the
   * first three arguments are passed unchanged to ViewDataBinding.
   */
  protected ItemElectronicSheetSmallSiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvElectronicSheetSmallSiteCustomerName,
      TextView tvElectronicSheetSmallSiteCustomerNameTitle,
      TextView tvElectronicSheetSmallSiteName,
      TextView tvElectronicSheetSmallSiteNum,
      TextView tvElectronicSheetSmallSiteOperation,
      TextView tvElectronicSheetSmallSiteRecycle,
      TextView tvElectronicSheetSmallSiteSend,
      TextView tvElectronicSheetSmallSiteTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvElectronicSheetSmallSiteCustomerName = tvElectronicSheetSmallSiteCustomerName;
    this.tvElectronicSheetSmallSiteCustomerNameTitle = tvElectronicSheetSmallSiteCustomerNameTitle;
    this.tvElectronicSheetSmallSiteName = tvElectronicSheetSmallSiteName;
    this.tvElectronicSheetSmallSiteNum = tvElectronicSheetSmallSiteNum;
    this.tvElectronicSheetSmallSiteOperation = tvElectronicSheetSmallSiteOperation;
    this.tvElectronicSheetSmallSiteRecycle = tvElectronicSheetSmallSiteRecycle;
    this.tvElectronicSheetSmallSiteSend = tvElectronicSheetSmallSiteSend;
    this.tvElectronicSheetSmallSiteTitle = tvElectronicSheetSmallSiteTitle;
  }

  @NonNull
  public static ItemElectronicSheetSmallSiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the row joins root immediately; with false, root only lends layout
    // parameters and the caller adds the row later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemElectronicSheetSmallSiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates R.layout.item_electronic_sheet_small_site and returns its binding,
    // which is cast to this type; a null component is allowed.
    return ViewDataBinding.<ItemElectronicSheetSmallSiteBinding>inflateInternal(inflater, R.layout.item_electronic_sheet_small_site, root, attachToRoot, component);
  }

  @NonNull
  public static ItemElectronicSheetSmallSiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row has no container layout parameters until it is added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemElectronicSheetSmallSiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and attachToRoot false give a detached row; the caller must attach it before it
    // can be shown.
    return ViewDataBinding.<ItemElectronicSheetSmallSiteBinding>inflateInternal(inflater, R.layout.item_electronic_sheet_small_site, null, false, component);
  }

  public static ItemElectronicSheetSmallSiteBinding bind(@NonNull View view) {
    // Binds a view that already exists, using the default component, instead of inflating a new
    // row.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemElectronicSheetSmallSiteBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_electronic_sheet_small_site layout, because the result
    // of ViewDataBinding.bind is cast to this binding type.
    return (ItemElectronicSheetSmallSiteBinding)bind(component, view, R.layout.item_electronic_sheet_small_site);
  }
}
