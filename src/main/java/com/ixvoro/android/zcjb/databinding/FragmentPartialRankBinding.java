/*
 * Holds the views of the fragment_partial_rank layout: previous and next month text views, a date
 * label, a tab bar, a pull-to-refresh container and a list. It also creates bindings for that
 * layout. Each non-component factory forwards to its deprecated counterpart with
 * DataBindingUtil.getDefaultComponent(). Those pass R.layout.fragment_partial_rank to
 * ViewDataBinding, which inflates or binds and returns the concrete subclass. The six public final
 * fields are fixed once the protected constructor returns.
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
import com.google.android.material.tabs.TabLayout;
import com.ixvoro.android.zcjb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class FragmentPartialRankBinding extends ViewDataBinding {
  @NonNull
  public final TextView partialRankNextMonth;

  @NonNull
  public final TextView partialRankPreviousMonth;

  @NonNull
  public final SmartRefreshLayout refreshPartialRank;

  @NonNull
  public final RecyclerView rvPartialRank;

  @NonNull
  public final TabLayout tabPartialRank;

  @NonNull
  public final TextView tvPartialRankDate;

  /**
   * The parameter order here decides which array slot the subclass must pass for each field.
   * Reordering parameters without matching the caller would cast the wrong view or fail the cast.
   */
  protected FragmentPartialRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView partialRankNextMonth,
      TextView partialRankPreviousMonth,
      SmartRefreshLayout refreshPartialRank,
      RecyclerView rvPartialRank,
      TabLayout tabPartialRank,
      TextView tvPartialRankDate) {
    // _localFieldCount sets how many observable fields ViewDataBinding tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.partialRankNextMonth = partialRankNextMonth;
    this.partialRankPreviousMonth = partialRankPreviousMonth;
    this.refreshPartialRank = refreshPartialRank;
    this.rvPartialRank = rvPartialRank;
    this.tabPartialRank = tabPartialRank;
    this.tvPartialRankDate = tvPartialRankDate;
  }

  @NonNull
  public static FragmentPartialRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component so that adapters registered globally through DataBindingUtil take
    // effect.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPartialRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout parameters and the caller must
    // attach getRoot() itself.
    return ViewDataBinding.<FragmentPartialRankBinding>inflateInternal(inflater, R.layout.fragment_partial_rank, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPartialRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached, matching the two-argument inflate of the layout.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPartialRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentPartialRankBinding>inflateInternal(inflater, R.layout.fragment_partial_rank, null, false, component);
  }

  public static FragmentPartialRankBinding bind(@NonNull View view) {
    // For views inflated without data binding, such as by a fragment's own inflater.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPartialRankBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only when view is the root of fragment_partial_rank. The cast depends on the lookup by
    // that layout id.
    return (FragmentPartialRankBinding)bind(component, view, R.layout.fragment_partial_rank);
  }
}
