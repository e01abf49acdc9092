/*
 * Connects SendDetailChartActivity's view fields to the views in its inflated layout and routes
 * taps on five of them to onViewClicked. The constructor looks up each id in source, casts it to
 * the field's type and, for the clickable views, installs a DebouncingOnClickListener that
 * forwards to the activity, which then switches on the view id. References to those five views are
 * kept so unbind can later remove the listeners. unbind clears every field and listener and may
 * run only once.
 */
package com.ixvoro.android.zcjb.activity.operation.second.chart;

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
import com.github.mikephil.charting.charts.BarChart;

public class SendDetailChartActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null is how a second unbind call is detected.
     */
    private SendDetailChartActivity target;

    /**
     * Held only so unbind can detach the click listeners from the same view objects.
     */
    private View viewImgPreMonth;
    private View viewTxtMonth;
    private View viewImgNextMonth;
    private View viewImgDetail;
    private View viewTxtName;

    /**
     * Views are looked up in source, so the layout must already be inflated; the activity calls
     * ButterKnife.bind right after setContentView.
     */
    @UiThread
    public SendDetailChartActivity_ViewBinding(final SendDetailChartActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with an exception naming the field when the id is missing from
        // the layout, instead of leaving the field null; the quoted descriptions are what those
        // messages show.
        target.mViewToolbar = Utils.findRequiredViewAsType(source, R.id.view_toolbar, "field 'mViewToolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.imgPreMonth, "field 'mImgPreMonth' and method 'onViewClicked'");
        target.mImgPreMonth = Utils.castView(view, R.id.imgPreMonth, "field 'mImgPreMonth'", ImageView.class);
        viewImgPreMonth = view;
        // The debouncing listener ignores taps that arrive in quick succession, which keeps a
        // double tap from, for example, moving two months or loading twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.txtMonth, "field 'mTxtMonth' and method 'onViewClicked'");
        target.mTxtMonth = Utils.castView(view, R.id.txtMonth, "field 'mTxtMonth'", TextView.class);
        viewTxtMonth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.imgNextMonth, "field 'mImgNextMonth' and method 'onViewClicked'");
        target.mImgNextMonth = Utils.castView(view, R.id.imgNextMonth, "field 'mImgNextMonth'", ImageView.class);
        viewImgNextMonth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The chart and the month count view get no listener, so they are not tracked for unbind.
        target.mBarChart = Utils.findRequiredViewAsType(source, R.id.barChart, "field 'mBarChart'", BarChart.class);
        view = Utils.findRequiredView(source, R.id.ImgDetail, "field 'mImgDetail' and method 'onViewClicked'");
        target.mImgDetail = Utils.castView(view, R.id.ImgDetail, "field 'mImgDetail'", ImageView.class);
        viewImgDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTxtMonthCount = Utils.findRequiredViewAsType(source, R.id.txtMonthCount, "field 'mTxtMonthCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_name, "field 'mTxtName' and method 'onViewClicked'");
        target.mTxtName = Utils.castView(view, R.id.txt_name, "field 'mTxtName'", TextView.class);
        viewTxtName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SendDetailChartActivity target = this.target;
        // A second call throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so the check above rejects any later call.
        this.target = null;

        target.mViewToolbar = null;
        target.mImgPreMonth = null;
        target.mTxtMonth = null;
        target.mImgNextMonth = null;
        target.mBarChart = null;
        target.mImgDetail = null;
        target.mTxtMonthCount = null;
        target.mTxtName = null;

        // Each listener is removed so the views no longer hold anonymous listeners that reference
        // the activity.
        viewImgPreMonth.setOnClickListener(null);
        viewImgPreMonth = null;
        viewTxtMonth.setOnClickListener(null);
        viewTxtMonth = null;
        viewImgNextMonth.setOnClickListener(null);
        viewImgNextMonth = null;
        viewImgDetail.setOnClickListener(null);
        viewImgDetail = null;
        viewTxtName.setOnClickListener(null);
        viewTxtName = null;
    }
}
