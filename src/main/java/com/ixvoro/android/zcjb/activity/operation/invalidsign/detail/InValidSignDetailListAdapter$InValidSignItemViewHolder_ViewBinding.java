/*
 * Binds the waybill-code and name text views of one invalid-sign list row onto an
 * InValidSignItemViewHolder, and nulls them again on unbind. A second unbind throws, because the
 * first call clears the target before it touches the fields.
 */
package com.ixvoro.android.zcjb.activity.operation.invalidsign.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class InValidSignDetailListAdapter$InValidSignItemViewHolder_ViewBinding implements Unbinder {
    private InValidSignDetailListAdapter.InValidSignItemViewHolder target;

    @UiThread
    public InValidSignDetailListAdapter$InValidSignItemViewHolder_ViewBinding(InValidSignDetailListAdapter.InValidSignItemViewHolder target, View source) {
        this.target = target;

        // Both lookups throw if the row layout lacks the id, so view_valid_sign_detail_item must
        // contain both views.
        target.codeTV = Utils.findRequiredViewAsType(source, R.id.view_in_valid_sign_detail_item_waybillCodeTV, "field 'codeTV'", TextView.class);
        target.nameTV = Utils.findRequiredViewAsType(source, R.id.view_in_valid_sign_detail_item_nameTV, "field 'nameTV'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InValidSignDetailListAdapter.InValidSignItemViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.codeTV = null;
        target.nameTV = null;
    }
}
