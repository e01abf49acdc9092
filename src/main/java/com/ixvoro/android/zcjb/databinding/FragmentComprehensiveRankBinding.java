/*
 * Gives typed access to the ten named views of the fragment_comprehensive_rank layout. These are
 * eight TextViews, a SmartRefreshLayout and the RecyclerView it holds in the layout. Static
 * factories inflate the layout or attach to an already inflated view. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_comprehensive_rank. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass locates every view in one tree pass
 * and calls the constructor. Constructor parameters follow field-name order, so the
 * previous-month, date and next-month views appear in an order different from their layout order.
 * The five star-count TextViews are likewise sorted by name rather than by star count.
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
import androidx.recyclerview.widget.RecyclerView;
import com.ixvoro.android.zcjb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class FragmentComprehensiveRankBinding extends ViewDataBinding {
  @NonNull
  public final TextView comprehensiveRankNextMonth;

  @NonNull
  public final TextView comprehensiveRankPreviousMonth;

  @NonNull
  public final SmartRefreshLayout refreshComprehensiveRank;

  @NonNull
  public final RecyclerView rvComprehensiveRank;

  @NonNull
  public final TextView tvComprehensiveRankDate;

  @NonNull
  public final TextView tvComprehensiveRankFiveStar;

  @NonNull
  public final TextView tvComprehensiveRankFourStar;

  @NonNull
  public final TextView tvComprehensiveRankOneStar;

  @NonNull
  public final TextView tvComprehensiveRankThreeStar;

  @NonNull
  public final TextView tvComprehensiveRankTwoStar;

  /**
   * Receives the ten views already found by the subclass and only assigns them. Arguments are
   * positional in alphabetical field order: comprehensiveRankNextMonth first, then
   * comprehensiveRankPreviousMonth, the refresh layout and the list, the date, and the star views
   * ordered Five, Four, One, Three, Two. Two TextViews swapped in a call would still compile, so a
   * mistake surfaces only at run time.
   */
  protected FragmentComprehensiveRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView comprehensiveRankNextMonth,
      TextView comprehensiveRankPreviousMonth,
      SmartRefreshLayout refreshComprehensiveRank,
      RecyclerView rvComprehensiveRank,
      TextView tvComprehensiveRankDate,
      TextView tvComprehensiveRankFiveStar,
      TextView tvComprehensiveRankFourStar,
      TextView tvComprehensiveRankOneStar,
      TextView tvComprehensiveRankThreeStar,
      TextView tvComprehensiveRankTwoStar) {
    // The component, root and _localFieldCount go to the base class before the fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.comprehensiveRankNextMonth = comprehensiveRankNextMonth;
    this.comprehensiveRankPreviousMonth = comprehensiveRankPreviousMonth;
    this.refreshComprehensiveRank = refreshComprehensiveRank;
    this.rvComprehensiveRank = rvComprehensiveRank;
    this.tvComprehensiveRankDate = tvComprehensiveRankDate;
    this.tvComprehensiveRankFiveStar = tvComprehensiveRankFiveStar;
    this.tvComprehensiveRankFourStar = tvComprehensiveRankFourStar;
    this.tvComprehensiveRankOneStar = tvComprehensiveRankOneStar;
    this.tvComprehensiveRankThreeStar = tvComprehensiveRankThreeStar;
    this.tvComprehensiveRankTwoStar = tvComprehensiveRankTwoStar;
  }

  @NonNull
  public static FragmentComprehensiveRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentComprehensiveRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot chooses between adding the tree to root and only taking root's layout
    // parameters, following LayoutInflater.
    return ViewDataBinding.<FragmentComprehensiveRankBinding>inflateInternal(inflater, R.layout.fragment_comprehensive_rank, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentComprehensiveRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentComprehensiveRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent the inflated tree gets no parent layout parameters.
    return ViewDataBinding.<FragmentComprehensiveRankBinding>inflateInternal(inflater, R.layout.fragment_comprehensive_rank, null, false, component);
  }

  public static FragmentComprehensiveRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentComprehensiveRankBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from fragment_comprehensive_rank; otherwise the cast can
    // fail.
    return (FragmentComprehensiveRankBinding)bind(component, view, R.layout.fragment_comprehensive_rank);
  }
}
