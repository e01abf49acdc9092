/*
 * Gives typed access to the ten named views of the fragment_capabiltry_analysis layout: four
 * LinearLayouts, a RadarView, two RecyclerViews and three TextViews. Static factories either
 * inflate the layout or attach to a view already inflated from it. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_capabiltry_analysis. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass finds every view in a single tree
 * pass and passes them to the constructor. The constructor's parameters follow field-name order
 * rather than the order of the views in the layout.
 */
package com.ixvoro.android.zcjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.view.radar.RadarView;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class FragmentCapabiltryAnalysisBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final LinearLayout layoutRecord;

  @NonNull
  public final LinearLayout layoutSaleMan;

  @NonNull
  public final RadarView radarView;

  @NonNull
  public final RecyclerView rvRadar;

  @NonNull
  public final RecyclerView rvRecord;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvSaleMan;

  @NonNull
  public final TextView tvStartDate;

  /**
   * Takes ten views already located by the subclass and only assigns them. Parameter order is
   * alphabetical by field name, so a caller must match it exactly: layoutContent comes first and
   * tvStartDate last.
   */
  protected FragmentCapabiltryAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutContent,
      LinearLayout layoutEmpty,
      LinearLayout layoutRecord,
      LinearLayout layoutSaleMan,
      RadarView radarView,
      RecyclerView rvRadar,
      RecyclerView rvRecord,
      TextView tvEndDate,
      TextView tvSaleMan,
      TextView tvStartDate) {
    // _localFieldCount and the component go to the base class; none of the views are touched
    // beyond storing them.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContent = layoutContent;
    this.layoutEmpty = layoutEmpty;
    this.layoutRecord = layoutRecord;
    this.layoutSaleMan = layoutSaleMan;
    this.radarView = radarView;
    this.rvRadar = rvRadar;
    this.rvRecord = rvRecord;
    this.tvEndDate = tvEndDate;
    this.tvSaleMan = tvSaleMan;
    this.tvStartDate = tvStartDate;
  }

  @NonNull
  public static FragmentCapabiltryAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCapabiltryAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the tree is added to root or only receives root's layout
    // parameters, as LayoutInflater defines.
    return ViewDataBinding.<FragmentCapabiltryAnalysisBinding>inflateInternal(inflater, R.layout.fragment_capabiltry_analysis, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCapabiltryAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCapabiltryAnalysisBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the inflated view carries no parent layout parameters.
    return ViewDataBinding.<FragmentCapabiltryAnalysisBinding>inflateInternal(inflater, R.layout.fragment_capabiltry_analysis, null, false, component);
  }

  public static FragmentCapabiltryAnalysisBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCapabiltryAnalysisBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_capabiltry_analysis.
    return (FragmentCapabiltryAnalysisBinding)bind(component, view, R.layout.fragment_capabiltry_analysis);
  }
}
