/*
 * Holds eight TextView fields for the popup_home layout and gives static ways to create or attach
 * the binding. Inflate overloads without a component use the default one and delegate to their
 * deprecated twins, which pass the popup_home layout id to inflateInternal. The bind overloads do
 * the same for views that already hold this layout. The fields are assigned only in the protected
 * constructor, where a subclass may pass one view for several parameters.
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

public abstract class PopupHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutText;

  @NonNull
  public final TextView logoutText;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView updateText;

  /**
   * Assigns each parameter to the field of the same name, in declaration order, after the base
   * constructor runs.
   */
  protected PopupHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutText,
      TextView logoutText,
      TextView searchText,
      TextView tvAbout,
      TextView tvLogout,
      TextView tvSearch,
      TextView tvUpdate,
      TextView updateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutText = aboutText;
    this.logoutText = logoutText;
    this.searchText = searchText;
    this.tvAbout = tvAbout;
    this.tvLogout = tvLogout;
    this.tvSearch = tvSearch;
    this.tvUpdate = tvUpdate;
    this.updateText = updateText;
  }

  /**
   * root may be null; when attachToRoot is false it only supplies layout parameters.
   */
  @NonNull
  public static PopupHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupHomeBinding>inflateInternal(inflater, R.layout.popup_home, root, attachToRoot, component);
  }

  /**
   * Same as passing a null parent, attachToRoot false and the default component.
   */
  @NonNull
  public static PopupHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; takes an explicit component and never attaches the result.
   */
  @NonNull
  @Deprecated
  public static PopupHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<PopupHomeBinding>inflateInternal(inflater, R.layout.popup_home, null, false, component);
  }

  /**
   * Wraps an existing popup_home view tree, using the default component.
   */
  public static PopupHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopupHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup uses the layout id, and its result is cast here.
    return (PopupHomeBinding)bind(component, view, R.layout.popup_home);
  }
}
