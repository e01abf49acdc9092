/*
 * Fills MainActivity's annotated view fields from a root view and clears them again. The
 * constructor looks up each view by its resource id and stores it in the matching field. unbind
 * sets every field back to null and detaches the target, so a second unbind call fails.
 */
package com.ixvoro.android.zcjb.view.main;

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
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the view is missing or is
    // not of the requested class.
    target.firstTab = Utils.findRequiredViewAsType(source, R.id.cl_tab_home, "field 'firstTab'", ConstraintLayout.class);
    target.mOATab = Utils.findRequiredViewAsType(source, R.id.cl_tab_oa, "field 'mOATab'", ConstraintLayout.class);
    target.firstImg = Utils.findRequiredViewAsType(source, R.id.img_tab_home, "field 'firstImg'", ImageView.class);
    target.firstTv = Utils.findRequiredViewAsType(source, R.id.txt_tab_home, "field 'firstTv'", TextView.class);
    target.mySiteImg = Utils.findRequiredViewAsType(source, R.id.img_tab_oa, "field 'mySiteImg'", ImageView.class);
    target.mySiteTv = Utils.findRequiredViewAsType(source, R.id.txt_tab_oa, "field 'mySiteTv'", TextView.class);
    // The red dot is looked up as a plain View, so no type check is made for it.
    target.vRedPoint = Utils.findRequiredView(source, R.id.red_point, "field 'vRedPoint'");
    target.mTabOperation = Utils.findRequiredViewAsType(source, R.id.cl_tab_operation, "field 'mTabOperation'", ConstraintLayout.class);
    target.mImgOperation = Utils.findRequiredViewAsType(source, R.id.img_tab_operation, "field 'mImgOperation'", ImageView.class);
    target.mTxtOperation = Utils.findRequiredViewAsType(source, R.id.txt_tab_operation, "field 'mTxtOperation'", TextView.class);
    target.mImgShadowHome = Utils.findRequiredViewAsType(source, R.id.img_shadow_home, "field 'mImgShadowHome'", ImageView.class);
    target.mImgShadowOperation = Utils.findRequiredViewAsType(source, R.id.img_shadow_operation, "field 'mImgShadowOperation'", ImageView.class);
    target.mImgShadowOA = Utils.findRequiredViewAsType(source, R.id.img_shadow_oa, "field 'mImgShadowOA'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A null target means unbind already ran; the target is cleared before the fields so a
    // repeated call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstTab = null;
    target.mOATab = null;
    target.firstImg = null;
    target.firstTv = null;
    target.mySiteImg = null;
    target.mySiteTv = null;
    target.vRedPoint = null;
    target.mTabOperation = null;
    target.mImgOperation = null;
    target.mTxtOperation = null;
    target.mImgShadowHome = null;
    target.mImgShadowOperation = null;
    target.mImgShadowOA = null;
  }
}
