/*
 * Exposes the refresh layout, the recycler view and the nested title binding of the
 * activity_site_recharge_records layout, plus static factories that inflate or bind that layout.
 * Each factory funnels into inflateInternal or bind with R.layout.activity_site_recharge_records.
 * The overloads without a component supply DataBindingUtil.getDefaultComponent(). title is itself
 * a binding, not a view, so the views of the included title layout are reached through its own
 * fields.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ActivitySiteRechargeRecordsBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvRecords;

  /**
   * Binding of the included layout_title. The subclass forwards invalidation, pending checks, the
   * lifecycle owner and rebind passes to it.
   */
  @NonNull
  public final LayoutTitleBinding title;

  protected ActivitySiteRechargeRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout,
      RecyclerView rvRecords,
      LayoutTitleBinding title) {
    // _localFieldCount sizes the base class's table of observed fields. The three views fill the
    // fields in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvRecords = rvRecords;
    this.title = title;
  }

  @NonNull
  public static ActivitySiteRechargeRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySiteRechargeRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With false, root only lends its
    // layout params.
    return ViewDataBinding.<ActivitySiteRechargeRecordsBinding>inflateInternal(inflater, R.layout.activity_site_recharge_records, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySiteRechargeRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySiteRechargeRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root is detached and the caller must attach it.
    return ViewDataBinding.<ActivitySiteRechargeRecordsBinding>inflateInternal(inflater, R.layout.activity_site_recharge_records, null, false, component);
  }

  public static ActivitySiteRechargeRecordsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySiteRechargeRecordsBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by R.layout.activity_site_recharge_records, so view must be the
    // root of that layout for the cast to hold.
    return (ActivitySiteRechargeRecordsBinding)bind(component, view, R.layout.activity_site_recharge_records);
  }
}
