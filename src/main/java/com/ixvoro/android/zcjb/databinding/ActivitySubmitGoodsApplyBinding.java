/*
 * Gives typed access to six views of the activity_submit_goods_apply layout: a recycler view, a
 * submit button, a refresh layout, a toolbar and two text views. Its static factories inflate or
 * bind that layout through ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_submit_goods_apply. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). The fields are final and are filled once from the views
 * the concrete subclass passes in.
 */
package com.ixvoro.android.zcjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ixvoro.android.zcjb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ActivitySubmitGoodsApplyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView brvList;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar tbSubmitGoodsApply;

  @NonNull
  public final TextView tvSubmitGoodsApplyAmount;

  @NonNull
  public final TextView tvSubmitGoodsApplyCount;

  /**
   * Two parameters share the TextView type, so only their order decides which field gets which
   * view. The amount view comes before the count view.
   */
  protected ActivitySubmitGoodsApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView brvList,
      Button btnSubmit,
      SmartRefreshLayout refreshLayout,
      Toolbar tbSubmitGoodsApply,
      TextView tvSubmitGoodsApplyAmount,
      TextView tvSubmitGoodsApplyCount) {
    // _localFieldCount sizes the base class's table of observed fields. The other arguments are
    // stored as they arrive.
    super(_bindingComponent, _root, _localFieldCount);
    this.brvList = brvList;
    this.btnSubmit = btnSubmit;
    this.refreshLayout = refreshLayout;
    this.tbSubmitGoodsApply = tbSubmitGoodsApply;
    this.tvSubmitGoodsApplyAmount = tvSubmitGoodsApplyAmount;
    this.tvSubmitGoodsApplyCount = tvSubmitGoodsApplyCount;
  }

  @NonNull
  public static ActivitySubmitGoodsApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubmitGoodsApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root. With false, root only supplies layout
    // params.
    return ViewDataBinding.<ActivitySubmitGoodsApplyBinding>inflateInternal(inflater, R.layout.activity_submit_goods_apply, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySubmitGoodsApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySubmitGoodsApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root itself.
    return ViewDataBinding.<ActivitySubmitGoodsApplyBinding>inflateInternal(inflater, R.layout.activity_submit_goods_apply, null, false, component);
  }

  public static ActivitySubmitGoodsApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubmitGoodsApplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by R.layout.activity_submit_goods_apply, so view must be the root
    // of that layout.
    return (ActivitySubmitGoodsApplyBinding)bind(component, view, R.layout.activity_submit_goods_apply);
  }
}
