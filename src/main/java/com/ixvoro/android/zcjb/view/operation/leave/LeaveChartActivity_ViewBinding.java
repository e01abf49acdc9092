/*
 * Fills LeaveChartActivity's annotated view fields from a given view tree and routes clicks on the
 * previous, date and next controls into the activity's onClick. unbind reverses this by nulling
 * those fields and detaching the listeners, and it may succeed only once per instance.
 */
package com.ixvoro.android.zcjb.view.operation.leave;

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
import com.github.mikephil.charting.charts.LineChart;

/**
 * Created with the activity and the root view. The activity must not use its view fields after
 * unbind.
 */
public class LeaveChartActivity_ViewBinding implements Unbinder {
    private LeaveChartActivity target;

    /**
     * The three clickable views are kept here as well as in the activity, so unbind can still
     * detach their listeners after it nulls the activity's fields.
     */
    private View viewDateLastDay;
    private View viewCurrentDate;
    private View viewDateNextDay;

    @UiThread
    public LeaveChartActivity_ViewBinding(final LeaveChartActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup: a layout that lacks this id, or holds a view of another type, fails
        // here instead of leaving a null field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_leave_chart_toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.activity_leave_chart_ivDateLastDay, "field 'ivDateLastDay' and method 'onClick'");
        target.ivDateLastDay = Utils.castView(view, R.id.activity_leave_chart_ivDateLastDay, "field 'ivDateLastDay'", ImageView.class);
        viewDateLastDay = view;
        // A debouncing listener drops a second click that arrives in quick succession, so one tap
        // cannot trigger two date steps or two reloads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_leave_chart_tvCurrentDate, "field 'tvCurrentDate' and method 'onClick'");
        target.tvCurrentDate = Utils.castView(view, R.id.activity_leave_chart_tvCurrentDate, "field 'tvCurrentDate'", TextView.class);
        viewCurrentDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_leave_chart_ivDateNextDay, "field 'ivDateNextDay' and method 'onClick'");
        target.ivDateNextDay = Utils.castView(view, R.id.activity_leave_chart_ivDateNextDay, "field 'ivDateNextDay'", ImageView.class);
        viewDateNextDay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvLeave = Utils.findRequiredViewAsType(source, R.id.activity_leave_chart_tvLeave, "field 'tvLeave'", TextView.class);
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.activity_leave_chart_lineChart, "field 'lineChart'", LineChart.class);
        target.tvLeaveLabel = Utils.findRequiredViewAsType(source, R.id.activity_leave_chart_tvLeaveLabel, "field 'tvLeaveLabel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local first, so the instance field can be cleared at once and
        // a second call hits the guard.
        LeaveChartActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
        target.ivDateLastDay = null;
        target.tvCurrentDate = null;
        target.ivDateNextDay = null;
        target.tvLeave = null;
        target.lineChart = null;
        target.tvLeaveLabel = null;

        // Removing the listeners drops the inner classes that refer to the activity.
        viewDateLastDay.setOnClickListener(null);
        viewDateLastDay = null;
        viewCurrentDate.setOnClickListener(null);
        viewCurrentDate = null;
        viewDateNextDay.setOnClickListener(null);
        viewDateNextDay = null;
    }
}
