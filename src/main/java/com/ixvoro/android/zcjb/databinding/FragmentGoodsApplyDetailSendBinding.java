/*
 * Gives typed access to the single RecyclerView in the fragment_goods_apply_detail_send layout and
 * provides static factories for it. inflate creates a fresh view tree from that layout, and bind
 * attaches to a view already inflated from it. All paths lead to ViewDataBinding, which creates
 * the concrete binding. The overloads that take no component supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated variants that accept one.
 */
package com.ixvoro.android.zcjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ixvoro.android.zcjb.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class FragmentGoodsApplyDetailSendBinding extends ViewDataBinding {
  /**
   * Final and non-null, so it can be used directly after inflate or bind returns.
   */
  @NonNull
  public final RecyclerView rvGoodsApplyDetailSend;

  /**
   * Only a subclass can call this; it looks the list view up first and then hands it in.
   */
  protected FragmentGoodsApplyDetailSendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvGoodsApplyDetailSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvGoodsApplyDetailSend = rvGoodsApplyDetailSend;
  }

  @NonNull
  public static FragmentGoodsApplyDetailSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // If attachToRoot is true the inflated tree joins root; if false, root serves only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoodsApplyDetailSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentGoodsApplyDetailSendBinding>inflateInternal(inflater, R.layout.fragment_goods_apply_detail_send, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGoodsApplyDetailSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGoodsApplyDetailSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent with false yields a detached tree without parent layout parameters.
    return ViewDataBinding.<FragmentGoodsApplyDetailSendBinding>inflateInternal(inflater, R.layout.fragment_goods_apply_detail_send, null, false, component);
  }

  public static FragmentGoodsApplyDetailSendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGoodsApplyDetailSendBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentGoodsApplyDetailSendBinding)bind(component, view, R.layout.fragment_goods_apply_detail_send);
  }
}
