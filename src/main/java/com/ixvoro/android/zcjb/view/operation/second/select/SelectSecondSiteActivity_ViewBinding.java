/*
 * Connects SelectSecondSiteActivity's annotated fields to views found in the given root and
 * forwards contrast button clicks to its onClick. The constructor fills the toolbar, RecyclerView
 * and button fields, and keeps the button view so unbind can later detach its listener. unbind
 * nulls all of these and may run only once.
 */
package com.ixvoro.android.zcjb.view.operation.second.select;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class SelectSecondSiteActivity_ViewBinding implements Unbinder {
  private SelectSecondSiteActivity target;

  private View contrastBtnView;

  @UiThread
  public SelectSecondSiteActivity_ViewBinding(final SelectSecondSiteActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_select_second_site_toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_select_second_site_recyclerView, "field 'recyclerView'", RecyclerView.class);
    // findRequiredView throws when the id is absent from the layout, so the layout must contain
    // the contrast button; the same view is then cast and stored in the field.
    view = Utils.findRequiredView(source, R.id.activity_select_second_site_contrastBtn, "field 'contrastBtn' and method 'onClick'");
    target.contrastBtn = Utils.castView(view, R.id.activity_select_second_site_contrastBtn, "field 'contrastBtn'", Button.class);
    contrastBtnView = view;
    // The debouncing listener drops clicks that arrive in quick succession and passes the clicked
    // view on to onClick.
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
    SelectSecondSiteActivity target = this.target;
    // A second unbind fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.contrastBtn = null;

    contrastBtnView.setOnClickListener(null);
    contrastBtnView = null;
  }
}
