/*
 * Declares the binding type for item_comprehensive_top_after_title, exposing two TextView fields
 * and static factories. The factories inflate the layout or attach to an existing root. Every path
 * reaches ViewDataBinding.inflateInternal or ViewDataBinding.bind with the title layout id.
 * Overloads without a component substitute DataBindingUtil.getDefaultComponent() and forward to
 * the deprecated overloads.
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

public abstract class ItemComprehensiveTopAfterTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvComprehensiveTopAfterTitleName;

  /**
   * A subclass passes both TextViews after locating them; both fields are final and set once here.
   */
  protected ItemComprehensiveTopAfterTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText,
      TextView tvComprehensiveTopAfterTitleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.tvComprehensiveTopAfterTitleName = tvComprehensiveTopAfterTitleName;
  }

  @NonNull
  public static ItemComprehensiveTopAfterTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemComprehensiveTopAfterTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only provides layout parameters; the view is not
    // added.
    return ViewDataBinding.<ItemComprehensiveTopAfterTitleBinding>inflateInternal(inflater, R.layout.item_comprehensive_top_after_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemComprehensiveTopAfterTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemComprehensiveTopAfterTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so no container layout parameters apply.
    return ViewDataBinding.<ItemComprehensiveTopAfterTitleBinding>inflateInternal(inflater, R.layout.item_comprehensive_top_after_title, null, false, component);
  }

  public static ItemComprehensiveTopAfterTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemComprehensiveTopAfterTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Correct only when view is the root of the title layout, whose id the lookup uses.
    return (ItemComprehensiveTopAfterTitleBinding)bind(component, view, R.layout.item_comprehensive_top_after_title);
  }
}
