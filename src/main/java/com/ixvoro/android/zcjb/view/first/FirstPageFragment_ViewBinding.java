/*
 * Connects a FirstPageFragment to its inflated layout the way ButterKnife bindings do. The
 * constructor finds each required view in source by id and stores it in the fragment's field. For
 * six of the views it also installs a debouncing click listener that forwards to the fragment's
 * onClick. unbind undoes this by nulling the fragment's fields and removing those listeners; it
 * may run once per binding, as a second call throws.
 */
package com.ixvoro.android.zcjb.view.first;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.view.widget.recyclerview.BestRecyclerView;

public class FirstPageFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how unbind detects a repeated call.
   */
  private FirstPageFragment target;

  /**
   * Each view field here is kept only so unbind can detach the listener set on it.
   */
  private View viewWithholdCount;

  private View viewSiteName;

  private View viewJumpQQ;

  private View viewExpressSheet;

  private View viewIndicatorsInstruction;

  private View viewIndexesDetails;

  /**
   * Must run on the main thread with source as the fragment's inflated root; a missing id or a
   * view of the wrong type throws, and the quoted description names the field or method in that
   * error.
   */
  @UiThread
  public FirstPageFragment_ViewBinding(final FirstPageFragment target, View source) {
    this.target = target;

    View view;
    target.balanceCountTv = Utils.findRequiredViewAsType(source, R.id.fragment_first_balanceCountTv, "field 'balanceCountTv'", TextView.class);
    // For a view that is both a field and a click target, one lookup serves both: the view is
    // found once, then cast to the field's type.
    view = Utils.findRequiredView(source, R.id.fragment_first_withholdCountTV, "field 'withholdCountTV' and method 'onClick'");
    target.withholdCountTV = Utils.castView(view, R.id.fragment_first_withholdCountTV, "field 'withholdCountTV'", TextView.class);
    viewWithholdCount = view;
    // Each listener drops a click arriving right after a debounced click was handled, then passes
    // the clicked view to the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_first_siteNameTV, "field 'siteNameTV' and method 'onClick'");
    target.siteNameTV = Utils.castView(view, R.id.fragment_first_siteNameTV, "field 'siteNameTV'", TextView.class);
    viewSiteName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.rvQualityMonitor = Utils.findRequiredViewAsType(source, R.id.rv_quality_monitor, "field 'rvQualityMonitor'", BestRecyclerView.class);
    target.rvPanel = Utils.findRequiredViewAsType(source, R.id.rv_panel, "field 'rvPanel'", BestRecyclerView.class);
    target.ivExpand = Utils.findRequiredViewAsType(source, R.id.ivExpand, "field 'ivExpand'", ImageView.class);
    // ivHomeSetting is bound as a LinearLayout, so the view under this id must be one or the cast
    // throws.
    target.ivHomeSetting = Utils.findRequiredViewAsType(source, R.id.ivHomeSetting, "field 'ivHomeSetting'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.container, "field 'rootView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.txtJumpQQ, "field 'mTxtJumpQQ' and method 'onClick'");
    target.mTxtJumpQQ = Utils.castView(view, R.id.txtJumpQQ, "field 'mTxtJumpQQ'", TextView.class);
    viewJumpQQ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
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
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTxtExpressSheetCount = Utils.findRequiredViewAsType(source, R.id.txt_express_sheet_count, "field 'mTxtExpressSheetCount'", TextView.class);
    target.mLLInstructionContainer = Utils.findRequiredViewAsType(source, R.id.ll_instruction_container, "field 'mLLInstructionContainer'", LinearLayout.class);
    target.mLLIndexContainer = Utils.findRequiredViewAsType(source, R.id.ll_indexes_container, "field 'mLLIndexContainer'", LinearLayout.class);
    target.mLLAmountContainer = Utils.findRequiredViewAsType(source, R.id.ll_amount_container, "field 'mLLAmountContainer'", LinearLayout.class);
    target.mLLPanelContainer = Utils.findRequiredViewAsType(source, R.id.ll_panel_container, "field 'mLLPanelContainer'", LinearLayout.class);
    // These two views are click targets only, with no field on the fragment, so this class holds
    // their only reference.
    view = Utils.findRequiredView(source, R.id.tvIndicatorsInstruction, "method 'onClick'");
    viewIndicatorsInstruction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvIndexesDetails, "method 'onClick'");
    viewIndexesDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls the fragment's view fields and then detaches the listeners, so the fragment no longer
   * holds views and the views no longer hold the fragment through a listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    FirstPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below so that any later unbind fails the check above.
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
