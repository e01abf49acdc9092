/*
 * Gives typed access to the activity_search layout through ten final view fields: text inputs,
 * image buttons, containers, a toolbar and a web view. The static inflate and bind methods route
 * to ViewDataBinding helpers keyed by R.layout.activity_search. The overloads without a component
 * first supply DataBindingUtil.getDefaultComponent() and then defer to the deprecated overloads.
 * The generated subclass passes every view into the protected constructor, which stores each one
 * once. Because the fields are final, a caller can keep references to them for as long as it holds
 * the binding.
 */
package com.ixvoro.android.zcjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvoro.android.zcjb.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final EditText billCodeInput;

  @NonNull
  public final LinearLayout descContainer;

  @NonNull
  public final LinearLayout placeholderView;

  @NonNull
  public final ImageView scanButton;

  @NonNull
  public final ImageView scanImage;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  /**
   * Only the generated subclass calls this; the parameters are in alphabetical field order, and
   * each value is stored once in its final field.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText billCodeInput,
      LinearLayout descContainer,
      LinearLayout placeholderView,
      ImageView scanButton,
      ImageView scanImage,
      ImageView searchButton,
      EditText searchEdit,
      ImageView searchImage,
      Toolbar toolbar,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.billCodeInput = billCodeInput;
    this.descContainer = descContainer;
    this.placeholderView = placeholderView;
    this.scanButton = scanButton;
    this.scanImage = scanImage;
    this.searchButton = searchButton;
    this.searchEdit = searchEdit;
    this.searchImage = searchImage;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component and defers to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Follows LayoutInflater rules: root supplies layout params, and the new view is added to it
    // only when attachToRoot is true.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The null parent and false produce a detached root without parent layout params, which the
    // caller must attach itself.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    // Supplies the default component and defers to the overload that takes one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the library, which selects the implementation class from the layout id; the
    // cast depends on that mapping for activity_search.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
