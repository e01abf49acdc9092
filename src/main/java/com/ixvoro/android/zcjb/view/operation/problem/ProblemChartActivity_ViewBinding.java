/*
 * Connects ProblemChartActivity to its layout: the constructor looks up each bound view by id,
 * casts it to the declared type and stores it in the activity's fields, and wires the three date
 * controls to the activity's onClick. unbind reverses this by clearing those fields and removing
 * the listeners, and may be called only once.
 */
package com.ixvoro.android.zcjb.view.operation.problem;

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

public class ProblemChartActivity_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null value marks the binding as already released.
     */
    private ProblemChartActivity target;

    /**
     * The three clickable views are kept here so unbind can remove their listeners after the
     * activity's fields are cleared.
     */
    private View ivDateLastDaySource;

    private View tvCurrentDateSource;

    private View ivDateNextDaySource;

    @UiThread
    public ProblemChartActivity_ViewBinding(ProblemChartActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted text names the field in that error.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_problem_chart_toolbar, "field 'toolbar'", Toolbar.class);

        View view;
        view = Utils.findRequiredView(source, R.id.activity_problem_chart_ivDateLastDay, "field 'ivDateLastDay' and method 'onClick'");
        target.ivDateLastDay = Utils.castView(view, R.id.activity_problem_chart_ivDateLastDay, "field 'ivDateLastDay'", ImageView.class);
        ivDateLastDaySource = view;
        // The debouncing listener suppresses rapid repeat clicks and passes the clicked view to
        // onClick, which tells the three controls apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View clicked) {
                                        target.onClick(clicked);
                                    }
                                }

        );
        // The date label gets the same listener, so tapping it opens a picker through onClick.
        view = Utils.findRequiredView(source, R.id.activity_problem_chart_tvCurrentDate, "field 'tvCurrentDate' and method 'onClick'");
        target.tvCurrentDate = Utils.castView(view, R.id.activity_problem_chart_tvCurrentDate, "field 'tvCurrentDate'", TextView.class);
        tvCurrentDateSource = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View clicked) {
                                        target.onClick(clicked);
                                    }
                                }

        );
        // The next button follows the same pattern as the previous button.
        view = Utils.findRequiredView(source, R.id.activity_problem_chart_ivDateNextDay, "field 'ivDateNextDay' and method 'onClick'");
        target.ivDateNextDay = Utils.castView(view, R.id.activity_problem_chart_ivDateNextDay, "field 'ivDateNextDay'", ImageView.class);
        ivDateNextDaySource = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View clicked) {
                                        target.onClick(clicked);
                                    }
                                }

        );
        target.tvProblem = Utils.findRequiredViewAsType(source, R.id.activity_problem_chart_tvProblem, "field 'tvProblem'", TextView.class
        );
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.activity_problem_chart_lineChart, "field 'lineChart'", LineChart.class
        );
        target.tvProblemLabel = Utils.findRequiredViewAsType(source, R.id.activity_problem_chart_tvProblemLabel, "field 'tvProblemLabel'", TextView.class
        );
    }

    @Override
    @CallSuper
    public void unbind() {
        ProblemChartActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so any later unbind fails the check above.
        this.target = null;

        target.toolbar = null;
        target.ivDateLastDay = null;
        target.tvCurrentDate = null;
        target.ivDateNextDay = null;
        target.tvProblem = null;
        target.lineChart = null;
        target.tvProblemLabel = null;

        // Listeners are removed through the stored views, which stay reachable here even though
        // the activity's fields are already null.
        ivDateLastDaySource.setOnClickListener(null);
        ivDateLastDaySource = null;
        tvCurrentDateSource.setOnClickListener(null);

        tvCurrentDateSource = null;
        ivDateNextDaySource.setOnClickListener(null);
        ivDateNextDaySource = null;
    }
}
