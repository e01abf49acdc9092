/*
 * Binds the four text labels of one customer output state row onto its item holder, and clears
 * them on unbind. The constructor looks up each label by id, and unbind may succeed only once
 * because it nulls its target first.
 */
package com.ixvoro.android.zcjb.view.customer.billnum.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class CustomerOutputStateListAdapter$CustomerOutputStateListItemHolder_ViewBinding implements Unbinder {
    private CustomerOutputStateListAdapter.CustomerOutputStateListItemHolder target;

    @UiThread
    public CustomerOutputStateListAdapter$CustomerOutputStateListItemHolder_ViewBinding(CustomerOutputStateListAdapter.CustomerOutputStateListItemHolder target, View source) {
        this.target = target;

        // Throws if the row layout lacks this id or the view is not a TextView; the quoted name
        // labels that error.
        target.numTv = Utils.findRequiredViewAsType(source, R.id.view_customer_output_state_list_item_numTv, "field 'numTv'", TextView.class);
        target.sendNameTv = Utils.findRequiredViewAsType(source, R.id.view_customer_output_state_list_item_sendNameTv, "field 'sendNameTv'", TextView.class);
        target.receiveNameTv = Utils.findRequiredViewAsType(source, R.id.view_customer_output_state_list_item_receiveNameTv, "field 'receiveNameTv'", TextView.class);
        target.expressNameTv = Utils.findRequiredViewAsType(source, R.id.view_customer_output_state_list_item_expressNameTv, "field 'expressNameTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomerOutputStateListAdapter.CustomerOutputStateListItemHolder target = this.target;
        // Guards against a repeated unbind; the target is nulled before the fields so any later
        // call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releasing the labels drops the holder's references to the row's views.
        target.numTv = null;
        target.sendNameTv = null;
        target.receiveNameTv = null;
        target.expressNameTv = null;
    }
}
