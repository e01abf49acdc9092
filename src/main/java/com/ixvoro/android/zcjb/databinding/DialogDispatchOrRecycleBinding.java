/*
 * Binds the dialog_dispatch_or_recycle layout and exposes ten of its views as public final fields.
 * These are closeButton (an ImageView), confirmButton (a Button), the EditTexts countEdit and
 * remarkEdit, and six TextViews. A subclass supplies the views once through the protected
 * constructor. Callers get an instance from inflate, which builds the tree from the layout, or
 * from bind, which wraps a view already inflated from it. Every path ends in ViewDataBinding with
 * R.layout.dialog_dispatch_or_recycle, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixvoro.android.zcjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvoro.android.zcjb.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class DialogDispatchOrRecycleBinding extends ViewDataBinding {
  /**
   * Typed as an ImageView despite its name, so code that uses it as a Button will not compile.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText countEdit;

  @NonNull
  public final TextView countLabel;

  @NonNull
  public final TextView maxCountLabel;

  @NonNull
  public final TextView maxCountText;

  @NonNull
  public final EditText remarkEdit;

  @NonNull
  public final TextView targetLabel;

  @NonNull
  public final TextView targetText;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters are ordered alphabetically by field name. Six of them are TextViews, so a subclass
   * that swaps two of those still compiles but wires the wrong views to the fields.
   */
  protected DialogDispatchOrRecycleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton,
      Button confirmButton,
      EditText countEdit,
      TextView countLabel,
      TextView maxCountLabel,
      TextView maxCountText,
      EditText remarkEdit,
      TextView targetLabel,
      TextView targetText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.countEdit = countEdit;
    this.countLabel = countLabel;
    this.maxCountLabel = maxCountLabel;
    this.maxCountText = maxCountText;
    this.remarkEdit = remarkEdit;
    this.targetLabel = targetLabel;
    this.targetText = targetText;
    this.titleText = titleText;
  }

  @NonNull
  public static DialogDispatchOrRecycleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default component; root may be null, and when attachToRoot is false it only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDispatchOrRecycleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDispatchOrRecycleBinding>inflateInternal(inflater, R.layout.dialog_dispatch_or_recycle, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDispatchOrRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDispatchOrRecycleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach: the tree comes back standalone.
    return ViewDataBinding.<DialogDispatchOrRecycleBinding>inflateInternal(inflater, R.layout.dialog_dispatch_or_recycle, null, false, component);
  }

  public static DialogDispatchOrRecycleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogDispatchOrRecycleBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result for this layout id to this type.
    return (DialogDispatchOrRecycleBinding)bind(component, view, R.layout.dialog_dispatch_or_recycle);
  }
}
