/*
 * Gives typed access to the activity_recharge_record_detail layout: the binding of an included
 * title and six text views. The static inflate and bind methods route to ViewDataBinding helpers
 * keyed by R.layout.activity_recharge_record_detail. The overloads without a component first
 * supply DataBindingUtil.getDefaultComponent(). The generated subclass sets each final field once
 * through the protected constructor, so a caller holding the binding always sees the same view
 * objects.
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

public abstract class ActivityRechargeRecordDetailBinding extends ViewDataBinding {
  /**
   * Holds the nested binding of the included title layout, not a View; it keeps its own rebind
   * state, and the implementation forwards invalidation, pending checks and lifecycle calls to it.
   */
  @NonNull
  public final LayoutTitleBinding title;

  @NonNull
  public final TextView tvActualAmount;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvPayInfo;

  @NonNull
  public final TextView tvPayState;

  @NonNull
  public final TextView tvRateAmount;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Only the generated subclass calls this, with the child binding and text views already located
   * in the inflated tree.
   */
  protected ActivityRechargeRecordDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutTitleBinding title,
      TextView tvActualAmount,
      TextView tvCreateTime,
      TextView tvPayInfo,
      TextView tvPayState,
      TextView tvRateAmount,
      TextView tvTotalAmount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.tvActualAmount = tvActualAmount;
    this.tvCreateTime = tvCreateTime;
    this.tvPayInfo = tvPayInfo;
    this.tvPayState = tvPayState;
    this.tvRateAmount = tvRateAmount;
    this.tvTotalAmount = tvTotalAmount;
  }

  @NonNull
  public static ActivityRechargeRecordDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and defers to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeRecordDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: root supplies layout params, and the new view is added to root
    // only when attachToRoot is true.
    return ViewDataBinding.<ActivityRechargeRecordDetailBinding>inflateInternal(inflater, R.layout.activity_recharge_record_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRechargeRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeRecordDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent and false leave the inflated root detached, without parent layout params,
    // for the caller to attach.
    return ViewDataBinding.<ActivityRechargeRecordDetailBinding>inflateInternal(inflater, R.layout.activity_recharge_record_detail, null, false, component);
  }

  public static ActivityRechargeRecordDetailBinding bind(@NonNull View view) {
    // Supplies the default component and defers to the overload that takes one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRechargeRecordDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the library, which selects the implementation class by layout id; the cast
    // relies on that mapping for activity_recharge_record_detail.
    return (ActivityRechargeRecordDetailBinding)bind(component, view, R.layout.activity_recharge_record_detail);
  }
}
