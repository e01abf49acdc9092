/*
 * Exposes the views of the activity_oa_detail layout, a toolbar and a web view, as typed final
 * fields. It also offers static factories that either inflate that layout or wrap a view that is
 * already inflated. Every factory ends in a ViewDataBinding library call keyed by
 * R.layout.activity_oa_detail, and the overloads without a component first fill in
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies the field values through
 * the protected constructor.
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

public abstract class ActivityOaDetailBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  /**
   * Only the generated subclass calls this, passing views it has already found in the inflated
   * tree; the fields are final, so they stay fixed for the life of the binding.
   */
  protected ActivityOaDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @NonNull
  public static ActivityOaDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOaDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: with attachToRoot false, root only supplies layout params and
    // the inflated view is not added to it.
    return ViewDataBinding.<ActivityOaDetailBinding>inflateInternal(inflater, R.layout.activity_oa_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOaDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the inflated root comes back detached and without parent layout
    // params, so the caller must attach it, for example with setContentView.
    return ViewDataBinding.<ActivityOaDetailBinding>inflateInternal(inflater, R.layout.activity_oa_detail, null, false, component);
  }

  public static ActivityOaDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOaDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the library, which maps the layout id to its implementation class; the cast
    // relies on that mapping.
    return (ActivityOaDetailBinding)bind(component, view, R.layout.activity_oa_detail);
  }
}
