/*
 * Gives typed access to the nine views of the activity_wait_take_express layout: a toolbar, a
 * search view, previous and next day controls, date, count and title labels, a refresh container
 * and a list. Static factories inflate that layout or bind to a view already made from it. Each
 * overload without a component supplies DataBindingUtil.getDefaultComponent() and forwards to the
 * version that takes one, which passes the layout id to ViewDataBinding. ViewDataBinding then
 * builds the concrete binding, and that binding fills these fields through the protected
 * constructor.
 */
package com.ixvoro.android.zcjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.view.ZCJBSearchView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ActivityWaitTakeExpressBinding extends ViewDataBinding {
  /**
   * The day controls are typed as TextView, so callers see them only through TextView methods,
   * whatever widget the layout uses.
   */
  @NonNull
  public final TextView beforeDayButton;

  @NonNull
  public final RecyclerView brvList;

  @NonNull
  public final TextView nextDayButton;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ZCJBSearchView searchView;

  @NonNull
  public final Toolbar tbWaitTakeExpress;

  @NonNull
  public final TextView tvWaitTakeExpressCount;

  @NonNull
  public final TextView tvWaitTakeExpressDate;

  @NonNull
  public final TextView tvWaitTakeExpressItemTitle;

  /**
   * The nine views are taken in alphabetical order of their field names; the subclass supplies
   * each one from a different slot of its mapped array.
   */
  protected ActivityWaitTakeExpressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView beforeDayButton,
      RecyclerView brvList,
      TextView nextDayButton,
      SmartRefreshLayout refreshLayout,
      ZCJBSearchView searchView,
      Toolbar tbWaitTakeExpress,
      TextView tvWaitTakeExpressCount,
      TextView tvWaitTakeExpressDate,
      TextView tvWaitTakeExpressItemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beforeDayButton = beforeDayButton;
    this.brvList = brvList;
    this.nextDayButton = nextDayButton;
    this.refreshLayout = refreshLayout;
    this.searchView = searchView;
    this.tbWaitTakeExpress = tbWaitTakeExpress;
    this.tvWaitTakeExpressCount = tvWaitTakeExpressCount;
    this.tvWaitTakeExpressDate = tvWaitTakeExpressDate;
    this.tvWaitTakeExpressItemTitle = tvWaitTakeExpressItemTitle;
  }

  @NonNull
  public static ActivityWaitTakeExpressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the inflated tree under root only if root is non-null and attachToRoot is true;
    // otherwise root, when given, only shapes the layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWaitTakeExpressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the binding typed as this class; the layout id fixes which concrete subclass
    // ViewDataBinding creates.
    return ViewDataBinding.<ActivityWaitTakeExpressBinding>inflateInternal(inflater, R.layout.activity_wait_take_express, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWaitTakeExpressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWaitTakeExpressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent, so the root view is returned detached and without container layout
    // parameters.
    return ViewDataBinding.<ActivityWaitTakeExpressBinding>inflateInternal(inflater, R.layout.activity_wait_take_express, null, false, component);
  }

  public static ActivityWaitTakeExpressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWaitTakeExpressBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for a view previously inflated from activity_wait_take_express; the
    // no-component overload above supplies the default component.
    return (ActivityWaitTakeExpressBinding)bind(component, view, R.layout.activity_wait_take_express);
  }
}
