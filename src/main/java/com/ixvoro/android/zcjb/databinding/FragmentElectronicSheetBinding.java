/*
 * Gives typed access to the list, search and refresh views of the electronic sheet layout, plus
 * static factories that inflate it or wrap an existing view. The overloads without a component
 * fill in the default component and delegate to the deprecated forms. Those forms pass
 * R.layout.fragment_electronic_sheet to the data binding library, which creates the concrete
 * subclass that supplies the three views.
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
import com.ixvoro.android.zcjb.view.ZCJBSearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class FragmentElectronicSheetBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView brvList;

  @NonNull
  public final ZCJBSearchView searchView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Assigns the views in parameter order; a subclass must pass them in this exact order, or fields
   * of different types receive mismatched views.
   */
  protected FragmentElectronicSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView brvList,
      ZCJBSearchView searchView,
      SmartRefreshLayout smartRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brvList = brvList;
    this.searchView = searchView;
    this.smartRefresh = smartRefresh;
  }

  @NonNull
  public static FragmentElectronicSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the inflated view is added to root; when false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentElectronicSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentElectronicSheetBinding>inflateInternal(inflater, R.layout.fragment_electronic_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentElectronicSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentElectronicSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so nothing is attached and no parent layout parameters
    // apply.
    return ViewDataBinding.<FragmentElectronicSheetBinding>inflateInternal(inflater, R.layout.fragment_electronic_sheet, null, false, component);
  }

  public static FragmentElectronicSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentElectronicSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns a binding of this type only for a view inflated from the electronic sheet layout;
    // the library chooses the class by layout id before this cast.
    return (FragmentElectronicSheetBinding)bind(component, view, R.layout.fragment_electronic_sheet);
  }
}
