/*
 * Gives typed access to the views of the item_goods_apply_detail_record layout, and offers static
 * ways to get one: inflate the layout fresh, or bind a view already inflated from it. Every path
 * ends in ViewDataBinding, which builds the concrete subclass and passes the views it found into
 * this constructor. The six view fields are set once there and cannot be replaced afterwards.
 */
package com.ixvoro.android.zcjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvoro.android.zcjb.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ItemGoodsApplyDetailRecordBinding extends ViewDataBinding {
  @NonNull
  public final View bgGoodsApplyCircle;

  /**
   * The layout's root; the concrete subclass takes it from slot 0 of the located views.
   */
  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final TextView tvGoodsApplyDetailRecordContent;

  @NonNull
  public final TextView tvGoodsApplyDetailRecordDate;

  @NonNull
  public final TextView tvGoodsApplyDetailRecordEvent;

  @NonNull
  public final TextView tvGoodsApplyDetailRecordOperator;

  /**
   * Only a subclass can call this, once its views are located; _localFieldCount tells the base
   * class how many observable fields it must watch.
   */
  protected ItemGoodsApplyDetailRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgGoodsApplyCircle,
      LinearLayout itemRoot,
      TextView tvGoodsApplyDetailRecordContent,
      TextView tvGoodsApplyDetailRecordDate,
      TextView tvGoodsApplyDetailRecordEvent,
      TextView tvGoodsApplyDetailRecordOperator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgGoodsApplyCircle = bgGoodsApplyCircle;
    this.itemRoot = itemRoot;
    this.tvGoodsApplyDetailRecordContent = tvGoodsApplyDetailRecordContent;
    this.tvGoodsApplyDetailRecordDate = tvGoodsApplyDetailRecordDate;
    this.tvGoodsApplyDetailRecordEvent = tvGoodsApplyDetailRecordEvent;
    this.tvGoodsApplyDetailRecordOperator = tvGoodsApplyDetailRecordOperator;
  }

  @NonNull
  public static ItemGoodsApplyDetailRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component, so callers give only the parent and whether to attach to
    // it; with attachToRoot true the new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsApplyDetailRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout is chosen by resource id, so this breaks if item_goods_apply_detail_record is
    // renamed or removed; a null root leaves the view unattached.
    return ViewDataBinding.<ItemGoodsApplyDetailRecordBinding>inflateInternal(inflater, R.layout.item_goods_apply_detail_record, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoodsApplyDetailRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsApplyDetailRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false for attaching, so the returned root has no parent until a
    // caller adds it.
    return ViewDataBinding.<ItemGoodsApplyDetailRecordBinding>inflateInternal(inflater, R.layout.item_goods_apply_detail_record, null, false, component);
  }

  public static ItemGoodsApplyDetailRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoodsApplyDetailRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from this same layout for the library to resolve a binding;
    // the cast narrows that result to this type.
    return (ItemGoodsApplyDetailRecordBinding)bind(component, view, R.layout.item_goods_apply_detail_record);
  }
}
