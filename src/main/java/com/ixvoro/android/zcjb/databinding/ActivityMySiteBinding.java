/*
 * Gives typed access to the views of the activity_my_site layout: a collapsing toolbar with its
 * Toolbar, a header TextView, a column of TextViews for site and contact details, two
 * RelativeLayouts and a logout Button. Instances come only from the static inflate and bind
 * factories, which resolve R.layout.activity_my_site through ViewDataBinding helpers. A subclass
 * passes the located views to the protected constructor, which stores them in final fields that
 * never change afterwards. The overloads without a component argument fetch DataBindingUtil's
 * default component and forward to the deprecated overloads that take one.
 */
package com.ixvoro.android.zcjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.ixvoro.android.zcjb.R;
import java.lang.Deprecated;
import java.lang.Object;

/**
 * Declares no binding variables; screen code reads the public view fields directly and fills them
 * itself.
 */
public abstract class ActivityMySiteBinding extends ViewDataBinding {
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final Button logoutBtn;

  /**
   * The rlNotResponseDistrict and rlResponseDistrict containers are both RelativeLayouts, so they
   * share a type and are told apart only by their field.
   */
  @NonNull
  public final RelativeLayout rlNotResponseDistrict;

  @NonNull
  public final RelativeLayout rlResponseDistrict;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvHeaderSiteName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPrincipal;

  @NonNull
  public final TextView tvPrincipalPhone;

  @NonNull
  public final TextView tvProvinceCity;

  @NonNull
  public final TextView tvSiteCode;

  @NonNull
  public final TextView tvSiteLevel;

  @NonNull
  public final TextView tvSiteName;

  @NonNull
  public final TextView tvSiteNameTitle;

  @NonNull
  public final TextView tvSiteType;

  @NonNull
  public final TextView tvSuperiorSite;

  /**
   * Only subclasses call this. It takes eighteen view parameters in the field order declared
   * above, and a subclass must pass each view in the position of the field it belongs to, since
   * most of the parameters share the type TextView and a swap would not fail to compile.
   * _localFieldCount tells the base class how many observable fields to track.
   */
  protected ActivityMySiteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CollapsingToolbarLayout collapsingToolbar,
      Button logoutBtn,
      RelativeLayout rlNotResponseDistrict,
      RelativeLayout rlResponseDistrict,
      Toolbar toolbar,
      TextView tvArea,
      TextView tvContact,
      TextView tvHeaderSiteName,
      TextView tvPhone,
      TextView tvPrincipal,
      TextView tvPrincipalPhone,
      TextView tvProvinceCity,
      TextView tvSiteCode,
      TextView tvSiteLevel,
      TextView tvSiteName,
      TextView tvSiteNameTitle,
      TextView tvSiteType,
      TextView tvSuperiorSite) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsingToolbar = collapsingToolbar;
    this.logoutBtn = logoutBtn;
    this.rlNotResponseDistrict = rlNotResponseDistrict;
    this.rlResponseDistrict = rlResponseDistrict;
    this.toolbar = toolbar;
    this.tvArea = tvArea;
    this.tvContact = tvContact;
    this.tvHeaderSiteName = tvHeaderSiteName;
    this.tvPhone = tvPhone;
    this.tvPrincipal = tvPrincipal;
    this.tvPrincipalPhone = tvPrincipalPhone;
    this.tvProvinceCity = tvProvinceCity;
    this.tvSiteCode = tvSiteCode;
    this.tvSiteLevel = tvSiteLevel;
    this.tvSiteName = tvSiteName;
    this.tvSiteNameTitle = tvSiteNameTitle;
    this.tvSiteType = tvSiteType;
    this.tvSuperiorSite = tvSuperiorSite;
  }

  @NonNull
  public static ActivityMySiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, then takes the same path as the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMySiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_my_site into root, attaching it only when attachToRoot is
    // true, and returns the binding for the new root view.
    return ViewDataBinding.<ActivityMySiteBinding>inflateInternal(inflater, R.layout.activity_my_site, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMySiteBinding inflate(@NonNull LayoutInflater inflater) {
    // The caller receives a detached root view and must add it to its window or container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMySiteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root's layout params unresolved against any
    // container.
    return ViewDataBinding.<ActivityMySiteBinding>inflateInternal(inflater, R.layout.activity_my_site, null, false, component);
  }

  public static ActivityMySiteBinding bind(@NonNull View view) {
    // Used when the view tree already exists, for example after it was inflated elsewhere; no new
    // views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMySiteBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding class registered for the layout id; the cast holds only
    // when the view was inflated from activity_my_site.
    return (ActivityMySiteBinding)bind(component, view, R.layout.activity_my_site);
  }
}
