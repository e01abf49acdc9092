/*
 * Gives typed access to the four views of the activity_non_oa_detail layout: title, time and
 * content TextViews plus a Toolbar. Callers get instances from the static inflate and bind
 * factories, and a subclass supplies the located views to the protected constructor, which keeps
 * them in final fields. The overloads without a component argument fetch DataBindingUtil's default
 * component and forward to the deprecated overloads. Those overloads resolve
 * R.layout.activity_non_oa_detail through ViewDataBinding helpers.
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
import com.ixvoro.android.zcjb.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ActivityNonOaDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only subclasses call this; three parameters share the type TextView, so passing them out of
   * order would still compile, and _localFieldCount sets how many observables the base class
   * tracks.
   */
  protected ActivityNonOaDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentText,
      TextView timeText,
      TextView titleText,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentText = contentText;
    this.timeText = timeText;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityNonOaDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds DataBindingUtil's default component and takes the four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNonOaDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_non_oa_detail, attaches it to root only when attachToRoot
    // is true, and returns the binding for the new root.
    return ViewDataBinding.<ActivityNonOaDetailBinding>inflateInternal(inflater, R.layout.activity_non_oa_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNonOaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNonOaDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and no attachment, the caller must add the returned root view and no
    // container resolves its layout params.
    return ViewDataBinding.<ActivityNonOaDetailBinding>inflateInternal(inflater, R.layout.activity_non_oa_detail, null, false, component);
  }

  public static ActivityNonOaDetailBinding bind(@NonNull View view) {
    // Wraps views that already exist rather than inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNonOaDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class; the cast holds only for a view inflated from
    // activity_non_oa_detail.
    return (ActivityNonOaDetailBinding)bind(component, view, R.layout.activity_non_oa_detail);
  }
}
