/*
 * Holds the ConstraintLayout and two TextViews of the item_electronic_sheet_big_site layout as
 * typed fields. It also provides static factories to inflate the layout or bind an existing view
 * of it. Overloads without a component fill in DataBindingUtil's default component and forward to
 * the deprecated overloads. Those call ViewDataBinding with
 * R.layout.item_electronic_sheet_big_site. A layout-specific subclass supplies the views through
 * the protected constructor.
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

public abstract class ItemElectronicSheetBigSiteBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clElectronicSheetBigSiteItem;

  @NonNull
  public final TextView tvElectronicSheetBigSiteCustomerName;

  @NonNull
  public final TextView tvElectronicSheetBigSiteName;

  /**
   * Assigns the three views to their fields in parameter order and hands the component, root and
   * field count to ViewDataBinding.
   */
  protected ItemElectronicSheetBigSiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clElectronicSheetBigSiteItem,
      TextView tvElectronicSheetBigSiteCustomerName,
      TextView tvElectronicSheetBigSiteName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clElectronicSheetBigSiteItem = clElectronicSheetBigSiteItem;
    this.tvElectronicSheetBigSiteCustomerName = tvElectronicSheetBigSiteCustomerName;
    this.tvElectronicSheetBigSiteName = tvElectronicSheetBigSiteName;
  }

  @NonNull
  public static ItemElectronicSheetBigSiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether root becomes the parent now or only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemElectronicSheetBigSiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates the layout id and returns its binding, which is cast to this type.
    return ViewDataBinding.<ItemElectronicSheetBigSiteBinding>inflateInternal(inflater, R.layout.item_electronic_sheet_big_site, root, attachToRoot, component);
  }

  @NonNull
  public static ItemElectronicSheetBigSiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row starts detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemElectronicSheetBigSiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and false leave the row unattached and without parent layout parameters.
    return ViewDataBinding.<ItemElectronicSheetBigSiteBinding>inflateInternal(inflater, R.layout.item_electronic_sheet_big_site, null, false, component);
  }

  public static ItemElectronicSheetBigSiteBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemElectronicSheetBigSiteBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_electronic_sheet_big_site for the cast to this
    // type to hold.
    return (ItemElectronicSheetBigSiteBinding)bind(component, view, R.layout.item_electronic_sheet_big_site);
  }
}
