/*
 * Connects DispatchDetailActivity's annotated fields to views in the inflated layout and routes
 * six clickable views to its onClick. The constructor finds each view by id and casts it into the
 * activity's field. For clickable views, it also keeps the view here and attaches a listener;
 * unbind undoes both steps. The activity's onClick tells the click sources apart by view id.
 */
package com.ixvoro.android.zcjb.activity.courier.detail.dispatch;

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

public class DispatchDetailActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which is how a second unbind call is detected.
     */
    private DispatchDetailActivity target;

    /**
     * These references let unbind remove the listeners, including from the two views the activity
     * holds no field for.
     */
    private View viewCourierDetail;
    private View viewDateLastMonth;
    private View viewCurrentDate;
    private View viewValidSignDetail;
    private View viewDateNextMonth;
    private View viewHorizon;

    @UiThread
    public DispatchDetailActivity_ViewBinding(final DispatchDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing from the layout or the view has a
        // different type. The quoted text names the field in that error message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_dispatch_detail_toolbar, "field 'toolbar'", Toolbar.class);
        target.inValidSignNumTV = Utils.findRequiredViewAsType(source, R.id.activity_dispatch_detail_inValidSignNumTV, "field 'inValidSignNumTV'", TextView.class);
        target.tvSignNumber = Utils.findRequiredViewAsType(source, R.id.activity_dispatch_detail_tvSignNumber, "field 'tvSignNumber'", TextView.class);
        view = Utils.findRequiredView(source, R.id.activity_dispatch_detail_ivDateLastMonth, "field 'ivDateLastMonth' and method 'onClick'");
        target.ivDateLastMonth = Utils.castView(view, R.id.activity_dispatch_detail_ivDateLastMonth, "field 'ivDateLastMonth'", ImageView.class);
        viewDateLastMonth = view;
        // The debouncing listener drops repeat clicks that arrive before the main thread
        // re-enables clicking. Each accepted click passes the clicked view to target.onClick,
        // which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_dispatch_detail_tvCurrentDate, "field 'tvCurrentDate' and method 'onClick'");
        target.tvCurrentDate = Utils.castView(view, R.id.activity_dispatch_detail_tvCurrentDate, "field 'tvCurrentDate'", TextView.class);
        viewCurrentDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_dispatch_detail_ivDateNextMonth, "field 'ivDateNextMonth' and method 'onClick'");
        target.ivDateNextMonth = Utils.castView(view, R.id.activity_dispatch_detail_ivDateNextMonth, "field 'ivDateNextMonth'", ImageView.class);
        viewDateNextMonth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvDispatchTotal = Utils.findRequiredViewAsType(source, R.id.activity_dispatch_detail_tvDispatchTotal, "field 'tvDispatchTotal'", TextView.class);
        target.barChart = Utils.findRequiredViewAsType(source, R.id.activity_dispatch_detail_barChart, "field 'barChart'", BarChart.class);
        view = Utils.findRequiredView(source, R.id.activity_dispatch_detail_ivHorizon, "field 'ivHorizon' and method 'onClick'");
        target.ivHorizon = Utils.castView(view, R.id.activity_dispatch_detail_ivHorizon, "field 'ivHorizon'", ImageView.class);
        viewHorizon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.activity_dispatch_detail_tvTime, "field 'tvTime'", TextView.class);
        // This view and the valid-sign view are wired only for clicks; the activity keeps no field
        // for either.
        view = Utils.findRequiredView(source, R.id.activity_dispatch_detail_courierDetailTV, "method 'onClick'");
        viewCourierDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_dispatch_detail_validSignDetailTV, "method 'onClick'");
        viewValidSignDetail = view;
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
        DispatchDetailActivity target = this.target;
        // A second unbind fails here with an exception instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding views from the unbound layout.
        target.toolbar = null;
        target.inValidSignNumTV = null;
        target.tvSignNumber = null;
        target.ivDateLastMonth = null;
        target.tvCurrentDate = null;
        target.ivDateNextMonth = null;
        target.tvDispatchTotal = null;
        target.barChart = null;
        target.ivHorizon = null;
        target.tvTime = null;

        // Removing the listeners stops these views from reaching the activity through
        // target.onClick.
        viewDateLastMonth.setOnClickListener(null);
        viewDateLastMonth = null;
        viewCurrentDate.setOnClickListener(null);
        viewCurrentDate = null;
        viewDateNextMonth.setOnClickListener(null);
        viewDateNextMonth = null;
        viewHorizon.setOnClickListener(null);
        viewHorizon = null;
        viewCourierDetail.setOnClickListener(null);
        viewCourierDetail = null;
        viewValidSignDetail.setOnClickListener(null);
        viewValidSignDetail = null;
    }
}
