/*
 * Typed handle on the dialog_invite_customer layout. It holds eight views as public final fields:
 * two ImageViews, two LinearLayouts, three TextViews and the FrameLayout llContainer. A subclass
 * sets each one once through the protected constructor. inflate builds the tree from the layout,
 * and bind wraps one that exists. Both reach ViewDataBinding with R.layout.dialog_invite_customer,
 * and the overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.ixvoro.android.zcjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public abstract class DialogInviteCustomerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView a;

  @NonNull
  public final ImageView b;

  @NonNull
  public final LinearLayout d;

  @NonNull
  public final LinearLayout e;

  @NonNull
  public final TextView f;

  @NonNull
  public final TextView i;

  @NonNull
  public final TextView l;

  /**
   * Typed as a FrameLayout, so casting it to LinearLayout fails at run time.
   */
  @NonNull
  public final FrameLayout llContainer;

  /**
   * Arguments run a, b, d, e, f, i, l, llContainer, with views of the same type next to each
   * other. Swapping a with b, or d with e, still compiles but crosses the fields.
   */
  protected DialogInviteCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView a,
      ImageView b,
      LinearLayout d,
      LinearLayout e,
      TextView f,
      TextView i,
      TextView l,
      FrameLayout llContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.d = d;
    this.e = e;
    this.f = f;
    this.i = i;
    this.l = l;
    this.llContainer = llContainer;
  }

  @NonNull
  public static DialogInviteCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default component; when attachToRoot is false, root only lends layout parameters and may be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInviteCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogInviteCustomerBinding>inflateInternal(inflater, R.layout.dialog_invite_customer, root, attachToRoot, component);
  }

  @NonNull
  public static DialogInviteCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogInviteCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the tree comes back standalone.
    return ViewDataBinding.<DialogInviteCustomerBinding>inflateInternal(inflater, R.layout.dialog_invite_customer, null, false, component);
  }

  public static DialogInviteCustomerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogInviteCustomerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding ViewDataBinding builds for view, and the cast returns it as
    // this type.
    return (DialogInviteCustomerBinding)bind(component, view, R.layout.dialog_invite_customer);
  }
}
