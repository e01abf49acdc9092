/*
 * Binds BillTrackFragment's five view fields to the inflated fragment layout and clears them on
 * unbind. Each lookup is required, so a layout lacking any of the ids fails at bind time. No click
 * listeners are attached, so unbinding only sets the fields to null.
 */
package com.ixvoro.android.zcjb.view.billtrace;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.view.MyRecyclerView;

public class BillTrackFragment_ViewBinding implements Unbinder {
    private BillTrackFragment target;

    @UiThread
    public BillTrackFragment_ViewBinding(BillTrackFragment target, View source) {
        this.target = target;

        target.ivStatus = Utils.findRequiredViewAsType(source, R.id.fragment_bill_track_ivStatus, "field 'ivStatus'", ImageView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.fragment_bill_track_tvStatus, "field 'tvStatus'", TextView.class);
        target.rvBillTrace = Utils.findRequiredViewAsType(source, R.id.fragment_bill_track_rvBillTrace, "field 'rvBillTrace'", MyRecyclerView.class);
        target.llStatus = Utils.findRequiredViewAsType(source, R.id.fragment_bill_track_llStatus, "field 'llStatus'", LinearLayout.class);
        target.noData = Utils.findRequiredViewAsType(source, R.id.view_no_data_tip, "field 'noData'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BillTrackFragment target = this.target;
        // Calling unbind twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields are null, so showBillTrack or fetchDataIfReady
        // called later would meet null views.
        target.ivStatus = null;
        target.tvStatus = null;
        target.rvBillTrace = null;
        target.llStatus = null;
        target.noData = null;
    }
}
