/*
 * Gives typed access to the three text views of the item_goods_apply_detail_send layout. The
 * static inflate and bind methods all route through ViewDataBinding, which creates the concrete
 * subclass for this layout and passes the located views into the constructor. The layout's root is
 * not exposed here.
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

public abstract class ItemGoodsApplyDetailSendBinding extends ViewDataBinding {
  /**
   * A text view distinct from the code text beside it; each field is set once and can't be
   * reassigned.
   */
  @NonNull
  public final TextView codeCopyView;

  @NonNull
  public final TextView tvGoodsApplyDetailSendCode;

  @NonNull
  public final TextView tvGoodsApplyDetailSendTitle;

  /**
   * Called only from a subclass; the three views arrive already cast in this parameter order.
   */
  protected ItemGoodsApplyDetailSendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView codeCopyView,
      TextView tvGoodsApplyDetailSendCode,
      TextView tvGoodsApplyDetailSendTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeCopyView = codeCopyView;
    this.tvGoodsApplyDetailSendCode = tvGoodsApplyDetailSendCode;
    this.tvGoodsApplyDetailSendTitle = tvGoodsApplyDetailSendTitle;
  }

  @NonNull
  public static ItemGoodsApplyDetailSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so callers give only the parent and the attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsApplyDetailSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id and maps the result into the concrete binding; attachToRoot true adds
    // the view to root, while a null root leaves it detached.
    return ViewDataBinding.<ItemGoodsApplyDetailSendBinding>inflateInternal(inflater, R.layout.item_goods_apply_detail_send, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoodsApplyDetailSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsApplyDetailSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attaching, the caller must add the returned root to a view tree
    // before it shows.
    return ViewDataBinding.<ItemGoodsApplyDetailSendBinding>inflateInternal(inflater, R.layout.item_goods_apply_detail_send, null, false, component);
  }

  public static ItemGoodsApplyDetailSendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoodsApplyDetailSendBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from item_goods_apply_detail_send, because the library chooses
    // the binding by that layout id.
    return (ItemGoodsApplyDetailSendBinding)bind(component, view, R.layout.item_goods_apply_detail_send);
  }
}
