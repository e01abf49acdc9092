/*
 * Connects UntiedResultActivity to its layout: the constructor finds the toolbar and the return
 * button by id and forwards button clicks to the activity's onClick, and unbind undoes both, once.
 */
package com.ixvoro.android.zcjb.activity.mysite.result;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class UntiedResultActivity_ViewBinding implements Unbinder {
  private UntiedResultActivity target;

  /**
   * Kept only so unbind can detach the click listener, because the activity holds no field for
   * this button.
   */
  private View untiedResultBtnView;

  @UiThread
  public UntiedResultActivity_ViewBinding(final UntiedResultActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_site_untied_result_toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.activity_site_walt_untied_result_btn, "method 'onClick'");
    untiedResultBtnView = view;
    // A second tap that arrives before the main looper runs again is dropped, so a double tap
    // finishes the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UntiedResultActivity target = this.target;
    // The first unbind clears target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    untiedResultBtnView.setOnClickListener(null);
    untiedResultBtnView = null;
  }
}
