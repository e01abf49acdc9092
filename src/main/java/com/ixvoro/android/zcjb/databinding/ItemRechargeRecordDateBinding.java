/*
 * Gives typed access to the single text view of the item_recharge_record_date layout, through
 * static inflate and bind methods that each pass that layout id to ViewDataBinding. The library
 * then builds the concrete binding and passes the located view into the protected constructor.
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

public abstract class ItemRechargeRecordDateBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateText;

  /**
   * Only a subclass calls this, passing the one text view it found.
   */
  protected ItemRechargeRecordDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateText = dateText;
  }

  @NonNull
  public static ItemRechargeRecordDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default binding component; the view joins root only when root is non-null and
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRechargeRecordDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id, so every inflate method depends on item_recharge_record_date
    // existing.
    return ViewDataBinding.<ItemRechargeRecordDateBinding>inflateInternal(inflater, R.layout.item_recharge_record_date, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRechargeRecordDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRechargeRecordDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The result is left detached: no parent is passed and attaching is false.
    return ViewDataBinding.<ItemRechargeRecordDateBinding>inflateInternal(inflater, R.layout.item_recharge_record_date, null, false, component);
  }

  public static ItemRechargeRecordDateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRechargeRecordDateBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from item_recharge_record_date resolves to this binding; the cast
    // narrows the base result.
    return (ItemRechargeRecordDateBinding)bind(component, view, R.layout.item_recharge_record_date);
  }
}
