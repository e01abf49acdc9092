/*
 * Binds a PopDialogFragment's four views from its dialog layout and routes clicks on the close and
 * both open controls through debouncing listeners to the fragment's onClick. unbind clears the
 * fields and listeners and throws if called twice.
 */
package com.ixvoro.android.zcjb.view.first;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class PopDialogFragment_ViewBinding implements Unbinder {
  private PopDialogFragment target;

  /**
   * The three clicked views are kept so unbind can remove their listeners.
   */
  private View viewClose;

  private View viewOpenWeb;

  private View viewOpenWebPic;

  /**
   * Runs on the main thread against the inflated dialog view; a missing id or a view of the wrong
   * type throws, naming the field from the description string.
   */
  @UiThread
  public PopDialogFragment_ViewBinding(final PopDialogFragment target, View source) {
    this.target = target;

    View view;
    // pictureIv is a field only, with no click binding.
    target.pictureIv = Utils.findRequiredViewAsType(source, R.id.advertise_dialog_picture, "field 'pictureIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnOpen, "field 'openWebBtn' and method 'onClick'");
    target.openWebBtn = Utils.castView(view, R.id.btnOpen, "field 'openWebBtn'", Button.class);
    viewOpenWeb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pic, "field 'openWebPicBtn' and method 'onClick'");
    target.openWebPicBtn = Utils.castView(view, R.id.btn_pic, "field 'openWebPicBtn'", ImageView.class);
    viewOpenWebPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.advertise_dialog_close, "field 'closeIv' and method 'onClick'");
    target.closeIv = Utils.castView(view, R.id.advertise_dialog_close, "field 'closeIv'", ImageView.class);
    viewClose = view;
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
    // target is cleared first, so a repeat call fails the null check instead of running the
    // clearing again.
    PopDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pictureIv = null;
    target.openWebBtn = null;
    target.openWebPicBtn = null;
    target.closeIv = null;

    viewOpenWeb.setOnClickListener(null);
    viewOpenWeb = null;
    viewOpenWebPic.setOnClickListener(null);
    viewOpenWebPic = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
  }
}
