/*
 * Connects the help activity's tab layout, view pager and toolbar fields to views found by id in a
 * given root view, and clears them again on unbind.
 */
package com.ixvoro.android.zcjb.activity.my.help;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvoro.android.zcjb.R;
import com.ixvoro.android.zcjb.view.BottomLineTabLayout;

public class HelpActivity_ViewBinding implements Unbinder {
    private HelpActivity target;

    @UiThread
    public HelpActivity_ViewBinding(HelpActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the error
        // message names the field.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.activity_help_tabLayout, "field 'tabLayout'", BottomLineTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.activity_help_viewPager, "field 'viewPager'", ViewPager.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.view_toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HelpActivity target = this.target;
        // A second unbind fails with an exception instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.tabLayout = null;
        target.viewPager = null;
        target.toolbar = null;
    }
}
