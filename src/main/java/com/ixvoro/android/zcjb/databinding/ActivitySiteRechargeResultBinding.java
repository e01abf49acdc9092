/*
 * Holds typed references to the views of the activity_site_recharge_result layout: five Button
 * fields, two ImageView fields, two LinearLayout fields, six TextView fields and the nested title
 * binding. It also offers static factories that inflate or bind that layout. All factories route
 * through ViewDataBinding.inflateInternal or bind with R.layout.activity_site_recharge_result. The
 * overloads without a component use DataBindingUtil.getDefaultComponent(). The fields are final
 * and set once by the constructor, in its parameter order.
 */
package com.ixvoro.android.zcjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvoro.android.zcjb.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ActivitySiteRechargeResultBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFinish;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final Button btnPayAgain;

  @NonNull
  public final Button btnQuery;

  @NonNull
  public final Button btnViewBalance;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final ImageView ivStateIcon;

  @NonNull
  public final LinearLayout llFinish;

  @NonNull
  public final LinearLayout llProcessing;

  /**
   * A binding rather than a view: the included title layout's views are reached through its own
   * fields.
   */
  @NonNull
  public final LayoutTitleBinding title;

  @NonNull
  public final TextView tvActualAmount;

  @NonNull
  public final TextView tvChargeAmount;

  @NonNull
  public final TextView tvRateAmount;

  @NonNull
  public final TextView tvStateDesc;

  @NonNull
  public final TextView tvStateDescDetail;

  @NonNull
  public final TextView tvStateDescLockDetail;

  /**
   * The arguments are matched by position only, and several share a type, so the compiler cannot
   * catch a swap. The order here and in the subclass call must agree.
   */
  protected ActivitySiteRechargeResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFinish,
      Button btnPay,
      Button btnPayAgain,
      Button btnQuery,
      Button btnViewBalance,
      ImageView ivState,
      ImageView ivStateIcon,
      LinearLayout llFinish,
      LinearLayout llProcessing,
      LayoutTitleBinding title,
      TextView tvActualAmount,
      TextView tvChargeAmount,
      TextView tvRateAmount,
      TextView tvStateDesc,
      TextView tvStateDescDetail,
      TextView tvStateDescLockDetail) {
    // _localFieldCount sizes the base class's table of observed fields. Every other argument is
    // stored as it arrives.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFinish = btnFinish;
    this.btnPay = btnPay;
    this.btnPayAgain = btnPayAgain;
    this.btnQuery = btnQuery;
    this.btnViewBalance = btnViewBalance;
    this.ivState = ivState;
    this.ivStateIcon = ivStateIcon;
    this.llFinish = llFinish;
    this.llProcessing = llProcessing;
    this.title = title;
    this.tvActualAmount = tvActualAmount;
    this.tvChargeAmount = tvChargeAmount;
    this.tvRateAmount = tvRateAmount;
    this.tvStateDesc = tvStateDesc;
    this.tvStateDescDetail = tvStateDescDetail;
    this.tvStateDescLockDetail = tvStateDescLockDetail;
  }

  @NonNull
  public static ActivitySiteRechargeResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySiteRechargeResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only lends its
    // layout params.
    return ViewDataBinding.<ActivitySiteRechargeResultBinding>inflateInternal(inflater, R.layout.activity_site_recharge_result, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySiteRechargeResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySiteRechargeResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<ActivitySiteRechargeResultBinding>inflateInternal(inflater, R.layout.activity_site_recharge_result, null, false, component);
  }

  public static ActivitySiteRechargeResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySiteRechargeResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is resolved by R.layout.activity_site_recharge_result, so view must be the root
    // of that layout.
    return (ActivitySiteRechargeResultBinding)bind(component, view, R.layout.activity_site_recharge_result);
  }
}
