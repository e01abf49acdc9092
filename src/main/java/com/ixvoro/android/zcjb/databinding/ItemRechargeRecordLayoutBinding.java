/*
 * Gives typed access to the views of the item_recharge_record_layout resource, which are one
 * ImageView and three TextViews held in final public fields. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id. Both bind overloads go through
 * ViewDataBinding.bind. Either way the caller gets back a subclass instance whose fields were
 * filled from the view tree. The fields are assigned once, in the constructor, and are never
 * reassigned.
 */
package com.ixvoro.android.zcjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvoro.android.zcjb.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ItemRechargeRecordLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView payTypeView;

  @NonNull
  public final TextView tvPayAmount;

  @NonNull
  public final TextView tvPayState;

  @NonNull
  public final TextView tvPayTime;

  /**
   * Only subclasses build this. They pass in views already found in the tree, and _localFieldCount
   * tells the base class how many observable fields it must track.
   */
  protected ItemRechargeRecordLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView payTypeView,
      TextView tvPayAmount,
      TextView tvPayState,
      TextView tvPayTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payTypeView = payTypeView;
    this.tvPayAmount = tvPayAmount;
    this.tvPayState = tvPayState;
    this.tvPayTime = tvPayTime;
  }

  @NonNull
  public static ItemRechargeRecordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the app-wide default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRechargeRecordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the returned binding's
    // root view is not added to it.
    return ViewDataBinding.<ItemRechargeRecordLayoutBinding>inflateInternal(inflater, R.layout.item_recharge_record_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRechargeRecordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRechargeRecordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and no attachment, so no parent layout parameters are applied to
    // the root view.
    return ViewDataBinding.<ItemRechargeRecordLayoutBinding>inflateInternal(inflater, R.layout.item_recharge_record_layout, null, false, component);
  }

  public static ItemRechargeRecordLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRechargeRecordLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on ViewDataBinding.bind returning the binding that was created for this
    // layout id.
    return (ItemRechargeRecordLayoutBinding)bind(component, view, R.layout.item_recharge_record_layout);
  }
}
