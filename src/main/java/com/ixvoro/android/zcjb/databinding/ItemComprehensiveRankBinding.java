/*
 * Typed access to a row inflated from R.layout.item_comprehensive_rank, exposing a ProgressBar, a
 * LinearLayout and three TextViews as public final fields. The plain inflate overloads and the
 * one-argument bind fetch the default component and forward to their deprecated versions. Those
 * versions pass the layout id to ViewDataBinding.inflateInternal or bind and cast the result to
 * this type. A subclass supplies the five views through the protected constructor.
 */
package com.ixvoro.android.zcjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvoro.android.zcjb.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ItemComprehensiveRankBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pbComprehensiveRankScoreProgress;

  @NonNull
  public final LinearLayout starLayout;

  @NonNull
  public final TextView tvComprehensiveRankName;

  @NonNull
  public final TextView tvComprehensiveRankRank;

  @NonNull
  public final TextView tvComprehensiveRankScore;

  protected ItemComprehensiveRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pbComprehensiveRankScoreProgress,
      LinearLayout starLayout,
      TextView tvComprehensiveRankName,
      TextView tvComprehensiveRankRank,
      TextView tvComprehensiveRankScore) {
    // Fields are filled after the parent constructor in parameter order, so a subclass must pass
    // the progress bar, star layout, name, rank and score views in exactly that order.
    super(_bindingComponent, _root, _localFieldCount);
    this.pbComprehensiveRankScoreProgress = pbComprehensiveRankScoreProgress;
    this.starLayout = starLayout;
    this.tvComprehensiveRankName = tvComprehensiveRankName;
    this.tvComprehensiveRankRank = tvComprehensiveRankRank;
    this.tvComprehensiveRankScore = tvComprehensiveRankScore;
  }

  @NonNull
  public static ItemComprehensiveRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns the component registered app-wide, or null if
    // none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemComprehensiveRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the row layout, attaching it to root only if attachToRoot is true, and returns its
    // binding.
    return ViewDataBinding.<ItemComprehensiveRankBinding>inflateInternal(inflater, R.layout.item_comprehensive_rank, root, attachToRoot, component);
  }

  @NonNull
  public static ItemComprehensiveRankBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is inflated detached and keeps no container layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemComprehensiveRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Equivalent to the four-argument form with root set to null and attachToRoot to false.
    return ViewDataBinding.<ItemComprehensiveRankBinding>inflateInternal(inflater, R.layout.item_comprehensive_rank, null, false, component);
  }

  public static ItemComprehensiveRankBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_comprehensive_rank.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemComprehensiveRankBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, which is why the cast to this type holds.
    return (ItemComprehensiveRankBinding)bind(component, view, R.layout.item_comprehensive_rank);
  }
}
