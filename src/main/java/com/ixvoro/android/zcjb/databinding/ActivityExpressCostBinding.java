/*
 * Exposes the views of the activity_express_cost layout as typed final fields and provides static
 * inflate and bind factories for that layout. The views include a CombinedChart, a RecyclerView, a
 * SmartRefreshLayout, list and chart headers, tab labels, date labels and cost totals. Inflate
 * overloads without a component fetch DataBindingUtil's default component and delegate to the
 * overloads that take one. Those call ViewDataBinding.inflateInternal with
 * R.layout.activity_express_cost, and bind follows the same pattern through ViewDataBinding.bind.
 */
package com.ixvoro.android.zcjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.github.mikephil.charting.charts.CombinedChart;
import com.ixvoro.android.zcjb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.Deprecated;
import java.lang.Object;

/**
 * Abstract; a concrete subclass matched to activity_express_cost fills the fields, and callers
 * reach it only through the static factories.
 */
public abstract class ActivityExpressCostBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout chartHeader;

  /**
   * Chart view from the MPAndroidChart library; its type is fixed here, so the layout must declare
   * a CombinedChart with this id.
   */
  @NonNull
  public final CombinedChart combinedChart;

  @NonNull
  public final LinearLayout layoutCustomer;

  @NonNull
  public final LinearLayout listHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvChartTab;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvListTab;

  @NonNull
  public final TextView tvSingleCost;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvTotalCost;

  @NonNull
  public final TextView tvTotalSendBills;

  /**
   * Parameter order defines how subclasses must pass views; the fields are final, so a view cannot
   * be swapped later without inflating again.
   */
  protected ActivityExpressCostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout chartHeader,
      CombinedChart combinedChart,
      LinearLayout layoutCustomer,
      LinearLayout listHeader,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout,
      Toolbar toolbar,
      TextView tvChartTab,
      TextView tvCustomer,
      TextView tvEndDate,
      TextView tvListTab,
      TextView tvSingleCost,
      TextView tvStartDate,
      TextView tvTotalCost,
      TextView tvTotalSendBills) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chartHeader = chartHeader;
    this.combinedChart = combinedChart;
    this.layoutCustomer = layoutCustomer;
    this.listHeader = listHeader;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.tvChartTab = tvChartTab;
    this.tvCustomer = tvCustomer;
    this.tvEndDate = tvEndDate;
    this.tvListTab = tvListTab;
    this.tvSingleCost = tvSingleCost;
    this.tvStartDate = tvStartDate;
    this.tvTotalCost = tvTotalCost;
    this.tvTotalSendBills = tvTotalSendBills;
  }

  @NonNull
  public static ActivityExpressCostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the default component so that both overloads share one inflation path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExpressCostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout joins root; with a null root the XML root's
    // layout params are dropped, as in LayoutInflater.
    return ViewDataBinding.<ActivityExpressCostBinding>inflateInternal(inflater, R.layout.activity_express_cost, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityExpressCostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityExpressCostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the root view itself.
    return ViewDataBinding.<ActivityExpressCostBinding>inflateInternal(inflater, R.layout.activity_express_cost, null, false, component);
  }

  public static ActivityExpressCostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityExpressCostBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_express_cost, since that id chooses which
    // binding class is produced.
    return (ActivityExpressCostBinding)bind(component, view, R.layout.activity_express_cost);
  }
}
