/*
 * Holds the views of the fragment_stop_send_intercept_no layout: a list, previous and next day
 * buttons, a refresh container and a date label. It also creates bindings for it. The inflate and
 * bind overloads without a component forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent(). Those pass R.layout.fragment_stop_send_intercept_no to
 * ViewDataBinding. The five public final fields are filled once by the protected constructor and
 * are never reassigned.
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

public abstract class FragmentStopSendInterceptNoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView brvList;

  @NonNull
  public final TextView nextDayButton;

  @NonNull
  public final TextView prevDayButton;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvStopSendInterceptNoDate;

  /**
   * Argument order is the contract with the subclass, which must supply each view from the
   * matching slot, or the field receives the wrong view.
   */
  protected FragmentStopSendInterceptNoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView brvList,
      TextView nextDayButton,
      TextView prevDayButton,
      SmartRefreshLayout refreshLayout,
      TextView tvStopSendInterceptNoDate) {
    // Forwards _localFieldCount, which tells ViewDataBinding how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.brvList = brvList;
    this.nextDayButton = nextDayButton;
    this.prevDayButton = prevDayButton;
    this.refreshLayout = refreshLayout;
    this.tvStopSendInterceptNoDate = tvStopSendInterceptNoDate;
  }

  @NonNull
  public static FragmentStopSendInterceptNoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the current data binding default component, so globally registered adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStopSendInterceptNoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters, and adding getRoot() to the
    // hierarchy is the caller's job.
    return ViewDataBinding.<FragmentStopSendInterceptNoBinding>inflateInternal(inflater, R.layout.fragment_stop_send_intercept_no, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStopSendInterceptNoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the caller must place the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStopSendInterceptNoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentStopSendInterceptNoBinding>inflateInternal(inflater, R.layout.fragment_stop_send_intercept_no, null, false, component);
  }

  public static FragmentStopSendInterceptNoBinding bind(@NonNull View view) {
    // Binds a view tree that was inflated without data binding, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStopSendInterceptNoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if view is the root of fragment_stop_send_intercept_no.
    return (FragmentStopSendInterceptNoBinding)bind(component, view, R.layout.fragment_stop_send_intercept_no);
  }
}
