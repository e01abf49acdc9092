/*
 * Looks up the four views of BalanceAlarmActivity by id and assigns them to its fields; unbind
 * nulls them and drops the target. No listeners are attached here, because the activity sets its
 * own in bindClickListeners.
 */
package com.ixvoro.android.zcjb.view.my.alarm;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class BalanceAlarmActivity_ViewBinding implements Unbinder {
    private BalanceAlarmActivity target;

    @UiThread
    public BalanceAlarmActivity_ViewBinding(BalanceAlarmActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view has another class. A
        // layout missing one of these views therefore fails at bind time rather than later.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_balance_alarm_toolbar, "field 'toolbar'", Toolbar.class);
        target.switchBtn = Utils.findRequiredViewAsType(source, R.id.activity_balance_alarm_switchBtn, "field 'switchBtn'", ImageButton.class);
        target.setLayout = Utils.findRequiredViewAsType(source, R.id.activity_balance_alarm_setLayout, "field 'setLayout'", RelativeLayout.class);
        target.balanceTv = Utils.findRequiredViewAsType(source, R.id.activity_balance_alarm_balanceTv, "field 'balanceTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BalanceAlarmActivity target = this.target;
        // The target is cleared first, so a second call to unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.switchBtn = null;
        target.setLayout = null;
        target.balanceTv = null;
    }
}
