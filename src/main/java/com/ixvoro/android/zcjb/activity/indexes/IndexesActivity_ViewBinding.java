/*
 * Connects IndexesActivity's annotated fields to views looked up in a source view, and routes
 * clicks on the day, month, previous, date and next views to onViewClicked through debouncing
 * listeners. The five clickable views are also kept here so unbind can detach their listeners.
 * unbind nulls the activity's view fields and clears the target, and may run only once per
 * binding.
 */
package com.ixvoro.android.zcjb.activity.indexes;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.view.recyclerview.BestRecyclerView;

public class IndexesActivity_ViewBinding implements Unbinder {
  private IndexesActivity target;

  /**
   * Held only so unbind can remove the click listener; the other four view fields serve the same
   * purpose.
   */
  private View dayView;

  private View monthView;

  private View preTipView;

  private View dateView;

  private View nextTipView;

  @UiThread
  public IndexesActivity_ViewBinding(IndexesActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from source, naming the field in the
    // message string; the typed variant also checks the view's class.
    target.mViewToolbar = Utils.findRequiredViewAsType(source, R.id.view_toolbar, "field 'mViewToolbar'", Toolbar.class);
    View view;
    // One lookup serves both the field and the click binding, so the listener sits on the same
    // view the field holds.
    view = Utils.findRequiredView(source, R.id.txtDay, "field 'mTxtDay' and method 'onViewClicked'");
    target.mTxtDay = Utils.castView(view, R.id.txtDay, "field 'mTxtDay'", TextView.class);
    dayView = view;
    // DebouncingOnClickListener drops clicks that follow another too closely before doClick is
    // reached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtMonth, "field 'mTxtMonth' and method 'onViewClicked'");
    target.mTxtMonth = Utils.castView(view, R.id.txtMonth, "field 'mTxtMonth'", TextView.class);
    monthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtPreTip, "field 'mTxtPreTip' and method 'onViewClicked'");
    target.mTxtPreTip = Utils.castView(view, R.id.txtPreTip, "field 'mTxtPreTip'", ImageView.class);
    preTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtDate, "field 'mTxtDate' and method 'onViewClicked'");
    target.mTxtDate = Utils.castView(view, R.id.txtDate, "field 'mTxtDate'", TextView.class);
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtNextTip, "field 'mTxtNextTip' and method 'onViewClicked'");
    target.mTxtNextTip = Utils.castView(view, R.id.txtNextTip, "field 'mTxtNextTip'", ImageView.class);
    nextTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'mTvName'", TextView.class);
    target.mRvIndexes = Utils.findRequiredViewAsType(source, R.id.rv_indexes, "field 'mRvIndexes'", BestRecyclerView.class);
    target.mTvPerformance = Utils.findRequiredViewAsType(source, R.id.tvPerformance, "field 'mTvPerformance'", TextView.class);
    target.mLlRank = Utils.findRequiredViewAsType(source, R.id.llRank, "field 'mLlRank'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndexesActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer points at the activity while the steps below run.
    this.target = null;

    target.mViewToolbar = null;
    target.mTxtDay = null;
    target.mTxtMonth = null;
    target.mTxtPreTip = null;
    target.mTxtDate = null;
    target.mTxtNextTip = null;
    target.mTvName = null;
    target.mRvIndexes = null;
    target.mTvPerformance = null;
    target.mLlRank = null;

    // The anonymous listeners capture the activity, so removing them stops these views from
    // keeping it reachable.
    dayView.setOnClickListener(null);
    dayView = null;
    monthView.setOnClickListener(null);
    monthView = null;
    preTipView.setOnClickListener(null);
    preTipView = null;
    dateView.setOnClickListener(null);
    dateView = null;
    nextTipView.setOnClickListener(null);
    nextTipView = null;
  }
}
