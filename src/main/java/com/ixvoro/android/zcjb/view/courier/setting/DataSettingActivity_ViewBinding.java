/*
 * Binds DataSettingActivity's toolbar and input field by view id, failing when either is absent,
 * and unbind clears both fields again.
 */
package com.ixvoro.android.zcjb.view.courier.setting;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class DataSettingActivity_ViewBinding implements Unbinder {
    private DataSettingActivity target;

    @UiThread
    public DataSettingActivity_ViewBinding(DataSettingActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_data_setting_toolbar, "field 'toolbar'", Toolbar.class);
        target.etDataNumber = Utils.findRequiredViewAsType(source, R.id.activity_data_setting_etDataNumber, "field 'etDataNumber'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DataSettingActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.etDataNumber = null;
    }
}
