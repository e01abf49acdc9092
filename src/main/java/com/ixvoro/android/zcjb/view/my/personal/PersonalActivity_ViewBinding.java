/*
 * Connects PersonalActivity's view fields to the views with matching ids under a root view and
 * later clears them. The constructor fills every field through findRequiredViewAsType. unbind
 * nulls the same fields, and it may run only once per binding.
 */
package com.ixvoro.android.zcjb.view.my.personal;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;

public class PersonalActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private PersonalActivity target;

    @UiThread
    public PersonalActivity_ViewBinding(PersonalActivity target, View source) {
        this.target = target;

        // The quoted field name goes into the exception findRequiredViewAsType raises when the id
        // is absent or the view has another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.activity_personal_toolbar, "field 'toolbar'", Toolbar.class);
        target.logoutBtn = Utils.findRequiredViewAsType(source, R.id.activity_personal_logoutBtn, "field 'logoutBtn'", Button.class);
        target.siteNameTV = Utils.findRequiredViewAsType(source, R.id.activity_personal_siteNameTV, "field 'siteNameTV'", TextView.class);
        target.siteNumTV = Utils.findRequiredViewAsType(source, R.id.activity_personal_siteNumTV, "field 'siteNumTV'", TextView.class);
        target.siteBelongTV = Utils.findRequiredViewAsType(source, R.id.activity_personal_siteBelongTV, "field 'siteBelongTV'", TextView.class);
        target.siteTypeTV = Utils.findRequiredViewAsType(source, R.id.activity_personal_siteTypeTV, "field 'siteTypeTV'", TextView.class);
        target.siteResponsiblePersonTV = Utils.findRequiredViewAsType(source, R.id.activity_personal_siteResponsiblePersonTV, "field 'siteResponsiblePersonTV'", TextView.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.activity_personal_avatar, "field 'avatar'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalActivity target = this.target;
        // A second unbind call fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so any later unbind hits the
        // check above.
        this.target = null;

        target.toolbar = null;
        target.logoutBtn = null;
        target.siteNameTV = null;
        target.siteNumTV = null;
        target.siteBelongTV = null;
        target.siteTypeTV = null;
        target.siteResponsiblePersonTV = null;
        target.avatar = null;
    }
}
