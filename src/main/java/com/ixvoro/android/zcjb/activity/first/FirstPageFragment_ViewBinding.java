/*
 * Connects a FirstPageFragment to the views in its inflated layout. The constructor looks up each
 * required view in source, casts it to the declared type and assigns it to the matching field on
 * target. Six of those views also get a debounced click listener that forwards to target.onClick.
 * Those six views are kept in fields so unbind can later remove their listeners. unbind must run
 * exactly once: it clears all twenty target fields, detaches the listeners, and throws if called
 * again.
 */
package com.ixvoro.android.zcjb.activity.first;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.view.recyclerview.BestRecyclerView;

/**
 * Desc: 首页
 */

public class FirstPageFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and that null doubles as the already-unbound marker checked on entry.
   */
  private FirstPageFragment target;

  /**
   * Kept only so unbind can remove this view's click listener; the same holds for the five fields
   * below.
   */
  private View viewWithholdCount;

  private View viewExpressSheet;

  private View viewJumpQQ;

  private View viewSiteName;

  private View viewIndicatorsInstruction;

  private View viewIndexesDetails;

  /**
   * Must run on the UI thread. Each required lookup throws if the id is missing from source, and
   * the quoted description names the field or method in that error.
   */
  @UiThread
  public FirstPageFragment_ViewBinding(final FirstPageFragment target, View source) {
    this.target = target;

    View view;
    target.balanceCountTv = Utils.findRequiredViewAsType(source, R.id.fragment_first_balanceCountTv, "field 'balanceCountTv'", TextView.class);
    // Looking up the plain view first lets the same view serve both the typed field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.fragment_first_withholdCountTV, "field 'withholdCountTV' and method 'onClick'");
    target.withholdCountTV = Utils.castView(view, R.id.fragment_first_withholdCountTV, "field 'withholdCountTV'", TextView.class);
    viewWithholdCount = view;
    // Debounced, so rapid repeated clicks do not each reach onClick; the clicked view is passed
    // on, letting one onClick serve all six views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_first_siteNameTV, "field 'siteNameTV' and method 'onClick'");
    target.siteNameTV = Utils.castView(view, R.id.fragment_first_siteNameTV, "field 'siteNameTV'", TextView.class);
    viewSiteName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvQualityMonitor = Utils.findRequiredViewAsType(source, R.id.rv_quality_monitor, "field 'rvQualityMonitor'", BestRecyclerView.class);
    target.rvPanel = Utils.findRequiredViewAsType(source, R.id.rv_panel, "field 'rvPanel'", BestRecyclerView.class);
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.ivExpand, "field 'ivExpand'", ImageView.class);
    // Looked up as a LinearLayout, whatever the field name suggests.
    target.ivHomeSetting = Utils.findRequiredViewAsType(source, R.id.ivHomeSetting, "field 'ivHomeSetting'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.container, "field 'rootView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txtJumpQQ, "field 'mTxtJumpQQ' and method 'onClick'");
    target.mTxtJumpQQ = Utils.castView(view, R.id.txtJumpQQ, "field 'mTxtJumpQQ'", TextView.class);
    viewJumpQQ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srlRefresh, "field 'mSrlRefresh'", SwipeRefreshLayout.class);
    target.tvAlertMoney = Utils.findRequiredViewAsType(source, R.id.tvWarnAmount, "field 'tvAlertMoney'", TextView.class);
    target.tvIndexesTimeSpan = Utils.findRequiredViewAsType(source, R.id.tvIndexesTimeSpan, "field 'tvIndexesTimeSpan'", TextView.class);
    target.rvIndexes = Utils.findRequiredViewAsType(source, R.id.rv_indexes, "field 'rvIndexes'", BestRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_express_sheet, "field 'mLLExpressSheet' and method 'onClick'");
    target.mLLExpressSheet = Utils.castView(view, R.id.ll_express_sheet, "field 'mLLExpressSheet'", LinearLayout.class);
    viewExpressSheet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTxtExpressSheetCount = Utils.findRequiredViewAsType(source, R.id.txt_express_sheet_count, "field 'mTxtExpressSheetCount'", TextView.class);
    target.mLLInstructionContainer = Utils.findRequiredViewAsType(source, R.id.ll_instruction_container, "field 'mLLInstructionContainer'", LinearLayout.class);
    target.mLLIndexContainer = Utils.findRequiredViewAsType(source, R.id.ll_indexes_container, "field 'mLLIndexContainer'", LinearLayout.class);
    target.mLLAmountContainer = Utils.findRequiredViewAsType(source, R.id.ll_amount_container, "field 'mLLAmountContainer'", LinearLayout.class);
    target.mLLPanelContainer = Utils.findRequiredViewAsType(source, R.id.ll_panel_container, "field 'mLLPanelContainer'", LinearLayout.class);
    target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    // This view and the next are bound to no target field and are reachable only through the
    // listener fields kept here.
    view = Utils.findRequiredView(source, R.id.tvIndicatorsInstruction, "method 'onClick'");
    viewIndicatorsInstruction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvIndexesDetails, "method 'onClick'");
    viewIndexesDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstPageFragment target = this.target;
    // A second unbind throws IllegalStateException instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even an exception later in this method leaves the binding
    // marked as unbound.
    this.target = null;

    target.balanceCountTv = null;
    target.withholdCountTV = null;
    target.siteNameTV = null;
    target.rvQualityMonitor = null;
    target.rvPanel = null;
    target.ivExpand = null;
    target.ivHomeSetting = null;
    target.rootView = null;
    target.mTxtJumpQQ = null;
    target.mSrlRefresh = null;
    target.tvAlertMoney = null;
    target.tvIndexesTimeSpan = null;
    target.rvIndexes = null;
    target.mLLExpressSheet = null;
    target.mTxtExpressSheetCount = null;
    target.mLLInstructionContainer = null;
    target.mLLIndexContainer = null;
    target.mLLAmountContainer = null;
    target.mLLPanelContainer = null;
    target.rlEmpty = null;

    // Removing the listeners drops their references to target, so the fragment is no longer held
    // by its views.
    viewWithholdCount.setOnClickListener(null);
    viewWithholdCount = null;
    viewSiteName.setOnClickListener(null);
    viewSiteName = null;
    viewJumpQQ.setOnClickListener(null);
    viewJumpQQ = null;
    viewExpressSheet.setOnClickListener(null);
    viewExpressSheet = null;
    viewIndicatorsInstruction.setOnClickListener(null);
    viewIndicatorsInstruction = null;
    viewIndexesDetails.setOnClickListener(null);
    viewIndexesDetails = null;
  }
}
