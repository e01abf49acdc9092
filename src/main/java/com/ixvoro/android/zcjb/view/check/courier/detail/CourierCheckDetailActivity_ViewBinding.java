/*
 * Connects the activity's annotated fields and click handler to the views in its layout. The
 * constructor looks up each required view by id in the source view and casts it to the field's
 * type, then assigns it to the target. For the seven clickable views it also attaches a debouncing
 * listener that forwards the click to target.onClick. It keeps those seven views in its own fields
 * so that unbind can later remove their listeners and drop every reference.
 */
package com.ixvoro.android.zcjb.view.check.courier.detail;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;
import com.github.mikephil.charting.charts.LineChart;

public class CourierCheckDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind call then fails rather than clearing the fields again.
   */
  private CourierCheckDetailActivity target;

  /**
   * Kept only so that unbind can remove this view's listener; the other view fields below serve
   * the same purpose.
   */
  private View lastDayView;

  private View dateTvView;

  private View nextDayView;

  private View lineChartView;

  private View dispatchNumLayoutView;

  private View signNumLayoutView;

  private View timeAverageLayoutView;

  @UiThread
  public CourierCheckDetailActivity_ViewBinding(final CourierCheckDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // The required-view lookup uses the description string in its error message when the id is
    // missing or the type is wrong.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_courier_check_detail_toolbar, "field 'toolbar'", Toolbar.class);
    // Clickable views are looked up as plain Views first, so the same reference can hold the
    // listener and also be cast into the typed field.
    view = Utils.findRequiredView(source, R.id.activity_courier_check_detail_lastDay, "field 'lastDay' and method 'onClick'");
    target.lastDay = Utils.castView(view, R.id.activity_courier_check_detail_lastDay, "field 'lastDay'", ImageButton.class);
    lastDayView = view;
    // DebouncingOnClickListener drops clicks that arrive too close together, so the activity's
    // switch runs once for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_courier_check_detail_dateTv, "field 'dateTv' and method 'onClick'");
    target.dateTv = Utils.castView(view, R.id.activity_courier_check_detail_dateTv, "field 'dateTv'", TextView.class);
    dateTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_courier_check_detail_nextDay, "field 'nextDay' and method 'onClick'");
    target.nextDay = Utils.castView(view, R.id.activity_courier_check_detail_nextDay, "field 'nextDay'", ImageButton.class);
    nextDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_courier_check_detail_lineChart, "field 'lineChart' and method 'onClick'");
    target.lineChart = Utils.castView(view, R.id.activity_courier_check_detail_lineChart, "field 'lineChart'", LineChart.class);
    lineChartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These text views take no clicks, so they are only looked up and cast, and no reference is
    // kept here.
    target.nameTV = Utils.findRequiredViewAsType(source, R.id.activity_courier_check_detail_nameTV, "field 'nameTV'", TextView.class);
    target.signPercentTV = Utils.findRequiredViewAsType(source, R.id.activity_courier_check_detail_signPercentTV, "field 'signPercentTV'", TextView.class);
    target.dispatchNumTV = Utils.findRequiredViewAsType(source, R.id.activity_courier_check_detail_dispatchNumTV, "field 'dispatchNumTV'", TextView.class);
    target.signNumTV = Utils.findRequiredViewAsType(source, R.id.activity_courier_check_detail_signNumTV, "field 'signNumTV'", TextView.class);
    target.timeAverageTV = Utils.findRequiredViewAsType(source, R.id.activity_courier_check_detail_timeAverageTV, "field 'timeAverageTV'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_courier_check_detail_dispatchNumLayout, "field 'dispatchNumLayout' and method 'onClick'");
    target.dispatchNumLayout = Utils.castView(view, R.id.activity_courier_check_detail_dispatchNumLayout, "field 'dispatchNumLayout'", LinearLayout.class);
    dispatchNumLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_courier_check_detail_signNumLayout, "field 'signNumLayout' and method 'onClick'");
    target.signNumLayout = Utils.castView(view, R.id.activity_courier_check_detail_signNumLayout, "field 'signNumLayout'", LinearLayout.class);
    signNumLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_courier_check_detail_timeAverageLayout, "field 'timeAverageLayout' and method 'onClick'");
    target.timeAverageLayout = Utils.castView(view, R.id.activity_courier_check_detail_timeAverageLayout, "field 'timeAverageLayout'", LinearLayout.class);
    timeAverageLayoutView = view;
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
    CourierCheckDetailActivity target = this.target;
    // Reading target into a local and nulling the field before any other step makes a repeat call
    // fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.lastDay = null;
    target.dateTv = null;
    target.nextDay = null;
    target.lineChart = null;
    target.nameTV = null;
    target.signPercentTV = null;
    target.dispatchNumTV = null;
    target.signNumTV = null;
    target.timeAverageTV = null;
    target.dispatchNumLayout = null;
    target.signNumLayout = null;
    target.timeAverageLayout = null;

    // Listeners are removed so the views no longer hold the anonymous classes that capture the
    // activity.
    lastDayView.setOnClickListener(null);
    lastDayView = null;
    dateTvView.setOnClickListener(null);
    dateTvView = null;
    nextDayView.setOnClickListener(null);
    nextDayView = null;
    lineChartView.setOnClickListener(null);
    lineChartView = null;
    dispatchNumLayoutView.setOnClickListener(null);
    dispatchNumLayoutView = null;
    signNumLayoutView.setOnClickListener(null);
    signNumLayoutView = null;
    timeAverageLayoutView.setOnClickListener(null);
    timeAverageLayoutView = null;
  }
}
