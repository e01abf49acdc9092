/*
 * Gives typed access to the three views of the activity_goods_apply_detail layout: a TabLayout, a
 * Toolbar and a ViewPager. Callers get an instance from the static inflate or bind factories, and
 * a subclass such as ActivityGoodsApplyDetailBindingImpl fills the final fields once, in the
 * constructor. The overloads without a component argument fetch DataBindingUtil's default
 * component and forward to the deprecated overloads that take one. Those overloads do the work
 * through ViewDataBinding helpers keyed by R.layout.activity_goods_apply_detail.
 */
package com.ixvoro.android.zcjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.ixvoro.android.zcjb.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ActivityGoodsApplyDetailBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar tbGoodsApplyDetail;

  @NonNull
  public final ViewPager vpGoodsApplyDetail;

  /**
   * Only subclasses call this; the views arrive already located in the inflated tree, and
   * _localFieldCount tells the base class how many observable fields it must track.
   */
  protected ActivityGoodsApplyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabLayout,
      Toolbar tbGoodsApplyDetail,
      ViewPager vpGoodsApplyDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.tbGoodsApplyDetail = tbGoodsApplyDetail;
    this.vpGoodsApplyDetail = vpGoodsApplyDetail;
  }

  @NonNull
  public static ActivityGoodsApplyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with whatever default component DataBindingUtil holds, so this gives the same
    // result as passing that component to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsApplyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout, adds it to root only when attachToRoot is true, and
    // returns the binding tied to the new root view.
    return ViewDataBinding.<ActivityGoodsApplyDetailBinding>inflateInternal(inflater, R.layout.activity_goods_apply_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoodsApplyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form; the inflated view has no parent, so the caller must add the returned
    // root view to the screen.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsApplyDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false means the root's layout params are not resolved
    // against any container.
    return ViewDataBinding.<ActivityGoodsApplyDetailBinding>inflateInternal(inflater, R.layout.activity_goods_apply_detail, null, false, component);
  }

  public static ActivityGoodsApplyDetailBinding bind(@NonNull View view) {
    // Binds to a view that is already inflated rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsApplyDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding class to build; the cast assumes the view
    // came from activity_goods_apply_detail.
    return (ActivityGoodsApplyDetailBinding)bind(component, view, R.layout.activity_goods_apply_detail);
  }
}
