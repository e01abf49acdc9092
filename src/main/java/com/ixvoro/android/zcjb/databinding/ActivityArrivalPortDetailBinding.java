/*
 * Gives typed access to the views of activity_arrival_port_detail: a title TextView, a
 * RecyclerView, a Toolbar and a count label. Static helpers either inflate that layout or bind to
 * an existing view tree. Overloads without a component fetch DataBindingUtil.getDefaultComponent()
 * and forward, so all creation goes through ViewDataBinding with this one layout id.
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
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ActivityArrivalPortDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView countTitleView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCountLabel;

  /**
   * The views arrive in the order listed and are stored once; the concrete subclass supplies them
   * from the tree it scanned.
   */
  protected ActivityArrivalPortDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countTitleView,
      RecyclerView recyclerView,
      Toolbar toolbar,
      TextView tvCountLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countTitleView = countTitleView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvCountLabel = tvCountLabel;
  }

  @NonNull
  public static ActivityArrivalPortDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true, the new tree is added to root; with false, root only shapes the
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityArrivalPortDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityArrivalPortDetailBinding>inflateInternal(inflater, R.layout.activity_arrival_port_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityArrivalPortDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityArrivalPortDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root is not yet in any hierarchy.
    return ViewDataBinding.<ActivityArrivalPortDetailBinding>inflateInternal(inflater, R.layout.activity_arrival_port_detail, null, false, component);
  }

  public static ActivityArrivalPortDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityArrivalPortDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for the root of an activity_arrival_port_detail tree; ViewDataBinding.bind
    // does the lookup for that layout id.
    return (ActivityArrivalPortDetailBinding)bind(component, view, R.layout.activity_arrival_port_detail);
  }
}
