/*
 * Wires CustomerChartActivity's annotated fields and click handler to views inside the given
 * source view. Each field is looked up as a required view of the expected type, so a missing or
 * wrongly typed view fails at bind time rather than later. The five clickable views (previous,
 * month label, next, detail image and name) all forward to onViewClicked through ButterKnife's
 * DebouncingOnClickListener, which ignores clicks arriving too close together. Those views are
 * also kept in fields so unbind can remove their listeners. unbind must run at most once: it nulls
 * the target's fields, detaches the listeners, and throws if called again.
 */
package com.ixvoro.android.zcjb.activity.customer.chart;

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

public class CustomerChartActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, and this field being null is how a second unbind call is detected.
     */
    private CustomerChartActivity target;

    private View viewImgPreMonth;
    private View viewTxtMonth;
    private View viewImgNextMonth;
    private View viewImgDetail;
    private View viewTxtName;

    @UiThread
    public CustomerChartActivity_ViewBinding(final CustomerChartActivity target, View source) {
        this.target = target;

        // Reused for each clickable view, so it first holds a view as a plain View to attach a
        // listener and is then cast for the typed field.
        View view;
        target.mViewToolbar = Utils.findRequiredViewAsType(source, R.id.view_toolbar, "field 'mViewToolbar'", Toolbar.class);
        // The description string names the field and method only so that a failed lookup gives a
        // readable error.
        view = Utils.findRequiredView(source, R.id.imgPreMonth, "field 'mImgPreMonth' and method 'onViewClicked'");
        target.mImgPreMonth = Utils.castView(view, R.id.imgPreMonth, "field 'mImgPreMonth'", ImageView.class);
        viewImgPreMonth = view;
        // All five listeners call the same onViewClicked, which tells them apart by the clicked
        // view's id.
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
        // The chart and the total label are bound without listeners, so they have no matching view
        // field to clean up.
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

    /**
     * Subclasses overriding this must call super so fields and listeners are still cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        CustomerChartActivity target = this.target;
        // Guards against a double unbind, because the code below would dereference the listener
        // fields already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewToolbar = null;
        target.mImgPreMonth = null;
        target.mTxtMonth = null;
        target.mImgNextMonth = null;
        target.mBarChart = null;
        target.mImgDetail = null;
        target.mTxtMonthCount = null;
        target.mTxtName = null;

        // Removing each listener drops the anonymous listener objects, which capture target.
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
