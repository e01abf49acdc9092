/*
 * Binds the activity_want_send_detail layout, exposing its toolbar and ten labels as typed final
 * fields. The labels cover contact details (name, phone, address), bill details (date, express
 * number, bill number, the two employee names) and two status values. Static inflate and bind
 * methods either create the view tree or attach to an existing one. Each method without a
 * component supplies DataBindingUtil.getDefaultComponent() and forwards to its twin, which passes
 * the layout id to ViewDataBinding so the concrete subclass fills these fields.
 */
package com.ixvoro.android.zcjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvoro.android.zcjb.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ActivityWantSendDetailBinding extends ViewDataBinding {
  /**
   * The toolbar field keeps the tbWantSendBest name, so the detail layout uses the same toolbar id
   * as activity_want_send_best.
   */
  @NonNull
  public final Toolbar tbWantSendBest;

  @NonNull
  public final TextView tvWantSendBestSendBillsDate;

  @NonNull
  public final TextView tvWantSendBestSendBillsExpressNum;

  @NonNull
  public final TextView tvWantSendBestSendBillsGetEmployee;

  @NonNull
  public final TextView tvWantSendBestSendBillsNum;

  @NonNull
  public final TextView tvWantSendBestSendBillsReceiveEmployee;

  @NonNull
  public final TextView tvWantSendBestSendInfoAddress;

  @NonNull
  public final TextView tvWantSendBestSendInfoName;

  @NonNull
  public final TextView tvWantSendBestSendInfoPhone;

  @NonNull
  public final TextView tvWantSendBestSendStatusContact;

  @NonNull
  public final TextView tvWantSendBestSendStatusInner;

  /**
   * All eleven views arrive in alphabetical order of field name; the subclass maps each one from a
   * slot number set by a different order, so arguments must be matched by position with care.
   */
  protected ActivityWantSendDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar tbWantSendBest,
      TextView tvWantSendBestSendBillsDate,
      TextView tvWantSendBestSendBillsExpressNum,
      TextView tvWantSendBestSendBillsGetEmployee,
      TextView tvWantSendBestSendBillsNum,
      TextView tvWantSendBestSendBillsReceiveEmployee,
      TextView tvWantSendBestSendInfoAddress,
      TextView tvWantSendBestSendInfoName,
      TextView tvWantSendBestSendInfoPhone,
      TextView tvWantSendBestSendStatusContact,
      TextView tvWantSendBestSendStatusInner) {
    // The base class receives the component, the root view and the count of observed fields before
    // the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.tbWantSendBest = tbWantSendBest;
    this.tvWantSendBestSendBillsDate = tvWantSendBestSendBillsDate;
    this.tvWantSendBestSendBillsExpressNum = tvWantSendBestSendBillsExpressNum;
    this.tvWantSendBestSendBillsGetEmployee = tvWantSendBestSendBillsGetEmployee;
    this.tvWantSendBestSendBillsNum = tvWantSendBestSendBillsNum;
    this.tvWantSendBestSendBillsReceiveEmployee = tvWantSendBestSendBillsReceiveEmployee;
    this.tvWantSendBestSendInfoAddress = tvWantSendBestSendInfoAddress;
    this.tvWantSendBestSendInfoName = tvWantSendBestSendInfoName;
    this.tvWantSendBestSendInfoPhone = tvWantSendBestSendInfoPhone;
    this.tvWantSendBestSendStatusContact = tvWantSendBestSendStatusContact;
    this.tvWantSendBestSendStatusInner = tvWantSendBestSendStatusInner;
  }

  @NonNull
  public static ActivityWantSendDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true and root is non-null, the detail tree is placed under root;
    // otherwise it is returned on its own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWantSendDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id alone selects which concrete binding ViewDataBinding creates and returns.
    return ViewDataBinding.<ActivityWantSendDetailBinding>inflateInternal(inflater, R.layout.activity_want_send_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWantSendDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWantSendDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means no container layout parameters reach the root, and the tree is returned
    // detached.
    return ViewDataBinding.<ActivityWantSendDetailBinding>inflateInternal(inflater, R.layout.activity_want_send_detail, null, false, component);
  }

  public static ActivityWantSendDetailBinding bind(@NonNull View view) {
    // Uses the default component for a view already inflated from activity_want_send_detail.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWantSendDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast result carries the eleven typed fields for that existing view instead of a newly
    // inflated tree.
    return (ActivityWantSendDetailBinding)bind(component, view, R.layout.activity_want_send_detail);
  }
}
