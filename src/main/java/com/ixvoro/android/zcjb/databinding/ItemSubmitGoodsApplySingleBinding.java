/*
 * Declares typed view fields for the item_submit_goods_apply_single layout (one image view and
 * four text views) plus the static entry points that create a binding for it. Each inflate or bind
 * overload without a component argument gets the default component from DataBindingUtil and
 * forwards to its deprecated counterpart. That counterpart calls ViewDataBinding with this
 * layout's resource ID and casts the result to this type. The fields are final and are set once by
 * the subclass constructor.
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

public abstract class ItemSubmitGoodsApplySingleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSubmitGoodsApplyImage;

  @NonNull
  public final TextView tvSubmitGoodsApplyCode;

  @NonNull
  public final TextView tvSubmitGoodsApplyCount;

  @NonNull
  public final TextView tvSubmitGoodsApplyName;

  @NonNull
  public final TextView tvSubmitGoodsApplyPrice;

  /**
   * Keeps views that the subclass has already resolved. Parameters are in alphabetical order of
   * field name, and the caller must pass the views in that same order or fields will hold the
   * wrong views.
   */
  protected ItemSubmitGoodsApplySingleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivSubmitGoodsApplyImage,
      TextView tvSubmitGoodsApplyCode,
      TextView tvSubmitGoodsApplyCount,
      TextView tvSubmitGoodsApplyName,
      TextView tvSubmitGoodsApplyPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSubmitGoodsApplyImage = ivSubmitGoodsApplyImage;
    this.tvSubmitGoodsApplyCode = tvSubmitGoodsApplyCode;
    this.tvSubmitGoodsApplyCount = tvSubmitGoodsApplyCount;
    this.tvSubmitGoodsApplyName = tvSubmitGoodsApplyName;
    this.tvSubmitGoodsApplyPrice = tvSubmitGoodsApplyPrice;
  }

  @NonNull
  public static ItemSubmitGoodsApplySingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout parameters; the inflated view
    // is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubmitGoodsApplySingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Delegates to inflateInternal with this layout's resource ID; the explicit type argument
    // gives the result its type.
    return ViewDataBinding.<ItemSubmitGoodsApplySingleBinding>inflateInternal(inflater, R.layout.item_submit_goods_apply_single, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubmitGoodsApplySingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubmitGoodsApplySingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSubmitGoodsApplySingleBinding>inflateInternal(inflater, R.layout.item_submit_goods_apply_single, null, false, component);
  }

  public static ItemSubmitGoodsApplySingleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubmitGoodsApplySingleBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view hierarchy that already exists for item_submit_goods_apply_single; the cast
    // assumes the binding returned belongs to that layout.
    return (ItemSubmitGoodsApplySingleBinding)bind(component, view, R.layout.item_submit_goods_apply_single);
  }
}
