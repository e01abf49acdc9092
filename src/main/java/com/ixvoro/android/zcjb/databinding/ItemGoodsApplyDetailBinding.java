/*
 * Holds the image view and four text views of item_goods_apply_detail and supplies inflate and
 * bind factories, all resolving through ViewDataBinding with that layout id. Overloads without a
 * component pass DataBindingUtil's default. The base constructor stores views in the order the
 * concrete subclass supplies them.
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

public abstract class ItemGoodsApplyDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView goodsBigPicture;

  @NonNull
  public final TextView tvGoodsApplyDetailCode;

  @NonNull
  public final TextView tvGoodsApplyDetailCount;

  @NonNull
  public final TextView tvGoodsApplyDetailName;

  @NonNull
  public final TextView tvGoodsApplyDetailPrice;

  /**
   * goodsBigPicture must be an ImageView; the four text views follow in name order, not layout
   * order.
   */
  protected ItemGoodsApplyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView goodsBigPicture,
      TextView tvGoodsApplyDetailCode,
      TextView tvGoodsApplyDetailCount,
      TextView tvGoodsApplyDetailName,
      TextView tvGoodsApplyDetailPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goodsBigPicture = goodsBigPicture;
    this.tvGoodsApplyDetailCode = tvGoodsApplyDetailCode;
    this.tvGoodsApplyDetailCount = tvGoodsApplyDetailCount;
    this.tvGoodsApplyDetailName = tvGoodsApplyDetailName;
    this.tvGoodsApplyDetailPrice = tvGoodsApplyDetailPrice;
  }

  @NonNull
  public static ItemGoodsApplyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsApplyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGoodsApplyDetailBinding>inflateInternal(inflater, R.layout.item_goods_apply_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoodsApplyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsApplyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The view is created detached, with no parent layout parameters.
    return ViewDataBinding.<ItemGoodsApplyDetailBinding>inflateInternal(inflater, R.layout.item_goods_apply_detail, null, false, component);
  }

  public static ItemGoodsApplyDetailBinding bind(@NonNull View view) {
    // The given view must be the root of an item_goods_apply_detail inflation for the cast to
    // hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoodsApplyDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemGoodsApplyDetailBinding)bind(component, view, R.layout.item_goods_apply_detail);
  }
}
