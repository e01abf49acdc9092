/*
 * Gives typed access to the views of the item_submit_goods_apply_mix layout. These are an image, a
 * RecyclerView for secondary material, and text views for code, count, name and price. The class
 * stores them in final fields set once by its constructor. Four inflate overloads create the
 * layout, and two bind overloads wrap an existing view. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated form that does. Every route hands layout
 * id R.layout.item_submit_goods_apply_mix to ViewDataBinding, which builds the subclass instance.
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
import androidx.recyclerview.widget.RecyclerView;
import com.ixvoro.android.zcjb.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ItemSubmitGoodsApplyMixBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSubmitGoodsApplyImage;

  /**
   * Only the view is held here. Nothing in this class sets an adapter or a layout manager on it.
   */
  @NonNull
  public final RecyclerView rvSubmitGoodsApplySecondaryMaterial;

  @NonNull
  public final TextView tvSubmitGoodsApplyCode;

  @NonNull
  public final TextView tvSubmitGoodsApplyCount;

  @NonNull
  public final TextView tvSubmitGoodsApplyName;

  @NonNull
  public final TextView tvSubmitGoodsApplyPrice;

  /**
   * A subclass passes the six views it has already found under _root, in this fixed parameter
   * order.
   */
  protected ItemSubmitGoodsApplyMixBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSubmitGoodsApplyImage,
      RecyclerView rvSubmitGoodsApplySecondaryMaterial,
      TextView tvSubmitGoodsApplyCode,
      TextView tvSubmitGoodsApplyCount,
      TextView tvSubmitGoodsApplyName,
      TextView tvSubmitGoodsApplyPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSubmitGoodsApplyImage = ivSubmitGoodsApplyImage;
    this.rvSubmitGoodsApplySecondaryMaterial = rvSubmitGoodsApplySecondaryMaterial;
    this.tvSubmitGoodsApplyCode = tvSubmitGoodsApplyCode;
    this.tvSubmitGoodsApplyCount = tvSubmitGoodsApplyCount;
    this.tvSubmitGoodsApplyName = tvSubmitGoodsApplyName;
    this.tvSubmitGoodsApplyPrice = tvSubmitGoodsApplyPrice;
  }

  @NonNull
  public static ItemSubmitGoodsApplyMixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Convenience form that fills in the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubmitGoodsApplyMixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The attach decision is left to attachToRoot: when it is false, root only contributes layout
    // parameters.
    return ViewDataBinding.<ItemSubmitGoodsApplyMixBinding>inflateInternal(inflater, R.layout.item_submit_goods_apply_mix, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubmitGoodsApplyMixBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubmitGoodsApplyMixBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root view.
    return ViewDataBinding.<ItemSubmitGoodsApplyMixBinding>inflateInternal(inflater, R.layout.item_submit_goods_apply_mix, null, false, component);
  }

  public static ItemSubmitGoodsApplyMixBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubmitGoodsApplyMixBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree came from item_submit_goods_apply_mix.
    return (ItemSubmitGoodsApplyMixBinding)bind(component, view, R.layout.item_submit_goods_apply_mix);
  }
}
