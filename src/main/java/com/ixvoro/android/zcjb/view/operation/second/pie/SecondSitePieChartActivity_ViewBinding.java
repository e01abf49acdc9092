/*
 * Connects SecondSitePieChartActivity to its layout. The constructor finds each view by id inside
 * source, casts it into the activity's fields, and gives the six clickable views listeners that
 * forward to the activity's onClick. unbind reverses this by clearing the fields and detaching
 * those listeners, and it may run only once.
 */
package com.ixvoro.android.zcjb.view.operation.second.pie;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class SecondSitePieChartActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as cleared.
   */
  private SecondSitePieChartActivity target;

  /**
   * The six clickable views are kept here so that unbind can remove their listeners.
   */
  private View selectDateView;

  private View contrastBtnView;

  private View dayView;

  private View monthView;

  private View beforeDateView;

  private View nextDateView;

  @UiThread
  public SecondSitePieChartActivity_ViewBinding(final SecondSitePieChartActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookup fails with the quoted description if the id is not found in source; the
    // cast fails if the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_second_site_send_toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.activity_second_site_send_selectDateTV, "field 'selectDateTV' and method 'onClick'");
    target.selectDateTV = Utils.castView(view, R.id.activity_second_site_send_selectDateTV, "field 'selectDateTV'", TextView.class);
    selectDateView = view;
    // A debouncing listener ignores further clicks until its reset has been posted back on the
    // main thread, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_second_site_send_recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.activity_second_site_send_contrastBtn, "field 'contrastBtn' and method 'onClick'");
    target.contrastBtn = Utils.castView(view, R.id.activity_second_site_send_contrastBtn, "field 'contrastBtn'", Button.class);
    contrastBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtDay, "field 'mTxtDay' and method 'onClick'");
    target.mTxtDay = Utils.castView(view, R.id.txtDay, "field 'mTxtDay'", TextView.class);
    dayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtMonth, "field 'mTxtMonth' and method 'onClick'");
    target.mTxtMonth = Utils.castView(view, R.id.txtMonth, "field 'mTxtMonth'", TextView.class);
    monthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These header views only get fields, because applyTypeLayout and initData change their layout
    // and text.
    target.mTxtSecondTitle = Utils.findRequiredViewAsType(source, R.id.view_second_site_list_item_siteNumTV, "field 'mTxtSecondTitle'", TextView.class);
    target.mTxtWeightTile = Utils.findRequiredViewAsType(source, R.id.view_second_site_list_item_sitePercentTV, "field 'mTxtWeightTile'", TextView.class);
    target.mTxtSiteName = Utils.findRequiredViewAsType(source, R.id.view_second_site_list_item_siteNameTV, "field 'mTxtSiteName'", TextView.class);
    // The step buttons get listeners but no fields, since the activity only sees them through
    // onClick.
    beforeDateView = Utils.findRequiredView(source, R.id.activity_second_site_send_beforeDateBtn, "method 'onClick'");
    beforeDateView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    nextDateView = Utils.findRequiredView(source, R.id.activity_second_site_send_nextDateBtn, "method 'onClick'");
    nextDateView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondSitePieChartActivity target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.selectDateTV = null;
    target.recyclerView = null;
    target.contrastBtn = null;
    target.mTxtDay = null;
    target.mTxtMonth = null;
    target.mTxtSecondTitle = null;
    target.mTxtWeightTile = null;
    target.mTxtSiteName = null;

    // Detaching the listeners drops their references to the activity along with the views.
    selectDateView.setOnClickListener(null);
    selectDateView = null;
    contrastBtnView.setOnClickListener(null);
    contrastBtnView = null;
    dayView.setOnClickListener(null);
    dayView = null;
    monthView.setOnClickListener(null);
    monthView = null;
    beforeDateView.setOnClickListener(null);
    beforeDateView = null;
    nextDateView.setOnClickListener(null);
    nextDateView = null;
  }
}
