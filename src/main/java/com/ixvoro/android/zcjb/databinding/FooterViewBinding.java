/*
 * Gives typed access to the footer_view layout's named TextView and ProgressBar, together with
 * static factories that inflate footer_view or attach to a view already inflated from it. Each
 * factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.footer_view. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass finds footerText and progressBar in
 * the tree and hands them to this constructor.
 */
package com.ixvoro.android.zcjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvoro.android.zcjb.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class FooterViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView footerText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Parameters arrive already located; the constructor stores them and forwards _localFieldCount
   * to the base class.
   */
  protected FooterViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView footerText,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.footerText = footerText;
    this.progressBar = progressBar;
  }

  @NonNull
  public static FooterViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FooterViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: true adds the tree to root, false only borrows root's
    // layout parameters.
    return ViewDataBinding.<FooterViewBinding>inflateInternal(inflater, R.layout.footer_view, root, attachToRoot, component);
  }

  @NonNull
  public static FooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FooterViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and false, so the result is detached and has no parent layout parameters.
    return ViewDataBinding.<FooterViewBinding>inflateInternal(inflater, R.layout.footer_view, null, false, component);
  }

  public static FooterViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FooterViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from footer_view.
    return (FooterViewBinding)bind(component, view, R.layout.footer_view);
  }
}
