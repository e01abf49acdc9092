/*
 * Connects UnsignActivity's annotated fields and its onClick handler to views in an inflated
 * layout, and undoes this in unbind. The constructor looks up each view by id in source, casts it
 * to the field's type and stores it on target. The date label and both arrow images also get click
 * listeners that forward to target.onClick. These three clickable views are kept in their own
 * fields so that unbind can remove their listeners after it clears target's fields.
 */
package com.ixvoro.android.zcjb.view.operation.unsign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class UnsignActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by the first unbind, which is how a second call is detected.
   */
  private UnsignActivity target;

  private View lastDateView;
  private View dateTVView;
  private View nextDateView;

  @UiThread
  public UnsignActivity_ViewBinding(final UnsignActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field, and also the method for the clickable views; it is
    // used in the error raised when a required view is missing or has the wrong type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_unsign_toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.activity_unsign_ivDateLastDate, "field 'lastDate' and method 'onClick'");
    target.lastDate = Utils.castView(view, R.id.activity_unsign_ivDateLastDate, "field 'lastDate'", ImageView.class);
    lastDateView = view;
    // The debouncing listener drops a click that arrives while a previous one is still being
    // handled, so a quick double tap does not step the date twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_unsign_dateTV, "field 'dateTV' and method 'onClick'");
    target.dateTV = Utils.castView(view, R.id.activity_unsign_dateTV, "field 'dateTV'", TextView.class);
    dateTVView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_unsign_ivDateNextDate, "field 'nextDate' and method 'onClick'");
    target.nextDate = Utils.castView(view, R.id.activity_unsign_ivDateNextDate, "field 'nextDate'", ImageView.class);
    nextDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.countTV = Utils.findRequiredViewAsType(source, R.id.activity_unsign_countTV, "field 'countTV'", TextView.class);
    target.proDisCountTV = Utils.findRequiredViewAsType(source, R.id.activity_unsign_proDisCountTV, "field 'proDisCountTV'", TextView.class);
    target.proUndisCountTV = Utils.findRequiredViewAsType(source, R.id.activity_unsign_proUndisCountTV, "field 'proUndisCountTV'", TextView.class);
    target.totalDisTV = Utils.findRequiredViewAsType(source, R.id.activity_unsign_totalDisTV, "field 'totalDisTV'", TextView.class);
    target.totalUndisTV = Utils.findRequiredViewAsType(source, R.id.activity_unsign_totalUndisTV, "field 'totalUndisTV'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnsignActivity target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.lastDate = null;
    target.dateTV = null;
    target.nextDate = null;
    target.countTV = null;
    target.proDisCountTV = null;
    target.proUndisCountTV = null;
    target.totalDisTV = null;
    target.totalUndisTV = null;

    // Removing the listeners stops the views from keeping target reachable through the anonymous
    // classes that forward to onClick.
    lastDateView.setOnClickListener(null);
    lastDateView = null;
    dateTVView.setOnClickListener(null);
    dateTVView = null;
    nextDateView.setOnClickListener(null);
    nextDateView = null;
  }
}
