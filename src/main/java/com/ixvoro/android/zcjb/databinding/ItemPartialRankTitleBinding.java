/*
 * Gives typed access to the three text views of the item_partial_rank_title layout. The static
 * inflate and bind methods pass this layout id to ViewDataBinding, which creates the concrete
 * subclass and feeds the located views to the protected constructor. The three fields are set once
 * and stay fixed.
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
import com.ixvoro.android.zcjb.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ItemPartialRankTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPartialRankTitleName;

  @NonNull
  public final TextView tvPartialRankTitleScore;

  @NonNull
  public final TextView tvPartialRankTitleScoreIndex;

  /**
   * Views arrive in the order name, score, index, which a subclass must follow.
   */
  protected ItemPartialRankTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvPartialRankTitleName,
      TextView tvPartialRankTitleScore,
      TextView tvPartialRankTitleScoreIndex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPartialRankTitleName = tvPartialRankTitleName;
    this.tvPartialRankTitleScore = tvPartialRankTitleScore;
    this.tvPartialRankTitleScoreIndex = tvPartialRankTitleScoreIndex;
  }

  @NonNull
  public static ItemPartialRankTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Defaults the component and otherwise matches the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPartialRankTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; a null root keeps it detached.
    return ViewDataBinding.<ItemPartialRankTitleBinding>inflateInternal(inflater, R.layout.item_partial_rank_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPartialRankTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPartialRankTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always detached: the parent is null and attaching is false.
    return ViewDataBinding.<ItemPartialRankTitleBinding>inflateInternal(inflater, R.layout.item_partial_rank_title, null, false, component);
  }

  public static ItemPartialRankTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPartialRankTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from item_partial_rank_title resolves to this binding, since the lookup
    // uses that layout id.
    return (ItemPartialRankTitleBinding)bind(component, view, R.layout.item_partial_rank_title);
  }
}
