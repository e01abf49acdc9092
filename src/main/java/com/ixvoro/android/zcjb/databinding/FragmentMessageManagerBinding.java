/*
 * Gives typed access to the views of the fragment_message_manager layout: a TabLayout, a
 * ViewPager, a message icon and a plain View used as a red point. Static inflate and bind
 * factories build instances through ViewDataBinding. The six fields name only four distinct views,
 * because the subclass passes the icon and the red point twice each. Factories without a component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated ones that accept it.
 */
package com.ixvoro.android.zcjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.ixvoro.android.zcjb.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class FragmentMessageManagerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMsg;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View ivNonOaRedPoint;

  /**
   * Receives the same ImageView as ivMsg from the subclass.
   */
  @NonNull
  public final ImageView nonOaView;

  /**
   * Receives the same View as ivNonOaRedPoint from the subclass.
   */
  @NonNull
  public final View redPoint;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * The arguments are in alphabetical field order, and each must match the field it fills.
   */
  protected FragmentMessageManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivMsg,
      View ivNonOaRedPoint,
      ImageView nonOaView,
      View redPoint,
      TabLayout tabLayout,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMsg = ivMsg;
    this.ivNonOaRedPoint = ivNonOaRedPoint;
    this.nonOaView = nonOaView;
    this.redPoint = redPoint;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public static FragmentMessageManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the new tree to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMessageManagerBinding>inflateInternal(inflater, R.layout.fragment_message_manager, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMessageManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the tree comes back detached and without parent layout
    // parameters.
    return ViewDataBinding.<FragmentMessageManagerBinding>inflateInternal(inflater, R.layout.fragment_message_manager, null, false, component);
  }

  public static FragmentMessageManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageManagerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMessageManagerBinding)bind(component, view, R.layout.fragment_message_manager);
  }
}
