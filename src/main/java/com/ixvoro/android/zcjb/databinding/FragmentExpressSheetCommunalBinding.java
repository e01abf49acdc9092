/*
 * Wraps the communal express sheet layout, which holds a recycler view inside a refresh layout, as
 * two typed fields. It also provides inflate and bind factories. Non-deprecated overloads add the
 * default component and call the deprecated ones. Those resolve the layout by
 * R.layout.fragment_express_sheet_communal through the data binding library, which returns the
 * concrete subclass.
 */
package com.ixvoro.android.zcjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ixvoro.android.zcjb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class FragmentExpressSheetCommunalBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Keeps the two views a subclass has already found; both fields are final and marked non-null.
   */
  protected FragmentExpressSheetCommunalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @NonNull
  public static FragmentExpressSheetCommunalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component; root and attachToRoot keep their usual LayoutInflater meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExpressSheetCommunalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentExpressSheetCommunalBinding>inflateInternal(inflater, R.layout.fragment_express_sheet_communal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExpressSheetCommunalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExpressSheetCommunalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached: the parent is null and attach is false, so the caller places the root
    // view.
    return ViewDataBinding.<FragmentExpressSheetCommunalBinding>inflateInternal(inflater, R.layout.fragment_express_sheet_communal, null, false, component);
  }

  public static FragmentExpressSheetCommunalBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExpressSheetCommunalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from the communal express sheet layout, since the library
    // resolves the binding by that layout id.
    return (FragmentExpressSheetCommunalBinding)bind(component, view, R.layout.fragment_express_sheet_communal);
  }
}
