/*
 * Fills the activity's three view fields by looking each id up in the source view and checking its
 * class; findRequiredViewAsType fails when a view is missing or of another type. unbind nulls the
 * fields so the activity holds no views afterwards.
 */
package com.ixvoro.android.zcjb.view.customer.list.set;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class SetPayTimeTypeActivity_ViewBinding implements Unbinder {
    private SetPayTimeTypeActivity target;

    @UiThread
    public SetPayTimeTypeActivity_ViewBinding(SetPayTimeTypeActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_settlement_type_toolbar, "field 'toolbar'", Toolbar.class);
        target.dayLayout = Utils.findRequiredViewAsType(source, R.id.activity_settlement_type_dayLayout, "field 'dayLayout'", RelativeLayout.class);
        target.monthLayout = Utils.findRequiredViewAsType(source, R.id.activity_settlement_type_monthLayout, "field 'monthLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SetPayTimeTypeActivity target = this.target;
        // A second unbind throws, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.dayLayout = null;
        target.monthLayout = null;
    }
}
