/*
 * Typed access to a layout inflated from R.layout.item_comprehensive_rank_button, exposing one
 * TextView as the public final field button. The plain inflate overloads and the one-argument bind
 * add the default component and forward to the deprecated forms. Those forms pass the layout id to
 * ViewDataBinding.inflateInternal or bind and cast the result.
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

public abstract class ItemComprehensiveRankButtonBinding extends ViewDataBinding {
  @NonNull
  public final TextView button;

  protected ItemComprehensiveRankButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView button) {
    // The parent constructor must run before the field is set; the subclass supplies the view it
    // mapped.
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }

  @NonNull
  public static ItemComprehensiveRankButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component comes from DataBindingUtil and may be null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemComprehensiveRankButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true.
    return ViewDataBinding.<ItemComprehensiveRankButtonBinding>inflateInternal(inflater, R.layout.item_comprehensive_rank_button, root, attachToRoot, component);
  }

  @NonNull
  public static ItemComprehensiveRankButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemComprehensiveRankButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: root is null and attachToRoot false, so container layout parameters are
    // not applied.
    return ViewDataBinding.<ItemComprehensiveRankButtonBinding>inflateInternal(inflater, R.layout.item_comprehensive_rank_button, null, false, component);
  }

  public static ItemComprehensiveRankButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemComprehensiveRankButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, so the result can be cast to this type.
    return (ItemComprehensiveRankButtonBinding)bind(component, view, R.layout.item_comprehensive_rank_button);
  }
}
