/*
 * Declares fields for three buttons and five text views in the
 * item_want_send_best_site_express_record layout, plus static methods that create a binding for
 * that layout. Each inflate or bind overload without a component gets DataBindingUtil's default
 * component and forwards to the matching deprecated overload. That overload calls ViewDataBinding
 * with this layout's resource ID and casts the result to this type. The subclass constructor
 * assigns each field once, and the fields are final, so callers can hold onto them but cannot
 * replace them.
 */
package com.ixvoro.android.zcjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvoro.android.zcjb.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ItemWantSendBestSiteExpressRecordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnWantSendBestItemChangeEmployee;

  @NonNull
  public final Button btnWantSendBestItemChangeExpress;

  @NonNull
  public final Button btnWantSendBestItemDetail;

  @NonNull
  public final TextView tvWantSendBestItemAddress;

  @NonNull
  public final TextView tvWantSendBestItemBillCode;

  @NonNull
  public final TextView tvWantSendBestItemContactStatus;

  @NonNull
  public final TextView tvWantSendBestItemEmployeeName;

  @NonNull
  public final TextView tvWantSendBestItemInnerStatus;

  /**
   * Parameters are ordered alphabetically by field name, which puts the three btn fields before
   * the five tv fields. The subclass must pass its views in this order, or buttons and text views
   * would be assigned to the wrong fields.
   */
  protected ItemWantSendBestSiteExpressRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnWantSendBestItemChangeEmployee,
      Button btnWantSendBestItemChangeExpress,
      Button btnWantSendBestItemDetail,
      TextView tvWantSendBestItemAddress,
      TextView tvWantSendBestItemBillCode,
      TextView tvWantSendBestItemContactStatus,
      TextView tvWantSendBestItemEmployeeName,
      TextView tvWantSendBestItemInnerStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWantSendBestItemChangeEmployee = btnWantSendBestItemChangeEmployee;
    this.btnWantSendBestItemChangeExpress = btnWantSendBestItemChangeExpress;
    this.btnWantSendBestItemDetail = btnWantSendBestItemDetail;
    this.tvWantSendBestItemAddress = tvWantSendBestItemAddress;
    this.tvWantSendBestItemBillCode = tvWantSendBestItemBillCode;
    this.tvWantSendBestItemContactStatus = tvWantSendBestItemContactStatus;
    this.tvWantSendBestItemEmployeeName = tvWantSendBestItemEmployeeName;
    this.tvWantSendBestItemInnerStatus = tvWantSendBestItemInnerStatus;
  }

  @NonNull
  public static ItemWantSendBestSiteExpressRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is false, a non-null root only gives the new view its layout parameters;
    // when true, the view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWantSendBestSiteExpressRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Calls inflateInternal with item_want_send_best_site_express_record; the explicit type
    // argument types the returned binding.
    return ViewDataBinding.<ItemWantSendBestSiteExpressRecordBinding>inflateInternal(inflater, R.layout.item_want_send_best_site_express_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWantSendBestSiteExpressRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view is detached and has no container layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWantSendBestSiteExpressRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes null for the parent and false for attachToRoot, with the component supplied by the
    // caller.
    return ViewDataBinding.<ItemWantSendBestSiteExpressRecordBinding>inflateInternal(inflater, R.layout.item_want_send_best_site_express_record, null, false, component);
  }

  public static ItemWantSendBestSiteExpressRecordBinding bind(@NonNull View view) {
    // Uses the default component to bind a view that already exists.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWantSendBestSiteExpressRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a hierarchy already inflated from item_want_send_best_site_express_record; the cast
    // assumes the binding found belongs to this layout.
    return (ItemWantSendBestSiteExpressRecordBinding)bind(component, view, R.layout.item_want_send_best_site_express_record);
  }
}
