/*
 * Declares the two text views of item_fragment_express_sheet_communal and the inflate and bind
 * factories that route to ViewDataBinding with that layout id. The overloads without a component
 * use DataBindingUtil's default, and the base constructor only stores the views it is handed.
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

public abstract class ItemFragmentExpressSheetCommunalBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtName;

  /**
   * txtCount comes before txtName, and the subclass must pass views in that order.
   */
  protected ItemFragmentExpressSheetCommunalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtCount,
      TextView txtName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtCount = txtCount;
    this.txtName = txtName;
  }

  @NonNull
  public static ItemFragmentExpressSheetCommunalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFragmentExpressSheetCommunalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFragmentExpressSheetCommunalBinding>inflateInternal(inflater, R.layout.item_fragment_express_sheet_communal, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFragmentExpressSheetCommunalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFragmentExpressSheetCommunalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attach, the view is detached and lacks parent layout parameters.
    return ViewDataBinding.<ItemFragmentExpressSheetCommunalBinding>inflateInternal(inflater, R.layout.item_fragment_express_sheet_communal, null, false, component);
  }

  public static ItemFragmentExpressSheetCommunalBinding bind(@NonNull View view) {
    // The view must be a root inflated from this layout for the cast to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFragmentExpressSheetCommunalBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFragmentExpressSheetCommunalBinding)bind(component, view, R.layout.item_fragment_express_sheet_communal);
  }
}
