/*
 * Binds ArriveChartActivity's views in the constructor by looking up each id in the source view,
 * casting it and assigning it to the matching activity field. The previous, date and next views
 * also get debouncing click listeners that forward to the activity's onClick. Those three views
 * are kept so that unbind can detach their listeners after nulling every bound field.
 */
package com.ixvoro.android.zcjb.view.operation.arrive;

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

public class ArriveChartActivity_ViewBinding implements Unbinder {
  private ArriveChartActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View viewLastDay;

  private View viewCurrentDate;

  private View viewNextDay;

  @UiThread
  public ArriveChartActivity_ViewBinding(final ArriveChartActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names the field in the error these helpers raise when the view is missing or
    // is of another type, so a layout mismatch fails at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_arrive_chart_toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.activity_arrive_chart_ivDateLastDay, "field 'ivDateLastDay' and method 'onClick'");
    target.ivDateLastDay = Utils.castView(view, R.id.activity_arrive_chart_ivDateLastDay, "field 'ivDateLastDay'", ImageView.class);
    viewLastDay = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // dispatched, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_arrive_chart_tvCurrentDate, "field 'tvCurrentDate' and method 'onClick'");
    target.tvCurrentDate = Utils.castView(view, R.id.activity_arrive_chart_tvCurrentDate, "field 'tvCurrentDate'", TextView.class);
    viewCurrentDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_arrive_chart_ivDateNextDay, "field 'ivDateNextDay' and method 'onClick'");
    target.ivDateNextDay = Utils.castView(view, R.id.activity_arrive_chart_ivDateNextDay, "field 'ivDateNextDay'", ImageView.class);
    viewNextDay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvCenterArrive = Utils.findRequiredViewAsType(source, R.id.activity_arrive_chart_tvCenterArrive, "field 'tvCenterArrive'", TextView.class);
    target.tvSiteArrive = Utils.findRequiredViewAsType(source, R.id.activity_arrive_chart_tvSiteArrive, "field 'tvSiteArrive'", TextView.class);
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.activity_arrive_chart_lineChart, "field 'lineChart'", LineChart.class);
    target.tvCenterArriveLabel = Utils.findRequiredViewAsType(source, R.id.activity_arrive_chart_tvCenterArriveLabel, "field 'tvCenterArriveLabel'", TextView.class);
    target.tvSiteArriveLabel = Utils.findRequiredViewAsType(source, R.id.activity_arrive_chart_tvSiteArriveLabel, "field 'tvSiteArriveLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArriveChartActivity target = this.target;
    // Calling unbind a second time throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.ivDateLastDay = null;
    target.tvCurrentDate = null;
    target.ivDateNextDay = null;
    target.tvCenterArrive = null;
    target.tvSiteArrive = null;
    target.lineChart = null;
    target.tvCenterArriveLabel = null;
    target.tvSiteArriveLabel = null;

    // The listeners are removed through the held view references, since the activity's own fields
    // are already null by this point.
    viewLastDay.setOnClickListener(null);
    viewLastDay = null;
    viewCurrentDate.setOnClickListener(null);
    viewCurrentDate = null;
    viewNextDay.setOnClickListener(null);
    viewNextDay = null;
  }
}
