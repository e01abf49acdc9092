/*
 * Declares the layout_finance_item binding: eight final TextView fields and the static inflate and
 * bind entry points. inflate creates the view tree from the layout resource; bind attaches to a
 * tree that was inflated earlier. Overloads without a component use the default binding component
 * and delegate. Either way, LayoutFinanceItemBindingImpl calls the protected constructor with the
 * views, which become fixed fields.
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

public abstract class LayoutFinanceItemBinding extends ViewDataBinding {
  /**
   * All eight fields are final and receive their views once, in the constructor.
   */
  @NonNull
  public final TextView a;

  @NonNull
  public final TextView b;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView sumText;

  @NonNull
  public final TextView sumView;

  @NonNull
  public final TextView tvSum;

  @NonNull
  public final TextView tvTypeName;

  @NonNull
  public final TextView typeNameText;

  /**
   * Assigns each argument to the field of the same name, in the order given. Whether two fields
   * end up sharing one view is decided by the caller.
   */
  protected LayoutFinanceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView a,
      TextView b,
      TextView nameView,
      TextView sumText,
      TextView sumView,
      TextView tvSum,
      TextView tvTypeName,
      TextView typeNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.nameView = nameView;
    this.sumText = sumText;
    this.sumView = sumView;
    this.tvSum = tvSum;
    this.tvTypeName = tvTypeName;
    this.typeNameText = typeNameText;
  }

  @NonNull
  public static LayoutFinanceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFinanceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id decides both which resource is inflated and which binding class the library
    // creates.
    return ViewDataBinding.<LayoutFinanceItemBinding>inflateInternal(inflater, R.layout.layout_finance_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFinanceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFinanceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflating without a parent means the root view carries no container layout parameters yet.
    return ViewDataBinding.<LayoutFinanceItemBinding>inflateInternal(inflater, R.layout.layout_finance_item, null, false, component);
  }

  public static LayoutFinanceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFinanceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting is valid only when the view tree was inflated from layout_finance_item.
    return (LayoutFinanceItemBinding)bind(component, view, R.layout.layout_finance_item);
  }
}
