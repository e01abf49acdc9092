/*
 * Binds DispatchPercentSettingActivity's toolbar, progress view and button by view id and routes
 * button clicks through a debouncing listener to the activity's onClick. unbind nulls the
 * activity's fields and removes the click listener from the button view kept for that purpose.
 */
package com.ixvoro.android.zcjb.view.courier.setting;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.view.CircleProgressView;

public class DispatchPercentSettingActivity_ViewBinding implements Unbinder {
    private DispatchPercentSettingActivity target;

    /**
     * Kept so unbind can detach the click listener after the target's own button field has been
     * cleared.
     */
    private View btnSetDispatchPercentView;

    @UiThread
    public DispatchPercentSettingActivity_ViewBinding(final DispatchPercentSettingActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_dispatch_percent_setting_toolbar, "field 'toolbar'", Toolbar.class);
        target.circleProgressView = Utils.findRequiredViewAsType(source, R.id.activity_dispatch_percent_setting_circleProgressView, "field 'circleProgressView'", CircleProgressView.class);
        // The description names both the field and the method so a missing view reports everything
        // that depends on it.
        view = Utils.findRequiredView(source, R.id.activity_dispatch_percent_setting_btnSetDispatchPercent, "field 'btnSetDispatchPercent' and method 'onClick'");
        target.btnSetDispatchPercent = Utils.castView(view, R.id.activity_dispatch_percent_setting_btnSetDispatchPercent, "field 'btnSetDispatchPercent'", Button.class);
        btnSetDispatchPercentView = view;
        // The debouncing listener passes clicks to doClick, which forwards each of them to the
        // activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DispatchPercentSettingActivity target = this.target;
        // Calling unbind twice throws, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.circleProgressView = null;
        target.btnSetDispatchPercent = null;

        // Removing the listener drops the listener's reference to the activity that it captured
        // when binding.
        btnSetDispatchPercentView.setOnClickListener(null);
        btnSetDispatchPercentView = null;
    }
}
