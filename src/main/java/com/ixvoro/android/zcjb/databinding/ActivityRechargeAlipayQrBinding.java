/*
 * Gives typed access to the activity_recharge_alipay_qr layout: an image container, the QR image,
 * a save area, two amount texts and the binding of an included title layout. The static inflate
 * and bind methods route to ViewDataBinding helpers keyed by R.layout.activity_recharge_alipay_qr.
 * The overloads without a component first supply DataBindingUtil.getDefaultComponent(). The
 * generated subclass fills the final fields once through the protected constructor, and they do
 * not change afterwards.
 */
package com.ixvoro.android.zcjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvoro.android.zcjb.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ActivityRechargeAlipayQrBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAlipayImage;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final LinearLayout saveQrLayout;

  /**
   * Holds a nested binding for the included title layout rather than a View, so it has its own
   * rebind state, and the implementation forwards invalidation, pending checks and lifecycle calls
   * to it.
   */
  @NonNull
  public final LayoutTitleBinding title;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountDetail;

  /**
   * Only the generated subclass calls this, with the views and child binding it found in the
   * inflated tree; each value is stored once in a final field.
   */
  protected ActivityRechargeAlipayQrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAlipayImage,
      ImageView qrImage,
      LinearLayout saveQrLayout,
      LayoutTitleBinding title,
      TextView tvAmount,
      TextView tvAmountDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAlipayImage = clAlipayImage;
    this.qrImage = qrImage;
    this.saveQrLayout = saveQrLayout;
    this.title = title;
    this.tvAmount = tvAmount;
    this.tvAmountDetail = tvAmountDetail;
  }

  @NonNull
  public static ActivityRechargeAlipayQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, then defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeAlipayQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is not added
    // to it, as LayoutInflater defines.
    return ViewDataBinding.<ActivityRechargeAlipayQrBinding>inflateInternal(inflater, R.layout.activity_recharge_alipay_qr, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRechargeAlipayQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRechargeAlipayQrBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root has no parent layout
    // params until the caller places it.
    return ViewDataBinding.<ActivityRechargeAlipayQrBinding>inflateInternal(inflater, R.layout.activity_recharge_alipay_qr, null, false, component);
  }

  public static ActivityRechargeAlipayQrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRechargeAlipayQrBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the library, which picks the implementation class from the layout id; the cast
    // depends on that mapping for activity_recharge_alipay_qr.
    return (ActivityRechargeAlipayQrBinding)bind(component, view, R.layout.activity_recharge_alipay_qr);
  }
}
