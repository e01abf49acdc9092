/*
 * Exposes the views of the fragment_oa layout as typed, final fields and offers static factories
 * that return a binding for that layout. The inflate overloads without a component argument
 * forward to the deprecated ones, passing DataBindingUtil.getDefaultComponent(). Those overloads
 * hand R.layout.fragment_oa to ViewDataBinding.inflateInternal. bind does the same for a view tree
 * that is already inflated. A concrete subclass supplies the five views through the protected
 * constructor, so each field is assigned once and stays fixed for the binding's life.
 */
package com.ixvoro.android.zcjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.view.recyclerview.BestRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class FragmentOaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final BestRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Receives views the subclass has already located, in the order its caller chooses.
   * _localFieldCount goes to ViewDataBinding as the number of observable fields this binding
   * tracks.
   */
  protected FragmentOaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivStart,
      LinearLayout llContainer,
      BestRecyclerView recyclerView,
      SmartRefreshLayout refreshLayout,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivStart = ivStart;
    this.llContainer = llContainer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentOaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component, so anything registered with DataBindingUtil.setDefaultComponent
    // applies to bindings made here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add
    // getRoot() to a parent itself.
    return ViewDataBinding.<FragmentOaBinding>inflateInternal(inflater, R.layout.fragment_oa, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container until
    // the caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOaBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, which is the two-argument inflate form of this layout.
    return ViewDataBinding.<FragmentOaBinding>inflateInternal(inflater, R.layout.fragment_oa, null, false, component);
  }

  public static FragmentOaBinding bind(@NonNull View view) {
    // Suits views inflated without data binding, for example by a fragment's own inflater, and
    // uses the default component like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of fragment_oa, because the lookup is keyed by
    // that layout id.
    return (FragmentOaBinding)bind(component, view, R.layout.fragment_oa);
  }
}
