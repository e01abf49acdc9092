/*
 * Exposes the views of the dialog_cancel_deliver_order layout as public final fields: two Buttons
 * and four CheckBoxes. A subclass hands them in once through the protected constructor, and they
 * are never reassigned. The static inflate methods create the tree from the layout, and bind wraps
 * an existing view. Both funnel into ViewDataBinding with the layout id. The overloads without a
 * component use DataBindingUtil.getDefaultComponent().
 */
package com.ixvoro.android.zcjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvoro.android.zcjb.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class DialogCancelDeliverOrderBinding extends ViewDataBinding {
  @NonNull
  public final Button a;

  @NonNull
  public final Button b;

  @NonNull
  public final CheckBox c;

  @NonNull
  public final CheckBox d;

  @NonNull
  public final CheckBox e;

  @NonNull
  public final CheckBox f;

  /**
   * Subclasses pass the two Buttons first and then the four CheckBoxes; swapping two views of the
   * same type compiles but crosses the fields.
   */
  protected DialogCancelDeliverOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button a,
      Button b,
      CheckBox c,
      CheckBox d,
      CheckBox e,
      CheckBox f) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
  }

  @NonNull
  public static DialogCancelDeliverOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCancelDeliverOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCancelDeliverOrderBinding>inflateInternal(inflater, R.layout.dialog_cancel_deliver_order, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCancelDeliverOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCancelDeliverOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach, so the tree is returned standalone.
    return ViewDataBinding.<DialogCancelDeliverOrderBinding>inflateInternal(inflater, R.layout.dialog_cancel_deliver_order, null, false, component);
  }

  public static DialogCancelDeliverOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCancelDeliverOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to build for view, and the cast hands it
    // back as this type.
    return (DialogCancelDeliverOrderBinding)bind(component, view, R.layout.dialog_cancel_deliver_order);
  }
}
