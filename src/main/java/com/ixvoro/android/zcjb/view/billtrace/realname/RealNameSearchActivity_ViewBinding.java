/*
 * Binds and releases the six view fields of RealNameSearchActivity. The constructor looks each
 * view up by id in source and assigns it to the activity's package-visible field, failing when a
 * view is absent or of the wrong type. unbind nulls those fields and the stored target, and a
 * second unbind throws.
 */
package com.ixvoro.android.zcjb.view.billtrace.realname;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class RealNameSearchActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as already cleared.
     */
    private RealNameSearchActivity target;

    @UiThread
    public RealNameSearchActivity_ViewBinding(RealNameSearchActivity target, View source) {
        this.target = target;

        // The quoted field name is only used in the exception message when the id is missing or
        // the view has another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_true_name_toolbar, "field 'toolbar'", Toolbar.class);
        target.codeTv = Utils.findRequiredViewAsType(source, R.id.activity_true_name_code, "field 'codeTv'", TextView.class);
        target.sendNameTv = Utils.findRequiredViewAsType(source, R.id.activity_true_name_send_name, "field 'sendNameTv'", TextView.class);
        target.cardTypeTv = Utils.findRequiredViewAsType(source, R.id.activity_true_name_card_type, "field 'cardTypeTv'", TextView.class);
        target.cardNumberTv = Utils.findRequiredViewAsType(source, R.id.activity_true_name_card_number, "field 'cardNumberTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.activity_true_name_send_time, "field 'timeTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RealNameSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so any repeat call hits the check above.
        this.target = null;

        target.toolbar = null;
        target.codeTv = null;
        target.sendNameTv = null;
        target.cardTypeTv = null;
        target.cardNumberTv = null;
        target.timeTv = null;
    }
}
