/*
 * Gives typed access to the 11 id'd views of activity_create_goods_apply: a RecyclerView, a submit
 * Button, a SmartRefreshLayout, the app's own SearchView, a Toolbar and six TextViews. Static
 * inflate and bind overloads create instances; those without a component use
 * DataBindingUtil.getDefaultComponent() and forward, so every path reaches ViewDataBinding with
 * this one layout id.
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
import com.ixvoro.android.zcjb.view.SearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ActivityCreateGoodsApplyBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView brvList;

  @NonNull
  public final Button btnSubmit;

  /**
   * SmartRefreshLayout comes from com.scwang.smartrefresh.layout, so this class needs that library
   * on the classpath.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * This is com.ixvoro.android.zcjb.view.SearchView, not the Android widget of the same name, so
   * only the methods of that class apply.
   */
  @NonNull
  public final SearchView searchView;

  @NonNull
  public final Toolbar tbCreateGoodsApply;

  @NonNull
  public final TextView tvCreateGoodsApplyAmount;

  @NonNull
  public final TextView tvCreateGoodsApplyAmountTitle;

  @NonNull
  public final TextView tvCreateGoodsApplyCount;

  @NonNull
  public final TextView tvCreateGoodsApplyCountTitle;

  @NonNull
  public final TextView tvCreateGoodsApplyDivider;

  @NonNull
  public final TextView tvCreateGoodsApplyTitleDivider;

  /**
   * The views are taken in this order and stored once; the concrete subclass must pass them in the
   * same order, or views end up in the wrong fields.
   */
  protected ActivityCreateGoodsApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView brvList,
      Button btnSubmit,
      SmartRefreshLayout refreshLayout,
      SearchView searchView,
      Toolbar tbCreateGoodsApply,
      TextView tvCreateGoodsApplyAmount,
      TextView tvCreateGoodsApplyAmountTitle,
      TextView tvCreateGoodsApplyCount,
      TextView tvCreateGoodsApplyCountTitle,
      TextView tvCreateGoodsApplyDivider,
      TextView tvCreateGoodsApplyTitleDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brvList = brvList;
    this.btnSubmit = btnSubmit;
    this.refreshLayout = refreshLayout;
    this.searchView = searchView;
    this.tbCreateGoodsApply = tbCreateGoodsApply;
    this.tvCreateGoodsApplyAmount = tvCreateGoodsApplyAmount;
    this.tvCreateGoodsApplyAmountTitle = tvCreateGoodsApplyAmountTitle;
    this.tvCreateGoodsApplyCount = tvCreateGoodsApplyCount;
    this.tvCreateGoodsApplyCountTitle = tvCreateGoodsApplyCountTitle;
    this.tvCreateGoodsApplyDivider = tvCreateGoodsApplyDivider;
    this.tvCreateGoodsApplyTitleDivider = tvCreateGoodsApplyTitleDivider;
  }

  @NonNull
  public static ActivityCreateGoodsApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateGoodsApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCreateGoodsApplyBinding>inflateInternal(inflater, R.layout.activity_create_goods_apply, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCreateGoodsApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCreateGoodsApplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and without attaching, so the caller places the returned root.
    return ViewDataBinding.<ActivityCreateGoodsApplyBinding>inflateInternal(inflater, R.layout.activity_create_goods_apply, null, false, component);
  }

  public static ActivityCreateGoodsApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCreateGoodsApplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_create_goods_apply tree.
    return (ActivityCreateGoodsApplyBinding)bind(component, view, R.layout.activity_create_goods_apply);
  }
}
