/*
 * Exposes seven views of the express sheet store layout as typed fields: text views, a recycler
 * view and refresh layouts. It also supplies static factories to inflate that layout or to bind a
 * view already inflated from it. The overloads without a component use the default one and
 * delegate to deprecated versions. Those versions pass R.layout.fragment_express_sheet_store to
 * the data binding library, which creates the concrete subclass and fills the fields.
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
import androidx.recyclerview.widget.RecyclerView;
import com.ixvoro.android.zcjb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class FragmentExpressSheetStoreBinding extends ViewDataBinding {
  @NonNull
  public final TextView caiNiaoTab;

  @NonNull
  public final TextView pddTab;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Fills fields in parameter order; four of the seven parameters are TextView, so a subclass that
   * swaps their arguments still compiles but wires the wrong text.
   */
  protected FragmentExpressSheetStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView caiNiaoTab,
      TextView pddTab,
      TextView primaryText,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout,
      TextView secondaryText,
      SmartRefreshLayout smartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caiNiaoTab = caiNiaoTab;
    this.pddTab = pddTab;
    this.primaryText = primaryText;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.secondaryText = secondaryText;
    this.smartRefresh = smartRefresh;
  }

  @NonNull
  public static FragmentExpressSheetStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or only takes root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExpressSheetStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Deprecated because the component is passed explicitly; it still works and is the path every
    // inflate with a parent ends in.
    return ViewDataBinding.<FragmentExpressSheetStoreBinding>inflateInternal(inflater, R.layout.fragment_express_sheet_store, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentExpressSheetStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentExpressSheetStoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attach is false, so the returned root view has no parent and no
    // parent layout parameters.
    return ViewDataBinding.<FragmentExpressSheetStoreBinding>inflateInternal(inflater, R.layout.fragment_express_sheet_store, null, false, component);
  }

  public static FragmentExpressSheetStoreBinding bind(@NonNull View view) {
    // Binds with the default component, for a view inflated elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentExpressSheetStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from the express sheet store layout; the library picks the
    // binding class by that id before the cast.
    return (FragmentExpressSheetStoreBinding)bind(component, view, R.layout.fragment_express_sheet_store);
  }
}
