/*
 * Binding class for R.layout.item_comprehensive_top_after_big_title that holds no view fields and
 * offers only typed inflate and bind entry points. The non-deprecated overloads fetch
 * DataBindingUtil.getDefaultComponent and forward. The deprecated ones pass the layout id to
 * ViewDataBinding.inflateInternal or bind and cast to this type.
 */
package com.ixvoro.android.zcjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvoro.android.zcjb.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ItemComprehensiveTopAfterBigTitleBinding extends ViewDataBinding {
  protected ItemComprehensiveTopAfterBigTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // With no view fields, the constructor only forwards to the parent.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemComprehensiveTopAfterBigTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The app-wide default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemComprehensiveTopAfterBigTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<ItemComprehensiveTopAfterBigTitleBinding>inflateInternal(inflater, R.layout.item_comprehensive_top_after_big_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemComprehensiveTopAfterBigTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemComprehensiveTopAfterBigTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation: root null, attachToRoot false, so container layout parameters are not
    // applied.
    return ViewDataBinding.<ItemComprehensiveTopAfterBigTitleBinding>inflateInternal(inflater, R.layout.item_comprehensive_top_after_big_title, null, false, component);
  }

  public static ItemComprehensiveTopAfterBigTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemComprehensiveTopAfterBigTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is created, so the cast to this type holds.
    return (ItemComprehensiveTopAfterBigTitleBinding)bind(component, view, R.layout.item_comprehensive_top_after_big_title);
  }
}
