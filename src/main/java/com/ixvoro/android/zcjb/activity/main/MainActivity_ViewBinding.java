/*
 * Connects MainActivity's tab-bar view fields to views looked up by resource id inside a root
 * view, and clears them again on unbind. The constructor stores the target and fills each field. A
 * missing view, or a view of the wrong class, makes the Utils lookup fail, and the quoted field
 * name goes into its error message. unbind nulls the stored target before clearing the fields, so
 * it works once per binding and a second call throws IllegalStateException.
 */
package com.ixvoro.android.zcjb.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were filled; null means the bindings have already been
   * cleared.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Lookups run in declaration order, so the first missing id stops construction and leaves
    // later fields unset; the quoted string is used only in the failure message.
    target.firstTab = Utils.findRequiredViewAsType(source, R.id.cl_tab_home, "field 'firstTab'", ConstraintLayout.class);
    target.mOATab = Utils.findRequiredViewAsType(source, R.id.cl_tab_oa, "field 'mOATab'", ConstraintLayout.class);
    target.clMySetting = Utils.findRequiredViewAsType(source, R.id.cl_tab_my_setting, "field 'clMySetting'", ConstraintLayout.class);
    target.firstImg = Utils.findRequiredViewAsType(source, R.id.img_tab_home, "field 'firstImg'", ImageView.class);
    target.firstTv = Utils.findRequiredViewAsType(source, R.id.txt_tab_home, "field 'firstTv'", TextView.class);
    target.mySiteImg = Utils.findRequiredViewAsType(source, R.id.img_tab_oa, "field 'mySiteImg'", ImageView.class);
    target.ivMySetting = Utils.findRequiredViewAsType(source, R.id.img_tab_my, "field 'ivMySetting'", ImageView.class);
    target.mySiteTv = Utils.findRequiredViewAsType(source, R.id.txt_tab_oa, "field 'mySiteTv'", TextView.class);
    // The red-point view is looked up without a class, so any View type is accepted for it.
    target.vRedPoint = Utils.findRequiredView(source, R.id.red_point, "field 'vRedPoint'");
    target.mTabOperation = Utils.findRequiredViewAsType(source, R.id.cl_tab_operation, "field 'mTabOperation'", ConstraintLayout.class);
    target.mImgOperation = Utils.findRequiredViewAsType(source, R.id.img_tab_operation, "field 'mImgOperation'", ImageView.class);
    target.mTxtOperation = Utils.findRequiredViewAsType(source, R.id.txt_tab_operation, "field 'mTxtOperation'", TextView.class);
    target.mImgShadowHome = Utils.findRequiredViewAsType(source, R.id.img_shadow_home, "field 'mImgShadowHome'", ImageView.class);
    target.mImgShadowOperation = Utils.findRequiredViewAsType(source, R.id.img_shadow_operation, "field 'mImgShadowOperation'", ImageView.class);
    target.mImgShadowOA = Utils.findRequiredViewAsType(source, R.id.img_shadow_oa, "field 'mImgShadowOA'", ImageView.class);
    target.ivMySettingShadow = Utils.findRequiredViewAsType(source, R.id.img_shadow_my, "field 'ivMySettingShadow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be nulled first, so a failure while clearing cannot leave a
    // half-cleared binding that still looks active.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field set in the constructor is nulled here; a field added there must also be cleared
    // here, or the activity keeps holding that view.
    target.firstTab = null;
    target.mOATab = null;
    target.clMySetting = null;
    target.firstImg = null;
    target.firstTv = null;
    target.mySiteImg = null;
    target.ivMySetting = null;
    target.mySiteTv = null;
    target.vRedPoint = null;
    target.mTabOperation = null;
    target.mImgOperation = null;
    target.mTxtOperation = null;
    target.mImgShadowHome = null;
    target.mImgShadowOperation = null;
    target.mImgShadowOA = null;
    target.ivMySettingShadow = null;
  }
}
