/*
 * Declares the binding type for the dialog_want_send_best_change_employee layout. It holds a
 * cancel button, a confirm button, an employee EditText and the LinearLayout content area, each
 * set once by the protected constructor. The static inflate and bind factories produce instances.
 * Overloads without a component use DataBindingUtil.getDefaultComponent() and forward to their
 * deprecated counterparts, which call inflateInternal or the base bind with
 * R.layout.dialog_want_send_best_change_employee.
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

public abstract class DialogWantSendBestChangeEmployeeBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText etEmployee;

  @NonNull
  public final LinearLayout layoutContent;

  protected DialogWantSendBestChangeEmployeeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCancel,
      Button btnConfirm,
      EditText etEmployee,
      LinearLayout layoutContent) {
    // Sets up the base class with the count of observed local fields before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etEmployee = etEmployee;
    this.layoutContent = layoutContent;
  }

  @NonNull
  public static DialogWantSendBestChangeEmployeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Supplies the default component, which is null when the app has registered none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWantSendBestChangeEmployeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The inflated view is added to root only if attachToRoot is true. The binding is returned in
    // either case.
    return ViewDataBinding.<DialogWantSendBestChangeEmployeeBinding>inflateInternal(inflater, R.layout.dialog_want_send_best_change_employee, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWantSendBestChangeEmployeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWantSendBestChangeEmployeeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and false, the layout is inflated detached and without parent layout params.
    return ViewDataBinding.<DialogWantSendBestChangeEmployeeBinding>inflateInternal(inflater, R.layout.dialog_want_send_best_change_employee, null, false, component);
  }

  public static DialogWantSendBestChangeEmployeeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWantSendBestChangeEmployeeBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup uses dialog_want_send_best_change_employee, so the cast expects view to come from
    // that layout.
    return (DialogWantSendBestChangeEmployeeBinding)bind(component, view, R.layout.dialog_want_send_best_change_employee);
  }
}
