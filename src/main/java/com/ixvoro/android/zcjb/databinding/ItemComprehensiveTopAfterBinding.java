/*
 * Declares the binding type for the item_comprehensive_top_after layout: one ImageView and three
 * TextViews held as final public fields, plus static factories that inflate that layout or bind an
 * already inflated root. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. A subclass supplies the views
 * through the protected constructor, and they stay fixed for the life of the binding.
 */
package com.ixvoro.android.zcjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvoro.android.zcjb.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ItemComprehensiveTopAfterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvComprehensiveTopAfterName;

  @NonNull
  public final TextView tvComprehensiveTopAfterScore;

  @NonNull
  public final TextView tvComprehensiveTopAfterScoreIndex;

  /**
   * The subclass locates the views in the inflated tree before calling this; the local field count
   * goes straight to ViewDataBinding.
   */
  protected ItemComprehensiveTopAfterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon,
      TextView tvComprehensiveTopAfterName,
      TextView tvComprehensiveTopAfterScore,
      TextView tvComprehensiveTopAfterScoreIndex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.tvComprehensiveTopAfterName = tvComprehensiveTopAfterName;
    this.tvComprehensiveTopAfterScore = tvComprehensiveTopAfterScore;
    this.tvComprehensiveTopAfterScoreIndex = tvComprehensiveTopAfterScoreIndex;
  }

  @NonNull
  public static ItemComprehensiveTopAfterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component so callers without one reach the same inflate path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemComprehensiveTopAfterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters and the inflated
    // view is not added to it.
    return ViewDataBinding.<ItemComprehensiveTopAfterBinding>inflateInternal(inflater, R.layout.item_comprehensive_top_after, root, attachToRoot, component);
  }

  @NonNull
  public static ItemComprehensiveTopAfterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemComprehensiveTopAfterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null root and no attaching mean the view gets no layout parameters from a container.
    return ViewDataBinding.<ItemComprehensiveTopAfterBinding>inflateInternal(inflater, R.layout.item_comprehensive_top_after, null, false, component);
  }

  public static ItemComprehensiveTopAfterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemComprehensiveTopAfterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of item_comprehensive_top_after, since bind resolves
    // the binding by that layout id.
    return (ItemComprehensiveTopAfterBinding)bind(component, view, R.layout.item_comprehensive_top_after);
  }
}
