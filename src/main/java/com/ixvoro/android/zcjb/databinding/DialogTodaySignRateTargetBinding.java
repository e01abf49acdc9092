/*
 * Declares the binding type for the dialog_today_sign_rate_target layout. It holds two Buttons, a
 * and b, and three EditTexts, c, d and e, all set once by the protected constructor. Static
 * factories either inflate that layout or bind an existing view. The overloads without a component
 * fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated versions, which
 * call inflateInternal or the base bind with R.layout.dialog_today_sign_rate_target.
 */
package com.ixvoro.android.zcjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvoro.android.zcjb.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class DialogTodaySignRateTargetBinding extends ViewDataBinding {
  @NonNull
  public final Button a;

  @NonNull
  public final Button b;

  @NonNull
  public final EditText c;

  @NonNull
  public final EditText d;

  @NonNull
  public final EditText e;

  protected DialogTodaySignRateTargetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button a,
      Button b,
      EditText c,
      EditText d,
      EditText e) {
    // The base class is set up before the fields are assigned, with the number of observed local
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
  }

  @NonNull
  public static DialogTodaySignRateTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the app-wide default component, which can be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTodaySignRateTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The view is attached to root only when attachToRoot is true. The returned binding wraps the
    // inflated view either way.
    return ViewDataBinding.<DialogTodaySignRateTargetBinding>inflateInternal(inflater, R.layout.dialog_today_sign_rate_target, root, attachToRoot, component);
  }

  @NonNull
  public static DialogTodaySignRateTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogTodaySignRateTargetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false inflates the layout detached and without parent layout params.
    return ViewDataBinding.<DialogTodaySignRateTargetBinding>inflateInternal(inflater, R.layout.dialog_today_sign_rate_target, null, false, component);
  }

  public static DialogTodaySignRateTargetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTodaySignRateTargetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view coming from dialog_today_sign_rate_target, since the base bind is
    // looked up by that layout id.
    return (DialogTodaySignRateTargetBinding)bind(component, view, R.layout.dialog_today_sign_rate_target);
  }
}
