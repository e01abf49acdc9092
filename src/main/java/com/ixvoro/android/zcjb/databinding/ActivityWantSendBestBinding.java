/*
 * Makes the seven views of the activity_want_send_best layout reachable as typed final fields: a
 * toolbar, previous and next day controls, a date label, a filter label, a refresh container and a
 * list. Static inflate and bind methods create or look up the binding. Each variant without a
 * component passes DataBindingUtil.getDefaultComponent() to its component-taking twin, and the
 * twin hands the layout id to ViewDataBinding for construction.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ActivityWantSendBestBinding extends ViewDataBinding {
  /**
   * Typed as TextView, so only TextView behaviour is exposed for the previous-day control, and
   * likewise for the next-day one.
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
  public final Toolbar tbWantSendBest;

  @NonNull
  public final TextView tvWantSendBestDate;

  @NonNull
  public final TextView tvWantSendBestFilter;

  /**
   * Parameter order is alphabetical by field name, which differs from the slot order the subclass
   * uses, so each argument there must be matched by position.
   */
  protected ActivityWantSendBestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView beforeDayButton,
      RecyclerView brvList,
      TextView nextDayButton,
      SmartRefreshLayout refreshLayout,
      Toolbar tbWantSendBest,
      TextView tvWantSendBestDate,
      TextView tvWantSendBestFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.beforeDayButton = beforeDayButton;
    this.brvList = brvList;
    this.nextDayButton = nextDayButton;
    this.refreshLayout = refreshLayout;
    this.tbWantSendBest = tbWantSendBest;
    this.tvWantSendBestDate = tvWantSendBestDate;
    this.tvWantSendBestFilter = tvWantSendBestFilter;
  }

  @NonNull
  public static ActivityWantSendBestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated tree joins root; with false, or with a null root, it
    // comes back unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWantSendBestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Only the layout id distinguishes this call from the other bindings' factories, so it decides
    // which concrete class is built.
    return ViewDataBinding.<ActivityWantSendBestBinding>inflateInternal(inflater, R.layout.activity_want_send_best, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWantSendBestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWantSendBestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached: there is no parent, so no container layout parameters are applied to the
    // root.
    return ViewDataBinding.<ActivityWantSendBestBinding>inflateInternal(inflater, R.layout.activity_want_send_best, null, false, component);
  }

  public static ActivityWantSendBestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWantSendBestBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from activity_want_send_best, without
    // inflating again.
    return (ActivityWantSendBestBinding)bind(component, view, R.layout.activity_want_send_best);
  }
}
