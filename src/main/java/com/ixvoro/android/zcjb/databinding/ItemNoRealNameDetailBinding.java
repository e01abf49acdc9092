/*
 * Gives typed access to the four text views of the item_no_real_name_detail layout. Each inflate
 * or bind method hands the layout id to ViewDataBinding, which finds the views and builds the
 * matching concrete subclass through the protected constructor. The fields are final and set only
 * in that constructor.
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

public abstract class ItemNoRealNameDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNoRealNameBillcode;

  @NonNull
  public final TextView tvNoRealNameTakeEmployee;

  @NonNull
  public final TextView tvNoRealNameTakeSite;

  @NonNull
  public final TextView tvNoRealNameTakeTime;

  /**
   * The parameter order, billcode then employee, site and time, is the order a subclass must pass
   * its located views in.
   */
  protected ItemNoRealNameDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvNoRealNameBillcode,
      TextView tvNoRealNameTakeEmployee,
      TextView tvNoRealNameTakeSite,
      TextView tvNoRealNameTakeTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNoRealNameBillcode = tvNoRealNameBillcode;
    this.tvNoRealNameTakeEmployee = tvNoRealNameTakeEmployee;
    this.tvNoRealNameTakeSite = tvNoRealNameTakeSite;
    this.tvNoRealNameTakeTime = tvNoRealNameTakeTime;
  }

  @NonNull
  public static ItemNoRealNameDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default binding component and otherwise behaves like the four-argument version.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoRealNameDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A true attachToRoot adds the inflated view to root; with a null root the view stays detached
    // whatever the flag says.
    return ViewDataBinding.<ItemNoRealNameDetailBinding>inflateInternal(inflater, R.layout.item_no_real_name_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNoRealNameDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoRealNameDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Never attaches the result, because the parent is null and attaching is false.
    return ViewDataBinding.<ItemNoRealNameDetailBinding>inflateInternal(inflater, R.layout.item_no_real_name_detail, null, false, component);
  }

  public static ItemNoRealNameDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNoRealNameDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding by this layout id, so a view from any other layout can't
    // produce this type.
    return (ItemNoRealNameDetailBinding)bind(component, view, R.layout.item_no_real_name_detail);
  }
}
