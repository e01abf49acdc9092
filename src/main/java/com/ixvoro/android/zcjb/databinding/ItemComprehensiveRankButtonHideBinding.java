/*
 * Typed access to a layout inflated from R.layout.item_comprehensive_rank_button_hide, exposing
 * two TextViews, button and hideButton, as public final fields. The plain inflate overloads and
 * the one-argument bind add the default component and forward to the deprecated forms. Those forms
 * hand the layout id to ViewDataBinding.inflateInternal or bind and cast the result. A subclass
 * supplies both views through the protected constructor.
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

public abstract class ItemComprehensiveRankButtonHideBinding extends ViewDataBinding {
  @NonNull
  public final TextView button;

  @NonNull
  public final TextView hideButton;

  protected ItemComprehensiveRankButtonHideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView button,
      TextView hideButton) {
    // Fields are assigned after the parent constructor in parameter order: first argument to
    // button, second to hideButton.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.hideButton = hideButton;
  }

  @NonNull
  public static ItemComprehensiveRankButtonHideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent is the app-wide component, or null if none was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemComprehensiveRankButtonHideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout, attaching to root only when attachToRoot is true, and returns its
    // binding.
    return ViewDataBinding.<ItemComprehensiveRankButtonHideBinding>inflateInternal(inflater, R.layout.item_comprehensive_rank_button_hide, root, attachToRoot, component);
  }

  @NonNull
  public static ItemComprehensiveRankButtonHideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemComprehensiveRankButtonHideBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the view is inflated detached without container layout parameters.
    return ViewDataBinding.<ItemComprehensiveRankButtonHideBinding>inflateInternal(inflater, R.layout.item_comprehensive_rank_button_hide, null, false, component);
  }

  public static ItemComprehensiveRankButtonHideBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemComprehensiveRankButtonHideBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class, which makes this cast hold.
    return (ItemComprehensiveRankButtonHideBinding)bind(component, view, R.layout.item_comprehensive_rank_button_hide);
  }
}
