/*
 * Connects SplashActivity's picture and skip label to the views in source, and sends debounced
 * taps on the label to onClick. It keeps the clicked view so unbind can detach the listener.
 * unbind clears the fields and can run only once.
 */
package com.ixvoro.android.zcjb.view.splash;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  private View splashTimeView;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.adPicIv = Utils.findRequiredViewAsType(source, R.id.activity_splash_picture, "field 'adPicIv'", ImageView.class);
    View view;
    // One lookup serves both the dropTv field and the click binding, so the same view object gets
    // the listener.
    view = Utils.findRequiredView(source, R.id.activity_splash_time, "field 'dropTv' and method 'onClick'");
    target.dropTv = Utils.castView(view, R.id.activity_splash_time, "field 'dropTv'", TextView.class);
    splashTimeView = view;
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
    SplashActivity target = this.target;
    // A second unbind throws because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adPicIv = null;
    target.dropTv = null;

    // Detaching the listener drops its reference to the activity held through the captured target.
    splashTimeView.setOnClickListener(null);
    splashTimeView = null;
  }
}
