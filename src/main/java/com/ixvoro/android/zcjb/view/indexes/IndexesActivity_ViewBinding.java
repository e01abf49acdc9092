/*
 * Connects IndexesActivity's annotated fields to views found under a source view, and routes
 * clicks on five of them to onViewClicked. Each clickable view is looked up once, cast into its
 * field and kept here, so unbind can later detach its listener. unbind nulls every bound field,
 * removes those listeners and clears target. A second unbind call throws.
 */
package com.ixvoro.android.zcjb.view.indexes;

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
import com.ixvoro.android.zcjb.view.widget.recyclerview.BestRecyclerView;

public class IndexesActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which then treats the null as "already unbound".
     */
    private IndexesActivity target;

    /**
     * These five views are kept only so unbind can remove their click listeners.
     */
    private View txtDayView;
    private View txtMonthView;
    private View txtPreTipView;
    private View txtDateView;
    private View txtNextTipView;

    @UiThread
    public IndexesActivity_ViewBinding(final IndexesActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type fails with the description string, which names
        // the field involved.
        target.mViewToolbar = Utils.findRequiredViewAsType(source, R.id.view_toolbar, "field 'mViewToolbar'", Toolbar.class);
        // The field and the click listener use the same looked-up view, so the view in each field
        // is the one whose clicks reach onViewClicked.
        view = Utils.findRequiredView(source, R.id.txtDay, "field 'mTxtDay' and method 'onViewClicked'");
        target.mTxtDay = Utils.castView(view, R.id.txtDay, "field 'mTxtDay'", TextView.class);
        txtDayView = view;
        // ButterKnife's debouncing listener ignores a click that comes too soon after a previous
        // one before handing the view to onViewClicked; the same setup repeats for the other four
        // clickable views.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtMonth, "field 'mTxtMonth' and method 'onViewClicked'");
        target.mTxtMonth = Utils.castView(view, R.id.txtMonth, "field 'mTxtMonth'", TextView.class);
        txtMonthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtPreTip, "field 'mTxtPreTip' and method 'onViewClicked'");
        target.mTxtPreTip = Utils.castView(view, R.id.txtPreTip, "field 'mTxtPreTip'", ImageView.class);
        txtPreTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtDate, "field 'mTxtDate' and method 'onViewClicked'");
        target.mTxtDate = Utils.castView(view, R.id.txtDate, "field 'mTxtDate'", TextView.class);
        txtDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtNextTip, "field 'mTxtNextTip' and method 'onViewClicked'");
        target.mTxtNextTip = Utils.castView(view, R.id.txtNextTip, "field 'mTxtNextTip'", ImageView.class);
        txtNextTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The remaining four fields are only looked up and cast, with no listener.
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'mTvName'", TextView.class);
        target.mRvIndexes = Utils.findRequiredViewAsType(source, R.id.rv_indexes, "field 'mRvIndexes'", BestRecyclerView.class);
        target.mTvPerformance = Utils.findRequiredViewAsType(source, R.id.tvPerformance, "field 'mTvPerformance'", TextView.class);
        target.mLlRank = Utils.findRequiredViewAsType(source, R.id.llRank, "field 'mLlRank'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IndexesActivity target = this.target;
        // Calling unbind twice throws here, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity drop its view references.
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

        // Each kept view loses its listener before its reference is dropped, so a late click
        // cannot reach the unbound activity.
        txtDayView.setOnClickListener(null);
        txtDayView = null;
        txtMonthView.setOnClickListener(null);
        txtMonthView = null;
        txtPreTipView.setOnClickListener(null);
        txtPreTipView = null;
        txtDateView.setOnClickListener(null);
        txtDateView = null;
        txtNextTipView.setOnClickListener(null);
        txtNextTipView = null;
    }
}
