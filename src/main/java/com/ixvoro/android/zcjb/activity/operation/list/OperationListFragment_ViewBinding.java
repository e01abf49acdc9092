/*
 * Binds the fragment's fields to views found in a layout and routes nine clickable views to the
 * fragment's single onClick, then undoes all of it in unbind. The constructor looks up each
 * required view by resource id and assigns nine text and toolbar fields directly on the target. It
 * keeps the clickable views in its own fields so unbind can detach their listeners. unbind is
 * meant to run once after construction; a second call throws because target is already null.
 */
package com.ixvoro.android.zcjb.activity.operation.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public class OperationListFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null here marks the bindings as already cleared.
     */
    private OperationListFragment target;

    /**
     * Each of these keeps a clickable view so unbind can remove its listener, which captures the
     * fragment through target.
     */
    private View viewLastDate;
    private View viewNextDate;
    private View viewSend;
    private View viewDispatch;
    private View viewSign;
    private View viewProblem;
    private View viewLeave;
    private View viewCurrentDate;
    private View viewOperationSend;

    @UiThread
    public OperationListFragment_ViewBinding(final OperationListFragment target, View source) {
        this.target = target;

        // Reused as a temporary for every clickable lookup below; the listener is attached before
        // the next lookup overwrites it.
        View view;
        // findRequiredViewAsType fails when the id is absent from source or the view has a
        // different type; the quoted text names the field in that failure message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_operation_list_toolbar, "field 'toolbar'", Toolbar.class);
        target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.fragment_first_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.tvCurrentDate = Utils.findRequiredViewAsType(source, R.id.activity_operation_list_tvCurrentDate, "field 'tvCurrentDate'", TextView.class);
        target.tvSendAmount = Utils.findRequiredViewAsType(source, R.id.activity_operation_list_tvSendAmount, "field 'tvSendAmount'", TextView.class);
        target.tvValidSignAmount = Utils.findRequiredViewAsType(source, R.id.activity_operation_list_tvDispatchAmount, "field 'tvValidSignAmount'", TextView.class);
        target.tvInvalidSignAmount = Utils.findRequiredViewAsType(source, R.id.activity_operation_list_tvSignAmount, "field 'tvInvalidSignAmount'", TextView.class);
        target.tvProblemAmount = Utils.findRequiredViewAsType(source, R.id.activity_operation_list_tvProblemAmount, "field 'tvProblemAmount'", TextView.class);
        target.tvLeaveAmount = Utils.findRequiredViewAsType(source, R.id.activity_operation_list_tvLeaveAmount, "field 'tvLeaveAmount'", TextView.class);
        target.mTxtOperationSend = Utils.findRequiredViewAsType(source, R.id.txt_operation_send, "field 'mTxtOperationSend'", TextView.class);
        // The quoted text names the bound method in the failure message if this id is missing from
        // the layout.
        view = Utils.findRequiredView(source, R.id.activity_operation_list_ivDateLastDate, "method 'onClick'");
        viewLastDate = view;
        // DebouncingOnClickListener ignores further clicks until the main thread posts its reset,
        // so a quick double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable forwards to the same onClick, so the fragment must tell them
                // apart by the id of v.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_operation_list_ivDateNextDate, "method 'onClick'");
        viewNextDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_operation_list_llSend, "method 'onClick'");
        viewSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_operation_list_llDispatch, "method 'onClick'");
        viewDispatch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_operation_list_llSign, "method 'onClick'");
        viewSign = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_operation_list_llProblem, "method 'onClick'");
        viewProblem = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_operation_list_llLeave, "method 'onClick'");
        viewLeave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_operation_list_llCurrentDate, "method 'onClick'");
        viewCurrentDate = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_operation_send, "method 'onClick'");
        viewOperationSend = view;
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
        // Copied to a local so the field can be nulled before the fragment's fields are cleared.
        OperationListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling first means any later unbind call hits the check above and throws.
        this.target = null;

        // Clearing these stops the fragment from holding views after the layout it came from is
        // gone.
        target.toolbar = null;
        target.collapsingToolbarLayout = null;
        target.tvCurrentDate = null;
        target.tvSendAmount = null;
        target.tvValidSignAmount = null;
        target.tvInvalidSignAmount = null;
        target.tvProblemAmount = null;
        target.tvLeaveAmount = null;
        target.mTxtOperationSend = null;

        // Removing each listener drops the anonymous class that refers to target, so the view no
        // longer keeps the fragment reachable.
        viewLastDate.setOnClickListener(null);
        viewLastDate = null;
        viewNextDate.setOnClickListener(null);
        viewNextDate = null;
        viewSend.setOnClickListener(null);
        viewSend = null;
        viewDispatch.setOnClickListener(null);
        viewDispatch = null;
        viewSign.setOnClickListener(null);
        viewSign = null;
        viewProblem.setOnClickListener(null);
        viewProblem = null;
        viewLeave.setOnClickListener(null);
        viewLeave = null;
        viewCurrentDate.setOnClickListener(null);
        viewCurrentDate = null;
        viewOperationSend.setOnClickListener(null);
        viewOperationSend = null;
    }
}
