/*
 * Binds SendChartActivity's views by id. Seven fields are filled, and four of the views,
 * ivDateLastMonth, tvCurrentDate, ivDateNextMonth and ivHorizon, forward clicks to the activity's
 * onClick(View). Those four are also kept here so unbind can detach their listeners after clearing
 * the activity's fields.
 */
package com.ixvoro.android.zcjb.activity.operation.send;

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
import com.github.mikephil.charting.charts.CombinedChart;

public class SendChartActivity_ViewBinding implements Unbinder {
	private SendChartActivity target;

	/**
	 * References to the clickable views, held only so unbind can reset their listeners to null.
	 */
	private View viewLastMonth;
	private View viewCurrentDate;
	private View viewNextMonth;
	private View viewHorizon;

	@UiThread
	public SendChartActivity_ViewBinding(final SendChartActivity target, View source) {
		this.target = target;

		View view;
		// Each clickable view is looked up once, cast into its activity field and then given a
		// debounced listener; the cast throws if the layout declares a different view type.
		view = Utils.findRequiredView(source, R.id.activity_send_chart_ivDateLastMonth, "field 'ivDateLastMonth' and method 'onClick'");
		target.ivDateLastMonth = Utils.castView(view, R.id.activity_send_chart_ivDateLastMonth, "field 'ivDateLastMonth'", ImageView.class);
		viewLastMonth = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.activity_send_chart_tvCurrentDate, "field 'tvCurrentDate' and method 'onClick'");
		target.tvCurrentDate = Utils.castView(view, R.id.activity_send_chart_tvCurrentDate, "field 'tvCurrentDate'", TextView.class);
		viewCurrentDate = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.activity_send_chart_ivDateNextMonth, "field 'ivDateNextMonth' and method 'onClick'");
		target.ivDateNextMonth = Utils.castView(view, R.id.activity_send_chart_ivDateNextMonth, "field 'ivDateNextMonth'", ImageView.class);
		viewNextMonth = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// The layout element for this id must be a CombinedChart, the type the field barChart is
		// cast to.
		target.barChart = Utils.findRequiredViewAsType(source, R.id.activity_send_chart_barChart, "field 'barChart'", CombinedChart.class);
		view = Utils.findRequiredView(source, R.id.activity_send_chart_ivHorizon, "field 'ivHorizon' and method 'onClick'");
		target.ivHorizon = Utils.castView(view, R.id.activity_send_chart_ivHorizon, "field 'ivHorizon'", ImageView.class);
		viewHorizon = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_send_chart_toolbar, "field 'toolbar'", Toolbar.class);
		target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.activity_send_chart_layout, "field 'bottomLayout'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		SendChartActivity target = this.target;
		// target becomes null after the first unbind, so a repeated call throws instead of
		// touching released views.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.ivDateLastMonth = null;
		target.tvCurrentDate = null;
		target.ivDateNextMonth = null;
		target.barChart = null;
		target.ivHorizon = null;
		target.toolbar = null;
		target.bottomLayout = null;

		// Listener removal comes after the fields are cleared; the private view references still
		// hold the views, so this works even though the activity's fields are already null.
		viewLastMonth.setOnClickListener(null);
		viewLastMonth = null;
		viewCurrentDate.setOnClickListener(null);
		viewCurrentDate = null;
		viewNextMonth.setOnClickListener(null);
		viewNextMonth = null;
		viewHorizon.setOnClickListener(null);
		viewHorizon = null;
	}
}
