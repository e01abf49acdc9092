/*
 * Gives typed access to the WebView fields of the fragment_pad_buy layout and creates bindings for
 * it. The component-free inflate and bind overloads forward to the deprecated versions with
 * DataBindingUtil.getDefaultComponent(). Those versions pass R.layout.fragment_pad_buy to
 * ViewDataBinding.inflateInternal or bind. The two final fields are set only in the protected
 * constructor, which a subclass calls with views it has already looked up.
 */
package com.ixvoro.android.zcjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvoro.android.zcjb.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class FragmentPadBuyBinding extends ViewDataBinding {
  @NonNull
  public final WebView fragmentPadBuyWebView;

  @NonNull
  public final WebView webView;

  /**
   * Stores the views exactly as given and forwards _localFieldCount, the number of observable
   * fields the binding tracks, to ViewDataBinding.
   */
  protected FragmentPadBuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WebView fragmentPadBuyWebView,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentPadBuyWebView = fragmentPadBuyWebView;
    this.webView = webView;
  }

  @NonNull
  public static FragmentPadBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Picks up whatever component is registered as the data binding default at call time.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPadBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds getRoot()
    // to the hierarchy itself.
    return ViewDataBinding.<FragmentPadBuyBinding>inflateInternal(inflater, R.layout.fragment_pad_buy, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPadBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent, so the caller must attach the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPadBuyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentPadBuyBinding>inflateInternal(inflater, R.layout.fragment_pad_buy, null, false, component);
  }

  public static FragmentPadBuyBinding bind(@NonNull View view) {
    // Attaches a binding to a view tree that was inflated without data binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPadBuyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view is the root of fragment_pad_buy.
    return (FragmentPadBuyBinding)bind(component, view, R.layout.fragment_pad_buy);
  }
}
