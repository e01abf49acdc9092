/*
 * Gives typed access to the views of the item_partial_rank layout: an icon, a progress bar and
 * three text views. Every inflate and bind method goes through ViewDataBinding with this layout's
 * id, and the concrete subclass passes its located views into the protected constructor. The
 * fields are final and set only there.
 */
package com.ixvoro.android.zcjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvoro.android.zcjb.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ItemPartialRankBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivPartialRankIcon;

  /**
   * The one ProgressBar in this layout; a subclass must pass a view of this type or its cast
   * fails.
   */
  @NonNull
  public final ProgressBar pbPartialRankScoreProgress;

  @NonNull
  public final TextView tvPartialRankName;

  @NonNull
  public final TextView tvPartialRankScore;

  @NonNull
  public final TextView tvPartialRankScoreIndex;

  /**
   * A subclass must pass views in this parameter order, which differs from their slot order.
   */
  protected ItemPartialRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivPartialRankIcon,
      ProgressBar pbPartialRankScoreProgress,
      TextView tvPartialRankName,
      TextView tvPartialRankScore,
      TextView tvPartialRankScoreIndex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivPartialRankIcon = ivPartialRankIcon;
    this.pbPartialRankScoreProgress = pbPartialRankScoreProgress;
    this.tvPartialRankName = tvPartialRankName;
    this.tvPartialRankScore = tvPartialRankScore;
    this.tvPartialRankScoreIndex = tvPartialRankScoreIndex;
  }

  @NonNull
  public static ItemPartialRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component; attaching to root happens only when root is non-null and
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPartialRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_partial_rank by id; removing or renaming that resource breaks every inflate
    // method.
    return ViewDataBinding.<ItemPartialRankBinding>inflateInternal(inflater, R.layout.item_partial_rank, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPartialRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPartialRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached view tree, since no parent is given and attaching is off.
    return ViewDataBinding.<ItemPartialRankBinding>inflateInternal(inflater, R.layout.item_partial_rank, null, false, component);
  }

  public static ItemPartialRankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPartialRankBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for a view inflated from item_partial_rank; the cast then narrows the base
    // result.
    return (ItemPartialRankBinding)bind(component, view, R.layout.item_partial_rank);
  }
}
