/*
 * Binds ProblemChartActivity's views by id and connects the three date controls to its onClick,
 * then reverses all of it in unbind. The constructor fills the activity's package-visible fields.
 * ButterKnife's findRequiredView fails when a view id is absent from the layout. unbind can run
 * only once, because a second call finds target already null and throws.
 */
package com.ixvoro.android.zcjb.activity.operation.problem;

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
    private ProblemChartActivity target;

    /**
     * The three clickable views are kept here so that unbind can remove their listeners without
     * looking them up again.
     */
    private View viewLastDay;
    private View viewCurrentDate;
    private View viewNextDay;

    @UiThread
    public ProblemChartActivity_ViewBinding(final ProblemChartActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_problem_chart_toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.activity_problem_chart_ivDateLastDay, "field 'ivDateLastDay' and method 'onClick'");
        target.ivDateLastDay = Utils.castView(view, R.id.activity_problem_chart_ivDateLastDay, "field 'ivDateLastDay'", ImageView.class);
        viewLastDay = view;
        // Passes clicks through to target.onClick; ButterKnife's debouncing listener drops clicks
        // that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_problem_chart_tvCurrentDate, "field 'tvCurrentDate' and method 'onClick'");
        target.tvCurrentDate = Utils.castView(view, R.id.activity_problem_chart_tvCurrentDate, "field 'tvCurrentDate'", TextView.class);
        viewCurrentDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_problem_chart_ivDateNextDay, "field 'ivDateNextDay' and method 'onClick'");
        target.ivDateNextDay = Utils.castView(view, R.id.activity_problem_chart_ivDateNextDay, "field 'ivDateNextDay'", ImageView.class);
        viewNextDay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvProblem = Utils.findRequiredViewAsType(source, R.id.activity_problem_chart_tvProblem, "field 'tvProblem'", TextView.class);
        target.lineChart = Utils.findRequiredViewAsType(source, R.id.activity_problem_chart_lineChart, "field 'lineChart'", LineChart.class);
        target.tvProblemLabel = Utils.findRequiredViewAsType(source, R.id.activity_problem_chart_tvProblemLabel, "field 'tvProblemLabel'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProblemChartActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated unbind reaches the check above.
        this.target = null;

        target.toolbar = null;
        target.ivDateLastDay = null;
        target.tvCurrentDate = null;
        target.ivDateNextDay = null;
        target.tvProblem = null;
        target.lineChart = null;
        target.tvProblemLabel = null;

        // Removing the listeners stops the views from holding the anonymous listeners that capture
        // the activity.
        viewLastDay.setOnClickListener(null);
        viewLastDay = null;
        viewCurrentDate.setOnClickListener(null);
        viewCurrentDate = null;
        viewNextDay.setOnClickListener(null);
        viewNextDay = null;
    }
}
