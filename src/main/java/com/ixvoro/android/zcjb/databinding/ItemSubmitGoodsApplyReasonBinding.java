/*
 * Wraps the item_submit_goods_apply_reason layout, whose single exposed view is the
 * NoEmojiEditText held in etApplyGoodsReason. The inflate overloads go through
 * ViewDataBinding.inflateInternal with that layout id. The bind overloads go through
 * ViewDataBinding.bind. The subclass that either path returns passes the edit text to this
 * constructor, which stores it in the final field.
 */
package com.ixvoro.android.zcjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.view.NoEmojiEditText;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ItemSubmitGoodsApplyReasonBinding extends ViewDataBinding {
  @NonNull
  public final NoEmojiEditText etApplyGoodsReason;

  /**
   * Only a subclass calls this, after it has located the edit text in the tree.
   */
  protected ItemSubmitGoodsApplyReasonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NoEmojiEditText etApplyGoodsReason) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etApplyGoodsReason = etApplyGoodsReason;
  }

  @NonNull
  public static ItemSubmitGoodsApplyReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubmitGoodsApplyReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated view.
    return ViewDataBinding.<ItemSubmitGoodsApplyReasonBinding>inflateInternal(inflater, R.layout.item_submit_goods_apply_reason, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSubmitGoodsApplyReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSubmitGoodsApplyReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached: there is no parent, so no parent layout parameters are used.
    return ViewDataBinding.<ItemSubmitGoodsApplyReasonBinding>inflateInternal(inflater, R.layout.item_submit_goods_apply_reason, null, false, component);
  }

  public static ItemSubmitGoodsApplyReasonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSubmitGoodsApplyReasonBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, which is valid only for views built from this layout.
    return (ItemSubmitGoodsApplyReasonBinding)bind(component, view, R.layout.item_submit_goods_apply_reason);
  }
}
