/*
 * Exposes the views of the fragment_my_setting layout as typed fields. These are a logout Button,
 * an invite LinearLayout, nine RelativeLayout rows and three TextViews for name, account and a pay
 * status. Static inflate and bind factories build the binding through ViewDataBinding. Every field
 * refers to a different view. The factories without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads that take one.
 */
package com.ixvoro.android.zcjb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ixvoro.android.zcjb.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class FragmentMySettingBinding extends ViewDataBinding {
  /**
   * Final and non-null, so click listeners can be set on it right after inflate or bind.
   */
  @NonNull
  public final Button btnMySettingLoginOut;

  @NonNull
  public final LinearLayout llMySettingInvite;

  /**
   * Each RelativeLayout row is exposed whole, so a listener can be set on the entire row rather
   * than on a child.
   */
  @NonNull
  public final RelativeLayout rlMyAbout;

  @NonNull
  public final RelativeLayout rlMyBestCollege;

  @NonNull
  public final RelativeLayout rlMyBestPay;

  @NonNull
  public final RelativeLayout rlMyHelp;

  @NonNull
  public final RelativeLayout rlMyPrivate;

  @NonNull
  public final RelativeLayout rlMyReport;

  @NonNull
  public final RelativeLayout rlMySkillClassroom;

  @NonNull
  public final RelativeLayout rlMyTogetherExpress;

  /**
   * Final and non-null like the other text fields, so its text can be set directly after binding.
   */
  @NonNull
  public final TextView tvMyBestPayStatus;

  @NonNull
  public final TextView tvMySettingAccount;

  @NonNull
  public final TextView tvMySettingName;

  /**
   * Thirteen views, taken in alphabetical order of field name; the subclass must pass them in
   * exactly this order, or views of the same type would be silently swapped.
   */
  protected FragmentMySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnMySettingLoginOut,
      LinearLayout llMySettingInvite,
      RelativeLayout rlMyAbout,
      RelativeLayout rlMyBestCollege,
      RelativeLayout rlMyBestPay,
      RelativeLayout rlMyHelp,
      RelativeLayout rlMyPrivate,
      RelativeLayout rlMyReport,
      RelativeLayout rlMySkillClassroom,
      RelativeLayout rlMyTogetherExpress,
      TextView tvMyBestPayStatus,
      TextView tvMySettingAccount,
      TextView tvMySettingName) {
    // The parent receives the component, root and local field count before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMySettingLoginOut = btnMySettingLoginOut;
    this.llMySettingInvite = llMySettingInvite;
    this.rlMyAbout = rlMyAbout;
    this.rlMyBestCollege = rlMyBestCollege;
    this.rlMyBestPay = rlMyBestPay;
    this.rlMyHelp = rlMyHelp;
    this.rlMyPrivate = rlMyPrivate;
    this.rlMyReport = rlMyReport;
    this.rlMySkillClassroom = rlMySkillClassroom;
    this.rlMyTogetherExpress = rlMyTogetherExpress;
    this.tvMyBestPayStatus = tvMyBestPayStatus;
    this.tvMySettingAccount = tvMySettingAccount;
    this.tvMySettingName = tvMySettingName;
  }

  @NonNull
  public static FragmentMySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // If attachToRoot is true the tree is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMySettingBinding>inflateInternal(inflater, R.layout.fragment_my_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false give a detached tree with no layout parameters from a parent.
    return ViewDataBinding.<FragmentMySettingBinding>inflateInternal(inflater, R.layout.fragment_my_setting, null, false, component);
  }

  public static FragmentMySettingBinding bind(@NonNull View view) {
    // The view has to come from fragment_my_setting for the cast in the overload below to succeed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMySettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMySettingBinding)bind(component, view, R.layout.fragment_my_setting);
  }
}
