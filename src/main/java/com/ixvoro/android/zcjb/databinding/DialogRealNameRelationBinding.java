/*
 * Declares the binding type for the dialog_real_name_relation layout. It has seven public final
 * view fields, set once by the protected constructor, and static factories that either inflate
 * that layout or bind a view that already exists. Each factory without a component argument
 * supplies DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload that
 * takes one. Every path therefore ends in inflateInternal or the base bind with
 * R.layout.dialog_real_name_relation. The class is abstract, so instances come from these
 * factories rather than from new.
 */
package com.ixvoro.android.zcjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvoro.android.zcjb.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class DialogRealNameRelationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView a;

  @NonNull
  public final Button b;

  @NonNull
  public final LinearLayout c;

  @NonNull
  public final EditText d;

  @NonNull
  public final EditText e;

  @NonNull
  public final TextView f;

  @NonNull
  public final TextView j;

  protected DialogRealNameRelationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView a,
      Button b,
      LinearLayout c,
      EditText d,
      EditText e,
      TextView f,
      TextView j) {
    // The base constructor runs first and receives the count of observable local fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.j = j;
  }

  @NonNull
  public static DialogRealNameRelationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component may be null when the app has not set one. It is passed through
    // unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRealNameRelationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, adds it to root only when attachToRoot is true, and
    // returns the binding for the inflated view.
    return ViewDataBinding.<DialogRealNameRelationBinding>inflateInternal(inflater, R.layout.dialog_real_name_relation, root, attachToRoot, component);
  }

  @NonNull
  public static DialogRealNameRelationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRealNameRelationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the view is inflated detached and gets no layout params from a
    // parent.
    return ViewDataBinding.<DialogRealNameRelationBinding>inflateInternal(inflater, R.layout.dialog_real_name_relation, null, false, component);
  }

  public static DialogRealNameRelationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRealNameRelationBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind finds or creates the binding for view using this layout id. The cast assumes
    // view was inflated from dialog_real_name_relation.
    return (DialogRealNameRelationBinding)bind(component, view, R.layout.dialog_real_name_relation);
  }
}
