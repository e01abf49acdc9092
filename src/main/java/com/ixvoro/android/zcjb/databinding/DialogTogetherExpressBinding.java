/*
 * Declares the binding type for the dialog_together_express layout. It exposes a cancel button, a
 * close button, an error area with its message text, a container, and a QR code image inside its
 * own FrameLayout. The protected constructor sets each of these once. Static inflate and bind
 * factories create the binding. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which pass
 * R.layout.dialog_together_express to inflateInternal or to the base bind.
 */
package com.ixvoro.android.zcjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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

public abstract class DialogTogetherExpressBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final FrameLayout llContainer;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView qrCodeImage;

  @NonNull
  public final FrameLayout qrCodeLayout;

  protected DialogTogetherExpressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton,
      ImageView closeButton,
      LinearLayout errorLayout,
      FrameLayout llContainer,
      TextView messageText,
      ImageView qrCodeImage,
      FrameLayout qrCodeLayout) {
    // The base class is initialised first with the count of observed local fields, then the views
    // are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.errorLayout = errorLayout;
    this.llContainer = llContainer;
    this.messageText = messageText;
    this.qrCodeImage = qrCodeImage;
    this.qrCodeLayout = qrCodeLayout;
  }

  @NonNull
  public static DialogTogetherExpressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is whatever the app has registered and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTogetherExpressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // root receives the inflated view only when attachToRoot is true. The returned binding is
    // typed by the explicit type argument.
    return ViewDataBinding.<DialogTogetherExpressBinding>inflateInternal(inflater, R.layout.dialog_together_express, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTogetherExpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTogetherExpressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the view has no parent layout params and stays detached.
    return ViewDataBinding.<DialogTogetherExpressBinding>inflateInternal(inflater, R.layout.dialog_together_express, null, false, component);
  }

  public static DialogTogetherExpressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTogetherExpressBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is keyed on dialog_together_express, so view must come from that layout for
    // the cast to hold.
    return (DialogTogetherExpressBinding)bind(component, view, R.layout.dialog_together_express);
  }
}
