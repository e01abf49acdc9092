/*
 * Connects MyFragment's twelve @BindView fields to the views in its inflated layout and detaches
 * them again. ButterKnife.bind finds this class by the MyFragment_ViewBinding name and calls the
 * constructor with the fragment and its root view. unbind clears the same twelve fields, so the
 * fragment stops holding references to the view tree.
 */
package com.ixvoro.android.zcjb.view.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and doubles as the already-unbound flag.
   */
  private MyFragment target;

  @UiThread
  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted field name appears in that error message.
    target.mySiteLayout = Utils.findRequiredViewAsType(source, R.id.fragment_my_mySiteLayout, "field 'mySiteLayout'", RelativeLayout.class);
    target.aboutAppLayout = Utils.findRequiredViewAsType(source, R.id.fragment_my_aboutAppLayout, "field 'aboutAppLayout'", RelativeLayout.class);
    target.helpLayout = Utils.findRequiredViewAsType(source, R.id.fragment_my_helpLayout, "field 'helpLayout'", RelativeLayout.class);
    target.balanceWarningLayout = Utils.findRequiredViewAsType(source, R.id.fragment_my_balanceWarningLayout, "field 'balanceWarningLayout'", RelativeLayout.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.fragment_my_headLayout, "field 'headLayout'", LinearLayout.class);
    target.updateLayout = Utils.findRequiredViewAsType(source, R.id.fragment_my_updateLayout, "field 'updateLayout'", RelativeLayout.class);
    target.siteNameTv = Utils.findRequiredViewAsType(source, R.id.fragment_my_siteNameTv, "field 'siteNameTv'", TextView.class);
    target.siteIdTv = Utils.findRequiredViewAsType(source, R.id.fragment_my_siteIdTv, "field 'siteIdTv'", TextView.class);
    target.walletLayout = Utils.findRequiredViewAsType(source, R.id.fragment_my_walletLayout, "field 'walletLayout'", RelativeLayout.class);
    target.withholdLayout = Utils.findRequiredViewAsType(source, R.id.fragment_my_withholdLayout, "field 'withholdLayout'", RelativeLayout.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.fragment_avatar, "field 'avatar'", ImageView.class);
    target.caiNiaoLayout = Utils.findRequiredViewAsType(source, R.id.fragment_my_caiNiaoLayout, "field 'caiNiaoLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    // A second unbind throws, because the first call clears the target reference before nulling
    // the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mySiteLayout = null;
    target.aboutAppLayout = null;
    target.helpLayout = null;
    target.balanceWarningLayout = null;
    target.headLayout = null;
    target.updateLayout = null;
    target.siteNameTv = null;
    target.siteIdTv = null;
    target.walletLayout = null;
    target.withholdLayout = null;
    target.avatar = null;
    target.caiNiaoLayout = null;
  }
}
