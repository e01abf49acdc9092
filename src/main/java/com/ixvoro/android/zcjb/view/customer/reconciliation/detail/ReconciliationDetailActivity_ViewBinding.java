/*
 * Connects ReconciliationDetailActivity's fifteen view fields to views in the given source view
 * and clears them on unbind. The fifteen fields are the toolbar and fourteen text views. The
 * constructor does one required lookup per field by id and attaches no listeners. unbind nulls
 * each of those fields once and refuses a second call.
 */
package com.ixvoro.android.zcjb.view.customer.reconciliation.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class ReconciliationDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can reach the activity, with null marking the bindings as already cleared.
     */
    private ReconciliationDetailActivity target;

    @UiThread
    public ReconciliationDetailActivity_ViewBinding(ReconciliationDetailActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the quoted field when the layout lacks the id or
        // the view is not of the requested class. A renamed id or changed widget type therefore
        // surfaces as soon as the activity binds, rather than later as a null field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_code_reconciliation_detail_toolbar, "field 'toolbar'", Toolbar.class);
        target.codeTv = Utils.findRequiredViewAsType(source, R.id.activity_code_reconciliation_detail_code, "field 'codeTv'", TextView.class);
        target.receiveNameTv = Utils.findRequiredViewAsType(source, R.id.activity_code_reconciliation_detail_receiveName, "field 'receiveNameTv'", TextView.class);
        target.destinationNameTv = Utils.findRequiredViewAsType(source, R.id.activity_code_reconciliation_detail_destinationName, "field 'destinationNameTv'", TextView.class);
        target.sendNameTv = Utils.findRequiredViewAsType(source, R.id.activity_code_reconciliation_detail_sendName, "field 'sendNameTv'", TextView.class);
        target.inTimeTv = Utils.findRequiredViewAsType(source, R.id.activity_code_reconciliation_detail_inTime, "field 'inTimeTv'", TextView.class);
        target.courierNameTv = Utils.findRequiredViewAsType(source, R.id.activity_code_reconciliation_detail_courierName, "field 'courierNameTv'", TextView.class);
        target.receiveTimeTv = Utils.findRequiredViewAsType(source, R.id.activity_code_reconciliation_detail_receiveTime, "field 'receiveTimeTv'", TextView.class);
        target.transportMethodTv = Utils.findRequiredViewAsType(source, R.id.activity_code_reconciliation_detail_transportMethod, "field 'transportMethodTv'", TextView.class);
        target.generationPackageTv = Utils.findRequiredViewAsType(source, R.id.activity_code_reconciliation_detail_generationPackage, "field 'generationPackageTv'", TextView.class);
        target.originalWeighingTv = Utils.findRequiredViewAsType(source, R.id.activity_code_reconciliation_detail_originalWeighing, "field 'originalWeighingTv'", TextView.class);
        target.isScanTv = Utils.findRequiredViewAsType(source, R.id.activity_code_reconciliation_detail_isScan, "field 'isScanTv'", TextView.class);
        target.feeWeighingTv = Utils.findRequiredViewAsType(source, R.id.activity_code_reconciliation_detail_feeWeighing, "field 'feeWeighingTv'", TextView.class);
        target.foamWeightTv = Utils.findRequiredViewAsType(source, R.id.activity_code_reconciliation_detail_foamWeight, "field 'foamWeightTv'", TextView.class);
        target.feeNumberTv = Utils.findRequiredViewAsType(source, R.id.activity_code_reconciliation_detail_fee_number, "field 'feeNumberTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local first lets the lines below still reach the activity after the field
        // is nulled, which makes any later unbind fail at the check.
        ReconciliationDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is nulled here. A new bound field in the
        // activity needs a matching line in both places to be bound and released.
        target.toolbar = null;
        target.codeTv = null;
        target.receiveNameTv = null;
        target.destinationNameTv = null;
        target.sendNameTv = null;
        target.inTimeTv = null;
        target.courierNameTv = null;
        target.receiveTimeTv = null;
        target.transportMethodTv = null;
        target.generationPackageTv = null;
        target.originalWeighingTv = null;
        target.isScanTv = null;
        target.feeWeighingTv = null;
        target.foamWeightTv = null;
        target.feeNumberTv = null;
    }
}
