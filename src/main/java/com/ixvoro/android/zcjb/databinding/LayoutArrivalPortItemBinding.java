/*
 * Exposes eight final TextView fields for the layout_arrival_port_item layout, together with the
 * inflate and bind entry points that produce them. The inflate overloads build the tree from the
 * layout resource, and the bind overloads wrap a tree that already exists. The shorter overloads
 * add the default binding component and forward to the longer ones. In both paths
 * LayoutArrivalPortItemBindingImpl fills the fields through the protected constructor, and they do
 * not change for the binding's life.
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

public abstract class LayoutArrivalPortItemBinding extends ViewDataBinding {
  /**
   * Every field here is final and set only in the constructor, so a field always points at the
   * view it was given when the binding was built.
   */
  @NonNull
  public final TextView countView;

  @NonNull
  public final TextView endDateView;

  @NonNull
  public final TextView startDateView;

  @NonNull
  public final TextView tipView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDispBatch;

  @NonNull
  public final TextView tvScanEndTime;

  @NonNull
  public final TextView tvScanStartTime;

  /**
   * Copies each view argument into the field of the same name. The caller chooses which view goes
   * to each parameter, and nothing here checks the views.
   */
  protected LayoutArrivalPortItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countView,
      TextView endDateView,
      TextView startDateView,
      TextView tipView,
      TextView tvCount,
      TextView tvDispBatch,
      TextView tvScanEndTime,
      TextView tvScanStartTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countView = countView;
    this.endDateView = endDateView;
    this.startDateView = startDateView;
    this.tipView = tipView;
    this.tvCount = tvCount;
    this.tvDispBatch = tvDispBatch;
    this.tvScanEndTime = tvScanEndTime;
    this.tvScanStartTime = tvScanStartTime;
  }

  @NonNull
  public static LayoutArrivalPortItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutArrivalPortItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Layout id R.layout.layout_arrival_port_item selects both the resource to inflate and the
    // binding class to build for it.
    return ViewDataBinding.<LayoutArrivalPortItemBinding>inflateInternal(inflater, R.layout.layout_arrival_port_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutArrivalPortItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutArrivalPortItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the new root has no container layout parameters until the caller
    // attaches it.
    return ViewDataBinding.<LayoutArrivalPortItemBinding>inflateInternal(inflater, R.layout.layout_arrival_port_item, null, false, component);
  }

  public static LayoutArrivalPortItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutArrivalPortItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view tree inflated from layout_arrival_port_item.
    return (LayoutArrivalPortItemBinding)bind(component, view, R.layout.layout_arrival_port_item);
  }
}
