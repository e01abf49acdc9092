/*
 * Exposes the four TextViews of the item_sale_man_record layout as typed final fields. Each static
 * factory either inflates that layout through ViewDataBinding.inflateInternal or wraps an existing
 * view through ViewDataBinding.bind. The result is a subclass instance whose constructor receives
 * the views and stores them here. The overloads without a component argument delegate to the
 * deprecated ones and pass DataBindingUtil.getDefaultComponent().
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

public abstract class ItemSaleManRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreName;

  /**
   * Called by a subclass that has already located the four TextViews. The field assignments below
   * only copy those references.
   */
  protected ItemSaleManRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDate,
      TextView tvIndex,
      TextView tvScore,
      TextView tvScoreName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDate = tvDate;
    this.tvIndex = tvIndex;
    this.tvScore = tvScore;
    this.tvScoreName = tvScoreName;
  }

  @NonNull
  public static ItemSaleManRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The returned binding's root is attached to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSaleManRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // All inflation in this class ends here, with the layout id fixed to item_sale_man_record.
    return ViewDataBinding.<ItemSaleManRecordBinding>inflateInternal(inflater, R.layout.item_sale_man_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSaleManRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSaleManRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent ViewGroup, the inflated root has no parent layout parameters applied and is
    // not attached anywhere.
    return ViewDataBinding.<ItemSaleManRecordBinding>inflateInternal(inflater, R.layout.item_sale_man_record, null, false, component);
  }

  public static ItemSaleManRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSaleManRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The downcast is valid only when the view tree was built from item_sale_man_record.
    return (ItemSaleManRecordBinding)bind(component, view, R.layout.item_sale_man_record);
  }
}
