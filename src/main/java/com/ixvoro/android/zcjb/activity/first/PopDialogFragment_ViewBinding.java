/*
 * Connects PopDialogFragment's four annotated fields to views in the inflated layout and routes
 * clicks on the open button, the image button and the close icon to its onClick. Each click
 * listener is ButterKnife's debouncing one, which ignores further clicks until the main thread has
 * re-enabled clicking after the current one. unbind may run only once: it clears the fragment's
 * fields and detaches the listeners, and a second call throws IllegalStateException.
 */
package com.ixvoro.android.zcjb.activity.first;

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
   * The clickable views are kept here so unbind can remove their listeners after the fragment's
   * fields have been nulled.
   */
  private View openWebBtnView;
  private View openWebPicBtnView;
  private View closeIvView;

  @UiThread
  public PopDialogFragment_ViewBinding(final PopDialogFragment target, View source) {
    this.target = target;

    // The required-view lookups throw if an id is missing from the layout, naming the field in the
    // message.
    target.pictureIv = Utils.findRequiredViewAsType(source, R.id.advertise_dialog_picture, "field 'pictureIv'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnOpen, "field 'openWebBtn' and method 'onClick'");
    target.openWebBtn = Utils.castView(view, R.id.btnOpen, "field 'openWebBtn'", Button.class);
    openWebBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pic, "field 'openWebPicBtn' and method 'onClick'");
    target.openWebPicBtn = Utils.castView(view, R.id.btn_pic, "field 'openWebPicBtn'", ImageView.class);
    openWebPicBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.advertise_dialog_close, "field 'closeIv' and method 'onClick'");
    target.closeIv = Utils.castView(view, R.id.advertise_dialog_close, "field 'closeIv'", ImageView.class);
    closeIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PopDialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pictureIv = null;
    target.openWebBtn = null;
    target.openWebPicBtn = null;
    target.closeIv = null;

    openWebBtnView.setOnClickListener(null);
    openWebBtnView = null;
    openWebPicBtnView.setOnClickListener(null);
    openWebPicBtnView = null;
    closeIvView.setOnClickListener(null);
    closeIvView = null;
  }
}
