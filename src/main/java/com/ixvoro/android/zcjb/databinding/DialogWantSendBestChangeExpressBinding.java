/*
 * Declares the binding type for the dialog_want_send_best_change_express layout. It exposes a
 * cancel button, a confirm button, an express EditText and the LinearLayout content area, each
 * assigned once by the protected constructor. Instances come from the static inflate and bind
 * factories. The overloads without a component add DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated forms, which pass R.layout.dialog_want_send_best_change_express to
 * inflateInternal or the base bind.
 */
package com.ixvoro.android.zcjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvoro.android.zcjb.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class DialogWantSendBestChangeExpressBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etExpress;

  @NonNull
  public final LinearLayout layoutContent;

  protected DialogWantSendBestChangeExpressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel,
      Button btnConfirm,
      EditText etExpress,
      LinearLayout layoutContent) {
    // The base class is given the number of observed local fields before the views are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etExpress = etExpress;
    this.layoutContent = layoutContent;
  }

  @NonNull
  public static DialogWantSendBestChangeExpressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component, which may be null if none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWantSendBestChangeExpressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The inflated view is attached to root only when attachToRoot is true. The binding wraps it
    // either way.
    return ViewDataBinding.<DialogWantSendBestChangeExpressBinding>inflateInternal(inflater, R.layout.dialog_want_send_best_change_express, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWantSendBestChangeExpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWantSendBestChangeExpressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached, with no parent to supply layout params.
    return ViewDataBinding.<DialogWantSendBestChangeExpressBinding>inflateInternal(inflater, R.layout.dialog_want_send_best_change_express, null, false, component);
  }

  public static DialogWantSendBestChangeExpressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWantSendBestChangeExpressBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is looked up by dialog_want_send_best_change_express, so the cast expects view
    // to come from that layout.
    return (DialogWantSendBestChangeExpressBinding)bind(component, view, R.layout.dialog_want_send_best_change_express);
  }
}
