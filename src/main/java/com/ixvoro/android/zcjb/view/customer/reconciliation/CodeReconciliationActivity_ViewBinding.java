/*
 * Connects CodeReconciliationActivity's two view fields and its click handler to views in the
 * given source view, and undoes that on unbind. The constructor looks up the toolbar and input
 * field by id. It then attaches debouncing click listeners to the scan and search views, both
 * forwarding to the activity's onClick. unbind clears every reference and listener, and it throws
 * if called a second time.
 */
package com.ixvoro.android.zcjb.view.customer.reconciliation;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class CodeReconciliationActivity_ViewBinding implements Unbinder {
    private CodeReconciliationActivity target;

    /**
     * Kept so unbind can detach the listener set on this view in the constructor.
     */
    private View scanView;
    private View searchView;

    @UiThread
    public CodeReconciliationActivity_ViewBinding(final CodeReconciliationActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup fails with an error naming the quoted field if the layout lacks the
        // id or the view has the wrong type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_code_reconciliation_toolbar, "field 'toolbar'", Toolbar.class);
        target.codeTv = Utils.findRequiredViewAsType(source, R.id.activity_code_reconciliation_codeEt, "field 'codeTv'", EditText.class);
        view = Utils.findRequiredView(source, R.id.activity_code_reconciliation_scan, "method 'onClick'");
        scanView = view;
        // The debouncing listener suppresses rapid repeated clicks, so a quick double tap does not
        // launch the scanner twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_code_reconciliation_search, "method 'onClick'");
        searchView = view;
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
        CodeReconciliationActivity target = this.target;
        // Because target is nulled right after this check, a second unbind fails here instead of
        // clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.codeTv = null;

        scanView.setOnClickListener(null);
        scanView = null;
        searchView.setOnClickListener(null);
        searchView = null;
    }
}
