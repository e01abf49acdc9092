/*
 * Gives typed, final access to the views of the layout activity_add_deliver_order, plus static
 * ways to get that access: inflating the layout anew through ViewDataBinding.inflateInternal, or
 * attaching to a view tree that already holds it through bind. Each overload without a component
 * argument looks up DataBindingUtil.getDefaultComponent() and forwards to the overload that takes
 * one, so both routes end in the same library call with the same layout id. The view fields are
 * filled once, by the constructor, which the concrete subclass calls with views it found in the
 * inflated tree.
 */
package com.ixvoro.android.zcjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvoro.android.zcjb.R;
import java.lang.Deprecated;
import java.lang.Object;

/**
 * Abstract: a concrete instance comes from the data binding library for this layout id, and the
 * view fields below are assigned once in the constructor and never reassigned.
 */
public abstract class ActivityAddDeliverOrderBinding extends ViewDataBinding {
  @NonNull
  public final TextView C;

  @NonNull
  public final Button a;

  @NonNull
  public final Button b;

  @NonNull
  public final CheckBox c;

  @NonNull
  public final LinearLayout d;

  @NonNull
  public final LinearLayout e;

  @NonNull
  public final LinearLayout g;

  @NonNull
  public final LinearLayout j;

  @NonNull
  public final CheckBox n;

  @NonNull
  public final CheckBox o;

  @NonNull
  public final Toolbar p;

  @NonNull
  public final TextView q;

  @NonNull
  public final TextView r;

  @NonNull
  public final TextView s;

  @NonNull
  public final TextView t;

  /**
   * Takes the views in a fixed order that the subclass must match argument for argument.
   * _localFieldCount is the number of observable fields the subclass watches, and it is handed to
   * ViewDataBinding unchanged.
   */
  protected ActivityAddDeliverOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView C,
      Button a,
      Button b,
      CheckBox c,
      LinearLayout d,
      LinearLayout e,
      LinearLayout g,
      LinearLayout j,
      CheckBox n,
      CheckBox o,
      Toolbar p,
      TextView q,
      TextView r,
      TextView s,
      TextView t) {
    super(_bindingComponent, _root, _localFieldCount);
    this.C = C;
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.g = g;
    this.j = j;
    this.n = n;
    this.o = o;
    this.p = p;
    this.q = q;
    this.r = r;
    this.s = s;
    this.t = t;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root; with false, root only supplies
   * layout parameters, as LayoutInflater does.
   */
  @NonNull
  public static ActivityAddDeliverOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddDeliverOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddDeliverOrderBinding>inflateInternal(inflater, R.layout.activity_add_deliver_order, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddDeliverOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddDeliverOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ActivityAddDeliverOrderBinding>inflateInternal(inflater, R.layout.activity_add_deliver_order, null, false, component);
  }

  public static ActivityAddDeliverOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddDeliverOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of an activity_add_deliver_order tree;
    // ViewDataBinding.bind does the lookup for this layout id.
    return (ActivityAddDeliverOrderBinding)bind(component, view, R.layout.activity_add_deliver_order);
  }
}
