/*
 * Connects SecondSitePieChartActivity to its layout. The constructor looks up each required view
 * under source by id, casts it into the activity's field, and hooks six clickable views to the
 * activity's single onClick(View) handler, which must tell them apart by the clicked view. The
 * clickable views are also kept in private fields so unbind can detach their listeners. unbind
 * clears the activity's view fields and those listeners, and it may run only once per binding.
 */
package com.ixvoro.android.zcjb.activity.operation.second.pie;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class SecondSitePieChartActivity_ViewBinding implements Unbinder {
	/**
	 * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
	 */
	private SecondSitePieChartActivity target;

	/**
	 * Clickable views kept only so unbind can remove their listeners; the two date-step buttons
	 * have no field on the activity and are reachable only through these references.
	 */
	private View viewSelectDate;
	private View viewContrast;
	private View viewDay;
	private View viewMonth;
	private View viewBeforeDate;
	private View viewNextDate;

	@UiThread
	public SecondSitePieChartActivity_ViewBinding(final SecondSitePieChartActivity target, View source) {
		this.target = target;

		View view;
		// Each findRequired lookup throws IllegalStateException, using the quoted description in
		// its message, when the id is absent from source, so a layout missing any of these ids
		// fails at bind time.
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_second_site_send_toolbar, "field 'toolbar'", Toolbar.class);
		view = Utils.findRequiredView(source, R.id.activity_second_site_send_selectDateTV, "field 'selectDateTV' and method 'onClick'");
		target.selectDateTV = Utils.castView(view, R.id.activity_second_site_send_selectDateTV, "field 'selectDateTV'", TextView.class);
		viewSelectDate = view;
		// DebouncingOnClickListener suppresses a quick repeat click before the first one is
		// handled, then forwards to the activity's onClick with the clicked view.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_second_site_send_recyclerView, "field 'recyclerView'", RecyclerView.class);
		view = Utils.findRequiredView(source, R.id.activity_second_site_send_contrastBtn, "field 'contrastBtn' and method 'onClick'");
		target.contrastBtn = Utils.castView(view, R.id.activity_second_site_send_contrastBtn, "field 'contrastBtn'", Button.class);
		viewContrast = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.txtDay, "field 'mTxtDay' and method 'onClick'");
		target.mTxtDay = Utils.castView(view, R.id.txtDay, "field 'mTxtDay'", TextView.class);
		viewDay = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.txtMonth, "field 'mTxtMonth' and method 'onClick'");
		target.mTxtMonth = Utils.castView(view, R.id.txtMonth, "field 'mTxtMonth'", TextView.class);
		viewMonth = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		// These three text views use ids from a list-item layout but are resolved from the
		// activity's own view tree, so those ids must exist in that tree.
		target.mTxtSecondTitle = Utils.findRequiredViewAsType(source, R.id.view_second_site_list_item_siteNumTV, "field 'mTxtSecondTitle'", TextView.class);
		target.mTxtWeightTile = Utils.findRequiredViewAsType(source, R.id.view_second_site_list_item_sitePercentTV, "field 'mTxtWeightTile'", TextView.class);
		target.mTxtSiteName = Utils.findRequiredViewAsType(source, R.id.view_second_site_list_item_siteNameTV, "field 'mTxtSiteName'", TextView.class);
		// Only a click handler is attached here; the activity gets no field for the before-date or
		// next-date buttons.
		view = Utils.findRequiredView(source, R.id.activity_second_site_send_beforeDateBtn, "method 'onClick'");
		viewBeforeDate = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.activity_second_site_send_nextDateBtn, "method 'onClick'");
		viewNextDate = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClick(v);
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		SecondSitePieChartActivity target = this.target;
		// Guards against a second unbind: target is already null once the first call has run.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolbar = null;
		target.selectDateTV = null;
		target.recyclerView = null;
		target.contrastBtn = null;
		target.mTxtDay = null;
		target.mTxtMonth = null;
		target.mTxtSecondTitle = null;
		target.mTxtWeightTile = null;
		target.mTxtSiteName = null;

		// Listeners are removed as well as fields because each listener captures the activity, so
		// detaching them releases that reference from the views.
		viewSelectDate.setOnClickListener(null);
		viewSelectDate = null;
		viewContrast.setOnClickListener(null);
		viewContrast = null;
		viewDay.setOnClickListener(null);
		viewDay = null;
		viewMonth.setOnClickListener(null);
		viewMonth = null;
		viewBeforeDate.setOnClickListener(null);
		viewBeforeDate = null;
		viewNextDate.setOnClickListener(null);
		viewNextDate = null;
	}
}
