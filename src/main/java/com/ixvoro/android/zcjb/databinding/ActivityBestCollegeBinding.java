/*
 * Gives typed access to the Toolbar and WebView of activity_best_college, plus static helpers that
 * inflate that layout or bind to a view tree that already holds it. Each overload without a
 * component uses DataBindingUtil.getDefaultComponent() and forwards to the variant that takes one.
 */
package com.ixvoro.android.zcjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvoro.android.zcjb.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ActivityBestCollegeBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  /**
   * Stores the two views once; the concrete subclass passes them in this order.
   */
  protected ActivityBestCollegeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @NonNull
  public static ActivityBestCollegeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the tree joins root or whether root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBestCollegeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBestCollegeBinding>inflateInternal(inflater, R.layout.activity_best_college, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBestCollegeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBestCollegeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent, so the caller must attach the root itself.
    return ViewDataBinding.<ActivityBestCollegeBinding>inflateInternal(inflater, R.layout.activity_best_college, null, false, component);
  }

  public static ActivityBestCollegeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBestCollegeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_best_college tree.
    return (ActivityBestCollegeBinding)bind(component, view, R.layout.activity_best_college);
  }
}
