/*
 * Declares six text-view fields for item_fragment_express_sheet_store and the static inflate and
 * bind factories, each resolving through ViewDataBinding with that layout id. Overloads without a
 * component argument fill in DataBindingUtil's default component. The concrete subclass decides
 * which inflated view goes into each field.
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

public abstract class ItemFragmentExpressSheetStoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView remainNumText;

  @NonNull
  public final TextView shopCusNameText;

  @NonNull
  public final TextView shopNameText;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtCusName;

  @NonNull
  public final TextView txtName;

  /**
   * Fields are assigned purely by position, so the subclass's argument order decides the view in
   * each field; the order here is alphabetical by field name.
   */
  protected ItemFragmentExpressSheetStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView remainNumText,
      TextView shopCusNameText,
      TextView shopNameText,
      TextView txtCount,
      TextView txtCusName,
      TextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.remainNumText = remainNumText;
    this.shopCusNameText = shopCusNameText;
    this.shopNameText = shopNameText;
    this.txtCount = txtCount;
    this.txtCusName = txtCusName;
    this.txtName = txtName;
  }

  @NonNull
  public static ItemFragmentExpressSheetStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFragmentExpressSheetStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFragmentExpressSheetStoreBinding>inflateInternal(inflater, R.layout.item_fragment_express_sheet_store, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFragmentExpressSheetStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFragmentExpressSheetStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the view stays detached and has no parent layout
    // parameters.
    return ViewDataBinding.<ItemFragmentExpressSheetStoreBinding>inflateInternal(inflater, R.layout.item_fragment_express_sheet_store, null, false, component);
  }

  public static ItemFragmentExpressSheetStoreBinding bind(@NonNull View view) {
    // Uses the default component; the view must be the root of this layout for the cast to
    // succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFragmentExpressSheetStoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFragmentExpressSheetStoreBinding)bind(component, view, R.layout.item_fragment_express_sheet_store);
  }
}
