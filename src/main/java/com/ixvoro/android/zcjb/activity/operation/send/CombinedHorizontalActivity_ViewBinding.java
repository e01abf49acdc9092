/*
 * Binds CombinedHorizontalActivity's toolbar and combined chart fields from the given view tree by
 * id and clears them again on unbind; the constructor throws if either id is missing or its view
 * has the wrong type.
 */
package com.ixvoro.android.zcjb.activity.operation.send;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;
import com.github.mikephil.charting.charts.CombinedChart;

public class CombinedHorizontalActivity_ViewBinding implements Unbinder {
	private CombinedHorizontalActivity target;

	@UiThread
	public CombinedHorizontalActivity_ViewBinding(CombinedHorizontalActivity target, View source) {
		this.target = target;

		target.mToolbar = Utils.findRequiredViewAsType(source, R.id.activity_dispatch_detail_horizonal_toolbar, "field 'mToolbar'", Toolbar.class);
		target.mCombinedChart = Utils.findRequiredViewAsType(source, R.id.combinedChart, "field 'mCombinedChart'", CombinedChart.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		CombinedHorizontalActivity target = this.target;
		// A binding can be cleared once; a second unbind throws because target is already null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mToolbar = null;
		target.mCombinedChart = null;
	}
}
