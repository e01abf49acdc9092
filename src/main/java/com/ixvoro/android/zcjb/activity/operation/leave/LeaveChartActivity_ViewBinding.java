/*
 * Binds the leave chart screen's views into fields of a LeaveChartActivity and sends taps on the
 * previous-day, current-date and next-day views to the activity's onClick. unbind undoes all of
 * this. The constructor runs once with the inflated root view. unbind clears the activity's fields
 * and removes the three click listeners, and a second call to unbind throws. The three clickable
 * views are kept in fields of their own so their listeners can still be removed after the activity
 * reference is dropped.
 */
package com.ixvoro.android.zcjb.activity.operation.leave;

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

public class LeaveChartActivity_ViewBinding implements Unbinder {

    /**
     * The bound activity. It becomes null in unbind, which is how a repeated unbind is detected.
     */
    private LeaveChartActivity activity;
    /**
     * These three views are held only so unbind can remove the listeners set on them.
     */
    private View lastDayView;
    private View currentDateView;
    private View nextDayView;

    @UiThread
    public LeaveChartActivity_ViewBinding(LeaveChartActivity activity, View view) {
        this.activity = activity;
        // findRequiredViewAsType throws if the id is missing from the tree or the view has the
        // wrong type. The quoted text names the field in that error.
        activity.toolbar = Utils.findRequiredViewAsType(view, R.id.activity_leave_chart_toolbar, "field 'toolbar'",
                Toolbar.class);
        // Looked up as a plain View first because the same view is both a bound field and a click
        // source.
        View lastDay = Utils.findRequiredView(view, R.id.activity_leave_chart_ivDateLastDay,
                "field 'ivDateLastDay' and method 'onClick'");
        activity.ivDateLastDay = Utils.castView(lastDay, R.id.activity_leave_chart_ivDateLastDay, "field 'ivDateLastDay'", ImageView.class);
        lastDayView = lastDay;
        // DebouncingOnClickListener ignores a tap that arrives before the previous tap's re-enable
        // has been posted back to the main thread, so a rapid double tap reaches onClick once.
        lastDay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All three views share the activity's single onClick, which has to tell them
                // apart by view id.
                activity.onClick(v);
            }
        });
        View currentDate = Utils.findRequiredView(view, R.id.activity_leave_chart_tvCurrentDate,
                "field 'tvCurrentDate' and method 'onClick'");
        activity.tvCurrentDate = Utils.castView(currentDate, R.id.activity_leave_chart_tvCurrentDate, "field 'tvCurrentDate'",
                TextView.class);
        currentDateView = currentDate;
        currentDate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        View nextDay = Utils.findRequiredView(view, R.id.activity_leave_chart_ivDateNextDay,
                "field 'ivDateNextDay' and method 'onClick'");
        activity.ivDateNextDay = Utils.castView(nextDay, R.id.activity_leave_chart_ivDateNextDay, "field 'ivDateNextDay'", ImageView.class);
        nextDayView = nextDay;
        nextDay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClick(v);
            }
        });
        activity.tvLeave = Utils.findRequiredViewAsType(view, R.id.activity_leave_chart_tvLeave, "field 'tvLeave'",
                TextView.class);
        activity.lineChart = Utils.findRequiredViewAsType(view, R.id.activity_leave_chart_lineChart, "field 'lineChart'",
                LineChart.class);
        activity.tvLeaveLabel = Utils.findRequiredViewAsType(view, R.id.activity_leave_chart_tvLeaveLabel, "field 'tvLeaveLabel'",
                TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied into a local so the field can be nulled first while the activity's members are
        // still reachable.
        LeaveChartActivity activity = this.activity;
        if (activity == null) {
            // Reached when unbind is called a second time.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.activity = null;
            activity.toolbar = null;
            activity.ivDateLastDay = null;
            activity.tvCurrentDate = null;
            activity.ivDateNextDay = null;
            activity.tvLeave = null;
            activity.lineChart = null;
            activity.tvLeaveLabel = null;
            // Removing the listeners releases the anonymous listeners, which each hold the
            // activity.
            lastDayView.setOnClickListener(null);
            lastDayView = null;
            currentDateView.setOnClickListener(null);
            currentDateView = null;
            nextDayView.setOnClickListener(null);
            nextDayView = null;
        }
    }
}
