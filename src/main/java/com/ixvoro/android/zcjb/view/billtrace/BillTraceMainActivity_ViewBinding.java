/*
 * Connects BillTraceMainActivity's fields and click handler to the views of its layout, and undoes
 * that on unbind. The constructor looks up each required view, stores it on the activity, and
 * attaches a debouncing listener that forwards taps to onClick. The clickable views are also kept
 * in this class so unbind can detach their listeners.
 */
package com.ixvoro.android.zcjb.view.billtrace;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class BillTraceMainActivity_ViewBinding implements Unbinder {
    /**
     * Cleared on unbind; a null value marks the bindings as already released.
     */
    private BillTraceMainActivity target;

    /**
     * These three views are held only so unbind can remove their click listeners.
     */
    private View ivScanView;
    private View btnSearchView;
    private View trueBtnSearchView;

    @UiThread
    public BillTraceMainActivity_ViewBinding(final BillTraceMainActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_bill_trace_main_toolbar, "field 'toolbar'", Toolbar.class);
        target.etBillNumber = Utils.findRequiredViewAsType(source, R.id.activity_bill_trace_main_etBillNumber, "field 'etBillNumber'", EditText.class);
        // findRequiredView throws if the id is missing, so a layout without the scan icon fails at
        // bind time rather than at first use.
        View view = Utils.findRequiredView(source, R.id.activity_bill_trace_main_ivScan, "field 'ivScan' and method 'onClick'");
        target.ivScan = Utils.castView(view, R.id.activity_bill_trace_main_ivScan, "field 'ivScan'", ImageView.class);
        ivScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_bill_trace_main_btnSearch, "field 'btnSearch' and method 'onClick'");
        target.btnSearch = Utils.castView(view, R.id.activity_bill_trace_main_btnSearch, "field 'btnSearch'", Button.class);
        btnSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The real-name button has a click handler but no field, so it is kept only in
        // trueBtnSearchView.
        view = Utils.findRequiredView(source, R.id.activity_bill_trace_main_true_btnSearch, "method 'onClick'");
        trueBtnSearchView = view;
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
        BillTraceMainActivity target = this.target;
        // A second unbind throws instead of quietly touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.etBillNumber = null;
        target.ivScan = null;
        target.btnSearch = null;

        // Setting null removes whatever listener the view holds at this point, including the
        // RxView listener the activity installed after binding.
        ivScanView.setOnClickListener(null);
        ivScanView = null;
        btnSearchView.setOnClickListener(null);
        btnSearchView = null;
        trueBtnSearchView.setOnClickListener(null);
        trueBtnSearchView = null;
    }
}
